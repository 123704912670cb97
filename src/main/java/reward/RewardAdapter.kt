/*
 * Binds reward items into list rows inflated from ItemRewardBinding. The item's type decides
 * whether a row shows a single loaded image or a reward view with an icon and a count, and every
 * row also shows a name.
 */
package reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemRewardBinding
import app.ui.base.BindingViewHolder
import app.util.ViewUtils
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ImprovePlanResult

class RewardAdapter : ViewBindingItemBinder<ImprovePlanResult.DetailData.RewardData, androidx.viewbinding.ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToParent is false because the list attaches the row itself.
        return ItemRewardBinding.inflate(inflater, parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: ImprovePlanResult.DetailData.RewardData) {
        val rewardData = item as ImprovePlanResult.DetailData.RewardData
        with(binding as ItemRewardBinding) {
            // Any nonzero type takes the single-image branch; only type 0 shows the icon and
            // count, for example num 5 renders as "+5".
            if (rewardData.type != 0) {
                // Both branches set both views' visibility, so a recycled row never keeps the
                // other branch's layout.
                ViewUtils.hide(viewReward)
                ViewUtils.show(ivLoader)
                ivLoader.load(rewardData.picture)
            } else {
                ViewUtils.show(viewReward)
                ViewUtils.hide(ivLoader)
                ivReward.load(rewardData.picture)
                tvCount.text = String.format("+%s", rewardData.num)
            }
            // The name is framed by middle dots, for example "·Star·".
            tvName.text = String.format("·%s·", rewardData.name)
        }
    }
}

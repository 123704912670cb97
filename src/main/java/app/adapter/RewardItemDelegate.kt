/*
 * Shows rewards as list rows with a picture and a count. inflateBinding inflates the row, checks
 * for four children and keeps three of them. bindItem loads item.picture through Coil and writes
 * num. It then shows or hides the dream-ball icon by showType. The same RewardResult.Reward type
 * also feeds RewardWithNameDelegate, which differs in adding a name and a "+" sign.
 */
package app.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RewardItemBinding
import app.ui.base.BindingViewHolder
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import coil.request.ImageRequest
import coil.Coil

class RewardItemDelegate : ViewBindingItemBinder<RewardResult.Reward, RewardItemBinding>() {

    /**
     * Walks the required children in order, setting id before each lookup so the exception names
     * the first one missing; the last view is checked only for presence, as any View, and is not
     * stored.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): RewardItemBinding {
        val view = inflater.inflate(2131493395, parent, false)
        var id = 2131296877
        val ivAward = ViewBindings.findChildViewById(view, 2131296877) as ImageView?
        if (ivAward != null) {
            id = 2131296939
            val ivDreamBall = ViewBindings.findChildViewById(view, 2131296939) as ImageView?
            if (ivDreamBall != null) {
                id = 2131297868
                val tvNum = ViewBindings.findChildViewById(view, 2131297868) as TextView?
                if (tvNum != null) {
                    id = 2131298067
                    if (ViewBindings.findChildViewById<android.view.View>(view, 2131298067) != null) {
                        return RewardItemBinding(view as ConstraintLayout, ivAward, ivDreamBall, tvNum)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: RewardItemBinding,
        item: RewardResult.Reward
    ) {
        // Load the picture into the image view
        val ivAward = binding.ivAward
        val imageLoader = Coil.imageLoader(ivAward.context)
        val builder = ImageRequest.Builder(ivAward.context)
        builder.data(item.picture)
        builder.target(ivAward)
        imageLoader.enqueue(builder.build())
        // %s writes num in its string form: a num of 5 shows "5", and null shows "null".
        binding.tvNum.text = String.format("%s", item.num)
        // Only showType 2 takes the ViewUtils.vis branch; any other value, including 0 or 1, takes
        // ViewUtils.gone, so a rebound row does not keep an earlier icon state.
        if (item.showType == 2) {
            ViewUtils.vis(binding.ivDreamBall)
        } else {
            ViewUtils.gone(binding.ivDreamBall)
        }
    }
}

/*
 * Shows a reward as a list row with its picture, a signed count and a name. inflateBinding checks
 * five children and keeps four of them. bindItem fills them from one RewardResult.Reward. The icon
 * rule matches RewardItemDelegate: only showType 2 shows the dream-ball icon. The delegate differs
 * from RewardItemDelegate by the extra tvName view and the "+" before the count.
 */
package app.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RewardWithNameBinding
import app.ui.base.BindingViewHolder
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.widgets.textview.XLTextView
import coil.request.ImageRequest
import coil.Coil

class RewardWithNameDelegate : ViewBindingItemBinder<RewardResult.Reward, RewardWithNameBinding>() {

    /**
     * Each lookup sets id first, so a missing child is reported by its own resource name; the
     * fifth view is only checked for presence and is not passed to the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): RewardWithNameBinding {
        val view = inflater.inflate(2131493394, parent, false)
        var id = 2131296877
        val ivAward = ViewBindings.findChildViewById(view, 2131296877) as ImageView?
        if (ivAward != null) {
            id = 2131296939
            val ivDreamBall = ViewBindings.findChildViewById(view, 2131296939) as ImageView?
            if (ivDreamBall != null) {
                id = 2131297868
                val tvNum = ViewBindings.findChildViewById(view, 2131297868) as XLTextView?
                if (tvNum != null) {
                    id = 2131297903
                    val tvName = ViewBindings.findChildViewById(view, 2131297903) as XLTextView?
                    if (tvName != null) {
                        id = 2131298067
                        if (ViewBindings.findChildViewById<android.view.View>(view, 2131298067) != null) {
                            return RewardWithNameBinding(view as ConstraintLayout, ivAward, ivDreamBall, tvNum, tvName)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: RewardWithNameBinding,
        item: RewardResult.Reward
    ) {
        // Load the picture into the image view
        val ivAward = binding.ivAward
        val imageLoader = Coil.imageLoader(ivAward.context)
        val builder = ImageRequest.Builder(ivAward.context)
        builder.data(item.picture)
        builder.target(ivAward)
        imageLoader.enqueue(builder.build())
        // Prefixes a plus sign, so a num of 5 shows "+5" and null shows "+null".
        binding.tvNum.text = String.format(format = "+%s", item.num)
        binding.tvName.text = String.format("%s", item.name)
        // showType 2 takes the ViewUtils.vis branch; every other value takes ViewUtils.gone.
        if (item.showType == 2) {
            ViewUtils.vis(binding.ivDreamBall)
        } else {
            ViewUtils.gone(binding.ivDreamBall)
        }
    }
}

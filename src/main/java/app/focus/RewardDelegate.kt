/*
 * Inflates and binds one reward cell in a multi-type list. inflateBinding builds a
 * RewardItemBinding by hand: it looks up each child view by id and throws a NullPointerException
 * naming any id the layout lacks. bind casts the binding back and fills in the background, the
 * picture, the name-times-count text and the full-label icon from the reward.
 */
package app.focus

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.FocusResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.RewardItemBinding

class RewardDelegate : ViewBindingItemBinder<FocusResult.Reward, ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.reward_item_layout, parent, false)
        val clReward = ViewBindings.findChildViewById(view, R.id.cl_reward) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.cl_reward)))
        val ivFullLabel = ViewBindings.findChildViewById(view, R.id.iv_full_label) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.iv_full_label)))
        val ivItem = ViewBindings.findChildViewById(view, R.id.iv_item) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.iv_item)))
        val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as XLTextView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.tv_name)))

        // The layout root itself must be a ConstraintLayout, or this cast fails.
        return RewardItemBinding(view as ConstraintLayout, clReward, ivFullLabel, ivItem, tvName)
    }

    override fun bind(holder: BindingViewHolder, binding: ViewBinding, item: FocusResult.Reward) {
        val binding2 = binding as RewardItemBinding
        val data = item as FocusResult.Reward

        // Only operationType 2 selects the alternative background; every other value, unknown ones
        // included, gets the default.
        binding2.layout.setBackgroundResource(if (data.operationType == 2) R.drawable.reward_bg_jingshen else R.drawable.reward_bg)
        binding2.ivItem.load(data.picture)
        // Example: name "Star" with num 3 shows as "Starx3".
        binding2.tvName.text = "%sx%s".format(data.name, data.num)
        // Both branches set an image, so a recycled cell never keeps the previous reward's label
        // icon.
        binding2.ivFull.setImageResource(if (data.rewardIsFull) R.drawable.reward_ic2 else R.drawable.reward_ic1)
    }
}

/*
 * Renders one row of the dormitory weekly ranking. The rank shown comes from the holder's adapter
 * position, not from the item. Positions 0 to 2 show a medal image in ivLeft, and later rows show
 * a number in tvLeft. The avatar, name, contribution and sleep icon come from the item's fields.
 */
package dormitory.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DormitoryRankItemBinding
import app.ui.base.BindingViewHolder
import app.util.ViewUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView

/**
 * 寝室周报
 */
class DormitoryRankDelegate : ViewBindingItemBinder<DormitoryWeekPaperResult.DetailsData.UserData, DormitoryRankItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DormitoryRankItemBinding {
        val view: View = inflater.inflate(R.layout.dormitory_rank_item, parent, false)
        val ivAvatar = view.findViewById<SVGAvatarView>(R.id.ivAvatar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivAvatar))
        val ivLeft = view.findViewById<ImageView>(R.id.ivLeft)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivLeft))
        val ivSleepState = view.findViewById<ImageView>(R.id.ivSleepState)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivSleepState))
        val tvContribution = view.findViewById<TextView>(R.id.tvContribution)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvContribution))
        val tvLeft = view.findViewById<TextView>(R.id.tvLeft)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLeft))
        val tvName = view.findViewById<XLTextView>(R.id.tvName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvName))
        return DormitoryRankItemBinding(view as ConstraintLayout, ivAvatar, ivLeft, ivSleepState, tvContribution, tvLeft, tvName)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: DormitoryRankItemBinding,
        item: DormitoryWeekPaperResult.DetailsData.UserData
    ) {
        binding.run {
            // bindingAdapterPosition is zero-based, so 1 is added; position 4 shows "5". An
            // unbound holder reports -1, which would show "0" and also fail the medal check below.
            tvLeft.text = "%s".format(holder.bindingAdapterPosition + 1)
            ivAvatar.loadAvatar(item.headimgurl, 0, 0)
            ivAvatar.setBorderUrl(item.pictureFrame)
            ivAvatar.setMedalUrl(item.titlePicture)
            tvName.text = item.nickName
            // A null contribution is shown as 0 after the fixed label prefix.
            tvContribution.text = "贡献度：%s".format(item.contribution ?: 0)
            // Status 2 picks the sleeping icon and 1 the yawning icon. Other values clear the
            // image.
            if (item.sleepStatus == 2) {
                ivSleepState.setImageResource(R.drawable.ic_item_sleeping_rank)
            }else {
                if (item.sleepStatus == 1) {
                    ivSleepState.setImageResource(R.drawable.ic_item_yawning_rank)
                } else {
                    ivSleepState.setImageDrawable(null)
                }
            }
            // Both views are toggled in each branch because a holder once bound in the top three
            // can be recycled to a lower row.
            if (holder.bindingAdapterPosition in 0..2) {
                ViewUtils.visible(ivLeft)
                ViewUtils.gone(tvLeft)
            }else {
                ViewUtils.gone(ivLeft)
                ViewUtils.visible(tvLeft)
            }
            // There is no else branch. For rows past the third, ivLeft keeps whatever image it
            // had, but it has already been hidden above.
            when (holder.bindingAdapterPosition) {
                0 -> {
                    ivLeft.setImageResource(R.drawable.ic_dormitory_rank_one)
                }
                1 -> {
                    ivLeft.setImageResource(R.drawable.ic_dormitory_rank_two)
                }
                2 -> {
                    ivLeft.setImageResource(R.drawable.ic_dormitory_rank_three)
                }
            }
        }
    }
}

/*
 * Renders one dormitory member card. inflateBinding collects ten required child views, and any
 * missing one throws at creation time. bindItem sets the avatar, frame, medal and nickname, then
 * works out which status widgets to show from sleepStatus and the two time strings. The order of
 * the visibility steps matters. tvStatus is hidden first, may be shown by the status branch, and
 * is hidden again whenever either time string is present, so times take priority over the text
 * status.
 */
package dormitory.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DormitoryMemberItemBinding
import app.ui.base.BindingViewHolder
import app.util.ViewUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.BottomLineTextView

class DormitoryMemberDelegate
    : ViewBindingItemBinder<DormitoryMainResult.UserData, DormitoryMemberItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DormitoryMemberItemBinding {
        val view = inflater.inflate(R.layout.dormitory_member_item, parent, false)
        val ivAdmin = view.findViewById<ImageView>(R.id.ivAdmin)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivAdmin))
        val ivAvatar = view.findViewById<SVGAvatarView>(R.id.ivAvatar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivAvatar))
        val ivSleeping = view.findViewById<ImageView>(R.id.ivSleeping)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivSleeping))
        val ivState = view.findViewById<ImageView>(R.id.ivState)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivState))
        val tvSleepStart = view.findViewById<TextView>(R.id.tvSleepStart)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSleepStart))
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvStatus))
        val tvNickName = view.findViewById<BottomLineTextView>(R.id.tvNickName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNickName))
        val tvSleepEnd = view.findViewById<TextView>(R.id.tvSleepEnd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSleepEnd))
        val viewSleepTime = view.findViewById<LinearLayoutCompat>(R.id.viewSleepTime)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewSleepTime))
        val viewWakeUpTime = view.findViewById<LinearLayoutCompat>(R.id.viewWakeUpTime)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewWakeUpTime))
        return DormitoryMemberItemBinding(view as ConstraintLayout, ivAdmin, ivAvatar, ivSleeping, ivState, tvSleepStart, tvStatus, tvNickName, tvSleepEnd, viewSleepTime, viewWakeUpTime)
    }

    override fun bindItem(holder: BindingViewHolder, binding: DormitoryMemberItemBinding, item: DormitoryMainResult.UserData) {
        binding.apply {
            ivAvatar.loadAvatar(item.headimgurl, 0, 0)
            ivAvatar.setBorderUrl(item.pictureFrame)
            ivAvatar.setMedalUrl(item.titlePicture)
            tvNickName.text = item.nickName
            // The sleeping badge appears only for status 3, separately from ivState. Status 3 also
            // falls into the else branch below, so it shows tvStatus and hides ivState.
            ivSleeping.visibility = if (item.sleepStatus == 3) View.VISIBLE else View.GONE
            // Every bind resets tvStatus to hidden, because recycled cards may still show it; only
            // the else branch below turns it back on.
            ViewUtils.gone(tvStatus)
            // Status 1 shows the yawning icon and status 2 the sleeping icon, with tvStatus left
            // hidden. Any other value shows tvStatus and hides the icon instead.
            when (item.sleepStatus) {
                1 -> {
                    ViewUtils.visible(ivState)
                    ivState.setImageResource(R.drawable.ic_item_yawning)
                }
                2 -> {
                    ViewUtils.visible(ivState)
                    ivState.setImageResource(R.drawable.ic_item_sleeping)
                }
                else -> {
                    ViewUtils.visible(tvStatus)
                    ViewUtils.gone(ivState)
                }
            }
            // Example: status 0 with sleepStartTime "23:10". The else branch above shows tvStatus,
            // then this block hides it again and shows the sleep-time row. A null or empty start
            // time hides that row.
            if (item.sleepStartTime.isNullOrEmpty()) {
                ViewUtils.gone(viewSleepTime)
            } else {
                ViewUtils.gone(tvStatus)
                ViewUtils.visible(viewSleepTime)
                tvSleepStart.text = item.sleepStartTime
            }
            // The wake-up row follows the same rule independently. Either time alone is enough to
            // hide tvStatus, and both rows can show together.
            if (item.sleepEndTime.isNullOrEmpty()) {
                ViewUtils.gone(viewWakeUpTime)
            } else {
                ViewUtils.gone(tvStatus)
                ViewUtils.visible(viewWakeUpTime)
                tvSleepEnd.text = item.sleepEndTime
            }
            // Comparing with true treats a null isAdmin as not an admin.
            ivAdmin.visibility = if (item.isAdmin == true) View.VISIBLE else View.GONE
        }
    }
}

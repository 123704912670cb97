/*
 * Binds one row of the visitor-history list. onCreateBinding inflates item_visitor_history into a
 * VisitorItemBinding. bindItem then fills it from a VisitorsListResult.Item: avatar and frame,
 * nickname, last-visit time, monthly visit count, and a follow icon chosen by isFocus. Taps go out
 * through two optional callbacks that the owner assigns: onItemClick from the avatar and
 * onFollowClick from the follow button.
 */
package com.solnevik.sleep.pages.community.visitor

import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.VisitorsListResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.VisitorItemBinding
import app.alarm.DateUtils
import extensions.setClickWithCoolDown

class VisitorHistoryItemBinder : ViewBindingItemBinder<VisitorsListResult.Item, VisitorItemBinding>() {

    /**
     * Receives the item and the holder's binding-adapter position, read at tap time. While this is
     * null, follow taps do nothing.
     */
    var onFollowClick: ((VisitorsListResult.Item, Int) -> Unit)? = null

    var onItemClick: ((VisitorsListResult.Item) -> Unit)? = null

    /**
     * Inflates with attachToRoot false, so the list attaches the row itself. The root is cast to
     * ConstraintLayout, so a layout with another root type throws ClassCastException.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): VisitorItemBinding {
        val view = inflater.inflate(R.layout.item_visitor_history, parent, false)
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        var missingId = R.id.avatar_view
        val avatarView = ViewBindings.findChildViewById(view, R.id.avatar_view) as SVGAvatarView?
        if (avatarView != null) {
            missingId = R.id.btn_follow
            val btnFollow = ViewBindings.findChildViewById(view, R.id.btn_follow) as ImageView?
            if (btnFollow != null) {
                missingId = R.id.nick_name_view
                val nickNameView = ViewBindings.findChildViewById(view, R.id.nick_name_view) as XLTextView?
                if (nickNameView != null) {
                    missingId = R.id.month_visit_view
                    val monthVisitView = ViewBindings.findChildViewById(view, R.id.month_visit_view) as XLTextView?
                    if (monthVisitView != null) {
                        missingId = R.id.last_visit_view
                        val lastVisitView = ViewBindings.findChildViewById(view, R.id.last_visit_view) as XLTextView?
                        if (lastVisitView != null) {
                            return VisitorItemBinding(
                                view as ConstraintLayout,
                                avatarView,
                                btnFollow,
                                nickNameView,
                                monthVisitView,
                                lastVisitView
                            )
                        }
                    }
                }
            }
        }
        // missingId holds the id assigned just before the failed lookup. For example, it is
        // R.id.btn_follow when the avatar exists but the follow button does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(holder: BindingViewHolder, binding: VisitorItemBinding, data: VisitorsListResult.Item) {
        data as VisitorsListResult.Item

        binding.avatarView.loadAvatar(data.headimgurl, 0, 0)
        binding.avatarView.setBorderUrl(data.pictureFrame)
        // The listener is set again on every bind, so it refers to this bind's data.
        binding.avatarView.setClickWithCoolDown {
            onItemClick?.invoke(data)
        }

        binding.nickNameView.text = data.nickName
        // A null or empty lastVisitTime gives an empty string without calling the formatter.
        // Otherwise the time is reformatted with dotDateTimeFormat.
        binding.lastVisitView.text =
            data.lastVisitTime?.takeIf { it.isNotEmpty() }
                ?.let { DateUtils.formatDateTimeString(it, DateUtils.dotDateTimeFormat) }.orEmpty()

        // Both branches set an image, so a recycled row never keeps the previous item's follow
        // icon.
        if (!data.isFocus) {
            binding.btnFollow.setImageResource(R.drawable.ic_icon_my_dynamics_attention)
        } else {
            binding.btnFollow.setImageResource(R.drawable.ic_icon_my_dynamics_attention1)
        }

        binding.btnFollow.setClickWithCoolDown {
            // The position may be RecyclerView.NO_POSITION (-1) if the row no longer has an
            // adapter position.
            onFollowClick?.invoke(data, holder.bindingAdapterPosition)
        }

        // monthNum is inserted through %s, so 3 gives 本月来访3次, and a null value prints as null.
        binding.monthVisitView.text = "本月来访%s次".format(data.monthNum)
    }
}

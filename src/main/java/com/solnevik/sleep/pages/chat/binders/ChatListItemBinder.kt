package com.solnevik.sleep.pages.chat.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ChatListResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.util.onClick
import app.binding.ChatListItemBinding
import app.callbacks.findChildViewById
import app.callbacks.setUnreadCount
import app.alarm.DateUtils
import java.util.Calendar

/**
 * 聊天列表项绑定器
 * 用于显示聊天列表中的单个聊天数据
 */
class ChatListItemBinder : ViewBindingItemBinder<ChatListResult.DetailData, ChatListItemBinding>() {
    /**
     * One Calendar per binder instance; every item's time label is compared against this same
     * instance.
     */
    val calendar = Calendar.getInstance()
    /**
     * 创建ViewBinding
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ChatListItemBinding {
        val view = inflater.inflate(2131493253, parent, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = 2131296383
        val avatarView = findChildViewById<SVGAvatarView>(view, 2131296383)
        if (avatarView != null) {
            id = 2131296656
            val contentWrapper = findChildViewById<ConstraintLayout>(view, 2131296656)
            if (contentWrapper != null) {
                id = 2131296925
                val ivDel = findChildViewById<ImageView>(view, 2131296925)
                if (ivDel != null) {
                    id = 2131297848
                    val tvContent = findChildViewById<TextView>(view, 2131297848)
                    if (tvContent != null) {
                        id = 2131297851
                        val tvName = findChildViewById<XLTextView>(view, 2131297851)
                        if (tvName != null) {
                            id = 2131297868
                            val tvNum = findChildViewById<TextView>(view, 2131297868)
                            if (tvNum != null) {
                                id = 2131297959
                                val tvTime = findChildViewById<TextView>(view, 2131297959)
                                if (tvTime != null) {
                                    return ChatListItemBinding(
                                        view as SwipeMenuLayout,
                                        avatarView,
                                        contentWrapper,
                                        ivDel,
                                        tvContent,
                                        tvName,
                                        tvNum,
                                        tvTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the first ID that was not found, so the message carries a readable resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 绑定数据到视图
     */
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ChatListItemBinding,
        item: ChatListResult.DetailData
    ) {
        binding.let { vb ->
            val data = item
            vb.avatarView.loadAvatar(data.headimgurl, 0, 0)
            vb.avatarView.setBorderUrl(data.pictureFrame)
            vb.avatarView.setMedalUrl(data.titlePicture)
            vb.tvName.text = data.nickName
            vb.tvContent.text = data.content
            vb.tvNum.setUnreadCount(data.unreadNum)
            vb.ivDel.onClick {
                // adapterPosition is read at click time, not bind time, so it reflects moves since
                // binding. It is RecyclerView.NO_POSITION (-1) if the item is no longer in the
                // adapter.
                deleteListener?.invoke(data, holder.adapterPosition)
            }
            vb.contentWrapper.onClick {
                itemClickListener?.invoke(data, holder.adapterPosition)
            }
            // Time label rules: same day gives hour:minute, the day before gives "昨天 " plus
            // hour:minute, and the same year gives the month-day-time format.
            DateUtils.parseDate(data.lastMsgTime, DateUtils.dateTimeFormat).let { date ->
                val timeStr = DateUtils.formatDate(date, DateUtils.hourMinuteFormat)
                if (DateUtils.isSameDay(calendar, date)) {
                    vb.tvTime.text = timeStr
                } else if (DateUtils.isYesterday(calendar, date)) {
                    vb.tvTime.text = String.format("昨天 %s", timeStr)
                } else if (calendar?.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                    vb.tvTime.text = DateUtils.formatDate(date, DateUtils.monthDayTimeFormat)
                } else {
                    // Messages from an earlier year show the raw lastMsgTime string unformatted.
                    vb.tvTime.text = data.lastMsgTime
                }
            }
        }
    }

    /**
     * 删除按钮点击监听器
     */
    var deleteListener: ((item: ChatListResult.DetailData, position: Int) -> Unit)? = null
}

/*
 * Binds one dormitory member row: avatar with frame and medal, nickname, a two-coloured last-sleep
 * line, an admin badge and a remove button. When the static DormitoryInfoActivity.adminMode flag
 * is set, the remove button is shown for every member except the signed-in user, who is taken from
 * UserSession or from the stored "user" JSON; otherwise the button is hidden and a different row
 * background is used. A tap on remove passes the item and its adapter position to onItemAction.
 */
package com.solnevik.sleep.pages.dormitory.binders

import app.ui.base.BindingViewHolder
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.DormitoryInfoActivity
import databinding.MemberItemBinding
import extensions.hide
import extensions.onClick
import kotlinx.serialization.decodeFromString
import spans.SpanTextBuilder
import app.alarm.DateUtils
import app.alarm.UserSession

class MemberItemBinder : ViewBindingItemBinder<DormitoryInfoResult.UserData, MemberItemBinding>() {

    /**
     * Receives the item and the position read at click time, so the position reflects any moves
     * since binding; while null, taps do nothing.
     */
    var onItemAction: ((DormitoryInfoResult.UserData, Int) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MemberItemBinding {
        return MemberItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: MemberItemBinding,
        item: DormitoryInfoResult.UserData
    ) {
        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.borderUrl = item.pictureFrame
        binding.ivAvatar.medalUrl = item.titlePicture

        binding.tvNickName.text = item.nickName

        // Only the placeholder "无" gets a join-age suffix: daysSinceString returning 3 gives
        // "无(3天前加入)", returning 0 gives "无(今天加入)"; any other lastTime is shown unchanged.
        val lastSleep = if (item.lastTime == "无") {
            val days = DateUtils.daysSinceString(item.joinTime)
            if (days == 0L) {
                "%s(%s)".format(item.lastTime, "今天加入")
            } else {
                "%s(%s天前加入)".format(item.lastTime, days)
            }
        } else {
            item.lastTime
        }
        // The label and the value are coloured separately by appending two spans.
        binding.tvLastSleep.setText(
            SpanTextBuilder()
                .appendSpan("上次成功睡眠:", ForegroundColorSpan(Color.parseColor("#6F594C")))
                .appendSpan(lastSleep, ForegroundColorSpan(Color.parseColor("#F69A9A")))
        )

        if (DormitoryInfoActivity.adminMode) {
            //管理员模式，普通人展示移除按钮
            // The current user is cached in UserSession and restored from the stored JSON on first use.
            var user = UserSession.currentUser
            if (user == null) {
                val userJson = KVConfig.getPreferences().getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserSession.currentUser = user
                }
            }
            // If no user is cached or stored, user stays null, so the button is visible unless
            // item.id is also null.
            binding.ivRemoveMember.isVisible = user?.id != item.id
            binding.root.setBackgroundResource(R.drawable.bg_dormitory_block_bd)
        } else {
            binding.ivRemoveMember.hide()
            binding.root.setBackgroundResource(R.drawable.bg_dormitory_block)
        }


        // The listener is re-attached on each bind so a recycled view captures the item it now
        // shows.
        binding.ivRemoveMember.onClick {
            onItemAction?.invoke(item, holder.bindingAdapterPosition)
        }
        // isAdmin is nullable; null counts as not admin.
        binding.ivAdmin.isVisible = item.isAdmin == true

    }

}

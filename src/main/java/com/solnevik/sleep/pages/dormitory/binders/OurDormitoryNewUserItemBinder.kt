/*
 * Binds one slot of the dormitory main grid, drawn either as a member card or, when the item has
 * no id, as an empty "add user" slot. A member card shows avatar, frame, title badge, a nickname
 * tinted by VIP status, actual and planned sleep times, a sleep-status icon and a bed figure built
 * from bedData. The current user comes from UserSession or the stored "user" JSON, and only the
 * card with that user's id gets the user background, VIP or plain; every other card gets the add
 * background. Tapping the add view calls onAddUserClick.
 */
package com.solnevik.sleep.pages.dormitory.binders

import app.ui.base.BindingViewHolder
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import databinding.DormitoryMainItemBinding
import extensions.hide
import extensions.invisible
import extensions.onClick
import extensions.show
import kotlinx.serialization.decodeFromString
import app.alarm.UserSession

class OurDormitoryNewUserItemBinder : ViewBindingItemBinder<DormitoryMainResult.UserData, DormitoryMainItemBinding>() {

    /**
     * Takes no arguments, so the owner decides what adding a user means; while null, taps do
     * nothing.
     */
    var onAddUserClick: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DormitoryMainItemBinding {
        return DormitoryMainItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: DormitoryMainItemBinding,
        item: DormitoryMainResult.UserData
    ) {
        binding.ivLeader.isVisible = item.isAdmin == true
        binding.apply {
            // Avatar padding is turned off before the image is loaded.
            avatarView.isAvatarPaddingEnable = false
            avatarView.loadAvatar(item.headimgurl)
            avatarView.borderUrl = item.pictureFrame

            val color = if (item.isVip) {
                Color.parseColor("#FFEF7E7E")
            } else {
                Color.parseColor("#FF71594C")
            }
            tvNickName.text = item.nickName
            tvNickName.setTextColor(color)
            // The label is hidden when titlePicture is null or empty, but load is still called
            // with that value.
            ivLabel.isVisible = item.titlePicture.isNullOrEmpty().not()
            ivLabel.load(item.titlePicture)

            // The current user is cached in UserSession and restored from the stored JSON on first use.
            var user = UserSession.currentUser
            if (user == null) {
                val userJson = KVConfig.getPreferences().getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserSession.currentUser = user
                }
            }
            // The comparison uses ==, so if no user can be resolved, an item whose id is null also
            // matches.
            if (item.id == user?.id) {
                if (item.isVip) {
                    viewUser.setBackgroundResource(R.drawable.bg_dormitory_user_vip)
                } else {
                    viewUser.setBackgroundResource(R.drawable.bg_dormitory_user)
                }
            } else {
                viewUser.setBackgroundResource(R.drawable.bg_dormitory_user_add)
            }
            // Each time view is visible only when its string is non-empty; the text is set either
            // way.
            tvSleepTime.isVisible = item.sleepStartTime.isNullOrEmpty().not()
            tvSleepTime.text = item.sleepStartTime

            tvWakeTime.isVisible = item.sleepEndTime.isNullOrEmpty().not()
            tvWakeTime.text = item.sleepEndTime

            tvPlanSleepTime.isVisible = item.planSleepStartTime.isNullOrEmpty().not()
            tvPlanSleepTime.text = "%s入睡".format(item.planSleepStartTime)
            when (item.sleepStatus) {
                1 -> {
                    ivSleepStatus.show()
                    ivSleepStatus.setImageResource(R.mipmap.ic_dormitory_start_sleep)
                }

                2 -> {
                    ivSleepStatus.show()
                    ivSleepStatus.setImageResource(R.mipmap.ic_dormitory_end_sleep)
                }

                3 -> {
                    tvPlanSleepTime.hide()
                    ivSleepStatus.hide()
                }

                else -> {
                    ivSleepStatus.hide()
                }
            }
            // A null or empty id turns the slot into the add placeholder. The member views switch
            // between invisible() and show(), while viewAddUser switches between show() and
            // hide().
            if (item.id.isNullOrEmpty()) {
                viewAddUser.show()
                viewUser.invisible()
                viewUserLine.invisible()
                avatarView.invisible()
                avatarViewLine.invisible()
                viewName.invisible()
            } else {
                viewAddUser.hide()
                viewUser.show()
                viewUserLine.show()
                avatarView.show()
                avatarViewLine.show()
                viewName.show()
            }

            // Attached on every bind, whichever kind of slot this is.
            viewAddUser.onClick {
                onAddUserClick?.invoke()
            }

            // The canvas size is set before loadDetails on each bind.
            figureView.canvasWidth = 98
            figureView.canvasHeight = 156
            figureView.loadDetails(item.bedData)
        }
    }
}

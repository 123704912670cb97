/*
 * Shows or hides the main activity's side buttons and donate layout as one group, and does nothing
 * when the fragment has no main activity. Hiding also clears the not-logged-in group and the
 * unread and tips markers, while showing asks the activity to refresh the not-logged-in group.
 */
package com.solnevik.sleep.pages.sleep

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.alarm.UserSession
import app.util.gone
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString

internal class OtherButtonsVisibilityAction(
    val fragment: SleepFragment,
    val isVisible: Boolean
) : ((FragmentActivity) -> Unit) {
    override fun invoke(fragmentActivity: FragmentActivity) {
        val activity = fragment.mainActivity
        if (activity != null) {
            activity.binding.run {
                ivDream.isVisible = isVisible
                ivReport.isVisible = isVisible
                ivMenu.isVisible = isVisible
                ivActivity.isVisible = isVisible
                // This badge follows the activity's read flag rather than isVisible, but the hide
                // branch below still clears it.
                ivActivityNotRead.isVisible = !activity.activityRead
                ivDormitory.isVisible = isVisible
                ivPackage.isVisible = isVisible
                
                // 检查用户是否是vip，如果是vip则隐藏donateLayout
                var user = UserSession.cachedUser
                // When no user is cached, the "user" preference JSON is decoded and cached, so
                // later reads skip parsing.
                if (user == null) {
                    val userJson = KVConfig.preferences().getString("user", "")
                    if (!userJson.isNullOrEmpty()) {
                        user = NetHelper.KTJson.decodeFromString<User>(userJson)
                        UserSession.cachedUser = user
                    }
                }
                if (user?.isVip() == true) {
                    // VIP用户隐藏donateLayout
                    donateLayout.gone()
                } else {
                    // 非VIP用户根据donateHidden状态决定是否显示donateLayout
                    if (!activity.donateClosed.get()) {
                        // When the donate-closed flag is set, the layout is left in whatever state
                        // it already had.
                        donateLayout.isVisible = isVisible
                    }
                }
                
                if (isVisible) {
                    activity.updateNotLoginGroup()
                } else {
                    // These views are only cleared here; the show branch leaves their state to
                    // updateNotLoginGroup.
                    groupNotLogin.gone()
                    ivChumCircleUnRead.gone()
                    ivDormitoryTips.gone()
                    ivActivityNotRead.gone()
                }
            }
        }
    }
}

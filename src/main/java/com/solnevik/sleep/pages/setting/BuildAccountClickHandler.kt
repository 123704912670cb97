/*
 * Handles a click on the QQ account row. It takes the current user from the session cache, or from
 * the JSON saved under "user" in KV config, and branches on isQqOpenId. When that is true, a
 * confirm dialog leads to unbindPlatform, whose follow-up runs unBindQQ under a loading state.
 * Otherwise unbindPlatform is called with a BuildAccountBindAction that binds QQ afterwards.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import app.alarm.UserSession

class BuildAccountClickHandler(
    private val activity: AccountInfoActivity
) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        val platform = SHARE_MEDIA.QQ
        var user = UserSession.cachedUser
        // Without a cached user, restore it from the JSON stored in KV config
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (!string.isNullOrEmpty()) {
                // The decoded user is written back to the cache, so later clicks skip the decode.
                // If the stored string is null or empty, user stays null and the click takes the
                // bind branch.
                user = InlineHelpers.decodeJson(User::class.java, NetHelper.json.serializersModule, NetHelper.json, string) as User?
                UserSession.cachedUser = user
            }
        }
        if (user?.isQqOpenId == true) {
            DialogHelper.showUnBindDialog(
                activity.requireActivity().supportFragmentManager,
                "QQ",
                { AccountInfoActivity.unbindPlatform(activity, platform) { activity.launchWithLoadingActivity { activity.unBindQQ() } } }
            )
        } else {
            AccountInfoActivity.unbindPlatform(
                activity,
                platform,
                BuildAccountBindAction(activity, platform)
            )
        }
    }
}

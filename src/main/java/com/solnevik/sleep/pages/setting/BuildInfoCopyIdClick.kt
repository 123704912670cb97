/*
 * Copies the current user's id to the clipboard and shows a toast. When the session cache is
 * empty, it restores the user from the JSON saved in KV config.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.blankj.utilcode.util.ClipboardUtils
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.util.ViewUtils
import app.alarm.UserSession

object BuildInfoCopyIdClick : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        var user = UserSession.cachedUser
        // Without a cached user, restore it from the JSON stored in KV config
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (!string.isNullOrEmpty()) {
                // The decoded user is cached, so later reads skip the decode.
                user = InlineHelpers.decodeJson(User::class.java, NetHelper.json.serializersModule, NetHelper.json, string) as User?
                UserSession.cachedUser = user
            }
        }
        // With no user, an empty string is copied and the toast is still shown.
        val userId = user?.id ?: ""
        ClipboardUtils.copyText(userId)
        ViewUtils.showToast("复制成功")
    }

}

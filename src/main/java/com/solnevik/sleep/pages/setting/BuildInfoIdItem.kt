/*
 * Puts the current user's id into the row's tv_id view. When the session cache is empty, it
 * restores the user from the JSON saved in KV config.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.alarm.UserSession

object BuildInfoIdItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        var user = UserSession.cachedUser
        // Without a cached user, restore it from the JSON stored in KV config
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (!string.isNullOrEmpty()) {
                // The decoded user is cached, so later rows read it directly.
                user = InlineHelpers.decodeJson(User::class.java, NetHelper.json.serializersModule, NetHelper.json, string) as User?
                UserSession.cachedUser = user
            }
        }
        // Without a stored user, the id shows as empty text.
        holder.setText(R.id.tv_id, user?.id ?: "")
    }

}

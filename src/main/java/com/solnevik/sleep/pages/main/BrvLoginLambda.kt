/*
 * Item click handler that sends visitor accounts to the login screen and everyone else to focus
 * mode. It reads the user from UserSession and, when that is empty, falls back to the JSON stored
 * under the "user" key, caching the decoded user back into the session so later clicks skip the
 * decode.
 */
package com.solnevik.sleep.pages.main

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.focus.FocusModeActivity
import com.solnevik.sleep.pages.login.LoginActivity
import app.alarm.UserSession

class BrvLoginLambda(private val mainActivity: MainNewActivity) : Function1<ItemHolder,Unit> {
    override fun invoke(it: ItemHolder) {
        var vistant: User? = UserSession.user
        if (vistant == null) {
            val string = KVConfig.kv().getString("user", "")
            if (string.isNullOrEmpty()) {
                vistant = null
            } else {
                // The stored user is JSON; decode it and cache the result
                vistant = InlineHelpers.decodeJson(User::class.java, NetHelper.json.serializersModule, NetHelper.json, string) as User?
                UserSession.user = vistant
            }
        }

        // Only a known user flagged as a visitor goes to login; a missing user, as with empty
        // storage, also opens focus mode.
        if (vistant != null && vistant.isVisitorsLogin == true) {
            LoginActivity.launcher.start(mainActivity.getContext(),false)
        }else{
            FocusModeActivity.start(mainActivity.getContext())
        }
    }
}

/*
 * Sends the chosen home style to the server off the main thread and, on success, records it on the
 * session user and in local storage. Style 0 only closes the style dialog, and any other value
 * reopens the main page.
 */
package com.solnevik.sleep.pages.main

import app.alarm.UserSession
import com.solnevik.sleep.beans.req.IndexStyleBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.NetHelper
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

suspend fun MainNewActivity.updateHomeStyle(homeStyle: Int, body: IndexStyleBody) {
    val result = withContext(Dispatchers.IO) {
        updateHomeStyleResult(body)
    }
    // Loading is hidden before the result is checked, so it goes away on both failure and success.
    hideLoading()
    if (result.respIsFail()) {
        result.msg.toast()
        return
    }
    // Cached user first, otherwise restore it from the stored JSON
    var user = UserSession.user
    if (user == null) {
        val json = KVConfig.kv.getString("user", "")
        if (!json.isNullOrEmpty()) {
            user = NetHelper.json.decodeFromString<User>(json)
            UserSession.user = user
        }
    }
    // If no user is cached and none is stored, the style is not recorded on any user object.
    user?.indexStyle = homeStyle
    KVConfig.kv
        .putBoolean("is_show_home_style_dialog", true)
        .apply()
    if (homeStyle == 0) {
        homeStyleDialog?.dismissAllowingStateLoss()
    } else {
        RouterHelper.routeToMainPage()
    }
    // Only 1 is reported as Scene; 0 and every other value are reported as Classic.
    val content = if (homeStyle == 1) "Scene" else "Classic"
    TrackHelper.onEvent("HomeSwitch.Pop.Confirm", content)

}

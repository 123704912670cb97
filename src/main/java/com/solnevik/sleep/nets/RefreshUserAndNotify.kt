/*
 * Fetches the user on the IO dispatcher. On success it updates UserSession.currentUser, stores the
 * user as JSON under user, posts UpdateUserUIEvent on the default EventBus, and then calls block;
 * a failure skips all of these.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import app.alarm.UserSession

suspend fun refreshUserAndNotify(block: (User) -> Unit) {
    val result = withContext(Dispatchers.IO) { ApiHelper.userApi.getUser() }
    if (result.isFailure()) return
    val user = result.getData()!!
    UserSession.currentUser = user
    KVConfig.mmkv().putString("user", NetHelper.json.encodeToString(user)).apply()
    val event = UpdateUserUIEvent()
    EventBus.getDefault().post(event)
    block(user)
}

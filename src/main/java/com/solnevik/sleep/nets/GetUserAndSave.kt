/*
 * Loads the current user on the IO dispatcher. On success it sets UserSession.currentUser, stores
 * the user as JSON under user, and then calls onSuccess; a failure skips all three.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import app.alarm.UserSession

suspend fun getUserAndSave(onSuccess: (User) -> Unit) {
    val result =
        withContext(Dispatchers.IO) { getUserResult() }
    if (result.isFailure()) return
    val user = result.getData()!!
    UserSession.currentUser = user
    KVConfig.mmkv().putString("user", NetHelper.json.encodeToString(user)).apply()
    onSuccess(user)
}

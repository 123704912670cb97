/*
 * Handles the close tap on the step-4 guide by setting oneGuide on the current user, then
 * launching the hostel screen for the guide and removing the guide overlay.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import app.alarm.UserSession
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import kotlinx.serialization.decodeFromString

// Marks the guide as seen on the cached user, opens the hostel and closes the guide.
class Step4ClickAction(
    val sleepFragment: SleepFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The safe-call chain binds only to the prefs branch, so stored JSON is decoded and
        // written back to UserSession only when no user is in memory; a missing or empty string
        // yields null and skips the flag.
        val user = UserSession.currentUser ?: KVConfig.prefs.getString("user", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { NetHelper.KTJson.decodeFromString<User>(it) }
            ?.also {
                UserSession.currentUser = it
            }
        user?.let { it.oneGuide = true }
        DreamHostelActivity.launchForGuide(sleepFragment.requireActivity())
        sleepFragment.pGuide.removeGuide()
    }
}

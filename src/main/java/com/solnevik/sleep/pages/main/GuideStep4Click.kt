/*
 * Click handler for guide step 4: it marks the user as having finished the guide, opens
 * DreamHostelActivity in guide mode, and closes the guide on the main activity.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import app.alarm.UserSession

class GuideStep4Click(
    private val mainActivity: MainNewActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Use the cached user, or restore it from the stored JSON
        var user = UserSession.user
        if (user == null) {
            val json = KVConfig.getStorage().getString("user", "")
            if (json.isNullOrEmpty()) {
                user = null
            } else {
                // The decoded user is written back to UserSession, so later reads find it in
                // memory instead of decoding stored JSON again.
                user = InlineHelpers.decodeJson(User::class.java, NetHelper.json.serializersModule, NetHelper.json, json) as User
                UserSession.user = user
            }
        }
        // The flag is set only when a user was found; with no cached or stored user it is skipped,
        // but navigation and dismissal still run.
        user?.oneGuide = true
        DreamHostelActivity.launchForGuide(mainActivity.activity)
        mainActivity.run {
            pGuide.dismiss()
            // Clearing guideShowing lets IdleHandlerPost schedule its delayed dialog again.
            guideShowing = false
        }
    }
}

/*
 * Tracks a click, starts loading the lodger queue in a coroutine, and posts a refresh event.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import events.EventDispatcher

internal class CheckInListCallback(private val activity: DreamHostelActivity) : () -> Unit {
    override fun invoke() {
        TrackHelper.track("List.stay.C")
        activity.launchWithLoadingActivity(false) {
            activity.getLodgerQueue()
        }
        // Posted immediately, not after the queue request finishes.
        EventDispatcher.getDefault().post(RefreshLodgerEvent())
    }
}

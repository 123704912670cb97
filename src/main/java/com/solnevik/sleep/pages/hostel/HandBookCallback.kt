/*
 * Reloads hostel data through getHostelData in a coroutine launched with false, and does nothing
 * else.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.ktx.launchWithLoadingActivity

internal class HandBookCallback(private val activity: DreamHostelActivity) : () -> Unit {
    override fun invoke() {
        activity.launchWithLoadingActivity(false) {
            activity.getHostelData()
        }
    }
}

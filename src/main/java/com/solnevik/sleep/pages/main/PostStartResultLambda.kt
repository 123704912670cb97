/*
 * Callback on a TargetResult that enters sleep mode: it sets the sleep flag, resets the wallpaper
 * service's paused check, unblocks the ring, then opens the sleeping screen and reports the start
 * to ThinkingHelper.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.services.LiveWallpaperService

class PostStartResultLambda(private val mainActivity: MainNewActivity) : Function1<TargetResult,Unit> {
    override fun invoke(it: TargetResult) {
        SleepHelper.sleepModeOn.set(true)
        LiveWallpaperService.checkPaused.set(false)
        SleepHelper.unblockRing()
        SleepIngActivity.start(mainActivity.getContext())
        ThinkingHelper.instance.onSleepStart()
    }
}

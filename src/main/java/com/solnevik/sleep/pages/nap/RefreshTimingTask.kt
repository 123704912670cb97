package com.solnevik.sleep.pages.nap

import com.solnevik.sleep.helpers.WindowHelper

/**
 * Each run shows the new nap alarm view with a callback bound to this activity, unless the nap
 * has been ended meanwhile (the ring's exit resumes the ticking, whose next tick schedules a ring).
 */
class RefreshTimingTask(private val activity: NapIngActivity) : Runnable {
  override fun run() {
    if (!activity.napEnded) WindowHelper.showNewNapAlarmView(RefreshTimingCallback(activity))
  }
}

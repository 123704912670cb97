package com.solnevik.sleep.pages.nap

import com.solnevik.sleep.helpers.WindowHelper

/**
 * Each run shows the new nap alarm view with a callback bound to this activity.
 */
class RefreshTimingTask(private val activity: NapIngActivity) : Runnable {
  override fun run() {
    WindowHelper.showNewNapAlarmView(RefreshTimingCallback(activity))
  }
}

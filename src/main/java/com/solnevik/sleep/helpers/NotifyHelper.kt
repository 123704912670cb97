/*
 * Shows and clears a single ongoing nap notification under one fixed id, so a repeated notifyNap
 * replaces it.
 */
package com.solnevik.sleep.helpers

import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R

object NotifyHelper {

  private const val NAP_ALARM_ID = 11

  /** 进行小憩, notify */
  fun notifyNap() {
    NotificationUtils.notify(NAP_ALARM_ID) {
      // Ongoing means the user cannot swipe it away, so cancelNap must remove it.
      it.setSmallIcon(R.mipmap.app_icon)
        .setContentTitle(App.context.getString(R.string.app_name))
        .setContentText("小憩进行中...")
        .setOngoing(true)
        .build()
    }
  }

  /** 取消 小憩, cancel */
  fun cancelNap() {
    NotificationUtils.cancel(NAP_ALARM_ID)
  }
}

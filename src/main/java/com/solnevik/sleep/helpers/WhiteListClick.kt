/*
 * Handles the whitelist click.
 */
package com.solnevik.sleep.helpers

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

/**
 * 加入白名单的Click
 */
object WhiteListClick : Function1<View, Unit> {
   /**
    * It finishes all activities, removes the full-screen sleep overlay and records a tracking
    * event.
    */
   override fun invoke(view: View) {
      //清除所有页面
      ActivityUtils.finishAllActivities()
      // Activities are finished first, then the overlay is removed.
      WindowHelper.removeFullSleepView()
      //打点
      TrackHelper.trackEventValue(
         "ClickWhiteList",
         "悬浮窗进入"
      )
   }
}

/*
 * Watches device tilt and opens the flip clock once on a near-landscape reading when
 * UserSession.requireVip() passes; a near-upright reading later re-arms it through the activity's
 * orientation field.
 */
package com.solnevik.sleep.pages.nap

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.solnevik.sleep.base.BaseActivity
import app.alarm.UserSession

class NapIngOrientationListener(
  private val activity: NapIngActivity,
  baseActivity: android.content.Context
) :
  OrientationEventListener(baseActivity, SensorManager.SENSOR_DELAY_NORMAL) {
  override fun onOrientationChanged(orientation: Int) {
    // Both ranges lie within 4 degrees of sideways, so 270 passes but 275 does not.
    if ((orientation in 266..274 || orientation in 86..94) && UserSession.requireVip()) {
      if (activity.orientation == 1) {
        NapIngActivity.openFlipClock(activity)
        activity.orientation = 2
      }
    }
    if (orientation in 0..5) {
      activity.orientation = 1
    }
  }
}

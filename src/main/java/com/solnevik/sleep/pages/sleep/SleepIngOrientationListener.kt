/*
 * Turns device rotation into flip-clock mode changes. Near 90 or 270 degrees, an activity in mode
 * 1 opens the flip clock and moves to mode 2. Near upright or flat, it returns to mode 1, so the
 * clock opens once per turn away from upright.
 */
package com.solnevik.sleep.pages.sleep

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.solnevik.sleep.base.BaseActivity
import app.alarm.UserSession

class SleepIngOrientationListener(
    private val activity: SleepIngActivity,
    context: BaseActivity
) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
    override fun onOrientationChanged(orientation: Int) {
        if (
            ((260 <= orientation) && (orientation < 281)) ||
            ((80 <= orientation) && (orientation < 101))
        ) {
            // requireVip() is evaluated first, so it runs on every event in these ranges, even
            // when mode is already 2.
            if (UserSession.requireVip() && activity.mode == 1) {
                activity.openFlipClock()
                activity.mode = 2
            }
        }

        // Covers near-upright 355–359 and 0–5 degrees and also ORIENTATION_UNKNOWN (-1), reported when the
        // device lies flat.
        if ((-5 <= orientation && orientation < 6) || orientation >= 355) {
            activity.mode = 1
        }
    }
}

/*
 * Counts clicks in an integer box supplied and owned by the caller, which can read or reset the
 * same count between clicks.
 */
package com.solnevik.sleep.helpers

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 点击计数器
 */
class ClickCounter(val clickNum: Ref.IntRef) : Function1<View, Unit> {
    /**
     * From 0, the 10th click triggers; after the reset to 1, only 9 more clicks are needed to
     * trigger again.
     */
    override fun invoke(view: View) {
        clickNum.element++
        if (clickNum.element >= 10) {
            // The full-screen sleep view is removed before the date settings screen opens.
            WindowHelper.removeFullSleepView()
            PermissionHelper.openDateSettings()
            clickNum.element = 1
        }
    }
}

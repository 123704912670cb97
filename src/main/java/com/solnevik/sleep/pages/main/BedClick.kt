/*
 * Stateless click handler that only logs a tracking event and opens no screen.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper

 object BedClick : (View) -> Unit {
    override fun invoke(p1: View) {
        TrackHelper.onEvent("FS.Bed.click")
    }
}

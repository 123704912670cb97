/*
 * Stateless click handler that only records the FS.Window.click tracking event.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper

internal  object WindowSceneClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        TrackHelper.track("FS.Window.click")
    }
}

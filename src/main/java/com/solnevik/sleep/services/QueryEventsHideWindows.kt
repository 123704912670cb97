/*
 * Switches to the wrapped sleep view, removing the full view and any forced view.
 */
package com.solnevik.sleep.services

import com.solnevik.sleep.helpers.WindowHelper

val QueryEventsHideWindows = {
    WindowHelper.removeFullSleepView()
    WindowHelper.showWrapSleepView()
    WindowHelper.forceView?.also {
        WindowHelper.windowManager.removeView(it)
    }
    WindowHelper.forceView = null
}

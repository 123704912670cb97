/*
 * Shows the full sleep and forced views, removing the wrapped view.
 */
package com.solnevik.sleep.services

import com.solnevik.sleep.helpers.WindowHelper

val QueryEventsShowWindows = {
    WindowHelper.showFullSleepView()
    WindowHelper.removeWrapSleepView()
    WindowHelper.showForceView()
}

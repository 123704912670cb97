// The shared app.touch.StatusBarUtils under the names this package's callers import.
package statusbar

import android.app.Activity
import android.view.Window

typealias StatusBarUtils = app.touch.StatusBarUtils

fun setupStatusBar(activity: Activity) = app.touch.StatusBarUtils.setTransparent(activity)

fun setLightStatusBar(window: Window, light: Boolean) = app.touch.StatusBarUtils.setLightMode(window, light)

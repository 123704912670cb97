/*
 * Acts as a callback that starts focus on the given activity.
 */
package com.solnevik.sleep.pages.focus

/**
 * 开始专注
 */
class StartFocusAction(private val activity: FocusModeActivity) : () -> Unit {

    override fun invoke() {
        activity.startFocus()
    }

}

/*
 * Shows the wrapped sleep overlay, then a talk message with the start-new text, through
 * WindowHelper.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.WindowHelper

internal class PostStartNewAction(val fragment: SleepFragment) : (() -> Unit) {
    override fun invoke() {
        WindowHelper.showWrapSleepView()
        WindowHelper.showTalkMessage(fragment.getString(R.string.talk_start_new))
    }
}

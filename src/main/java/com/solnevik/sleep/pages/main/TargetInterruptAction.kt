/*
 * Handler for a failed target: it loads the re-record data with loading shown and then sends a
 * tracking event.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity

class TargetInterruptAction(
    private val mainActivity: MainNewActivity
) : () -> Unit {
    override fun invoke() {
        mainActivity.launchWithLoadingActivity {
            mainActivity.getRerecordData()
        }

        ThinkingHelper.track("补录按钮", "自律失败")
    }
}

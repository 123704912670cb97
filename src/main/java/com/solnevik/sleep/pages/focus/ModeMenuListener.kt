/*
 * Applies a picked mode in this order: set it on the activity, save it as mode_type, refresh the
 * mode UI, then log the click with the mode's name.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.helpers.ThinkingHelper

class ModeMenuListener(private val activity: FocusModeActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        activity.mode = type
        FocusModeConfig.config.putInt("mode_type", type)
        activity.updateMode()
        // Type 0 is logged as focus mode, and any other value, such as 1 or -1, is logged as
        // strict mode.
        val modeName = when (type) {
            0 -> "专注模式"
            else -> "严格模式"
        }
        ThinkingHelper.trackClick("专注模式选择标题按钮", modeName)
    }

}

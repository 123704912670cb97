/*
 * Acts as a callback that ignores its type argument.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.TomatoConfig

/**
 * 点击类型
 */
class SettingDialogHandler(private val activity: FocusModeActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        // The picker is only set when normalType is -1; it gets 10, 60 and 5 plus the saved
        // tomatoTime.
        if (FocusModeConfig.normalType == -1) {
            activity.setPickerData(10, 60, 5, TomatoConfig.tomatoTime)
        }
    }

}

/*
 * Calls AppUsageService.openUsageSettings with the fragment's activity, then dismisses the held
 * dialog, so the fragment must be attached when this runs.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.services.AppUsageService

class ShowAppUsageDialogGrantAction(private val fragment: SleepFragment,private val dialog:CommonAlertDialog) : () -> Unit {
    override fun invoke() {
        // 打开应用使用情况设置页面
        AppUsageService.openUsageSettings(fragment.requireActivity())
        dialog.dismiss()
    }
}

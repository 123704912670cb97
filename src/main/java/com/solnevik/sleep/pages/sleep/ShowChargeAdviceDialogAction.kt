/*
 * Checks overlay, usage-access and notification permissions, and shows the fragment's permission
 * dialog if any one is missing. With all three granted, it fetches the customized plan status on
 * the IO dispatcher inside launchWithLoadingFragment. It then sets sleep mode and the sleep state
 * before it reads the status. Only a status other than -1 starts the new sleep.
 */
package com.solnevik.sleep.pages.sleep

import app.util.showToast
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.services.AppUsageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a new sleep once all required permissions are granted, otherwise asks for them.
 */
class ShowChargeAdviceDialogAction(private val fragment: SleepFragment) : ()->Unit {
    override fun invoke() {
        if (!PermissionUtils.isGrantedDrawOverlays() || !AppUsageService.hasUsageAccess() ||
            !PermissionHelper.isNotificationEnabled()) {
            fragment.showPermissionDialog()
            return
        }
        fragment.launchWithLoadingFragment(null) {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.getSleepApi().getCustomizedPlanStatus()
            }

            // A failed request stops here, before sleep mode or state is changed.
            if (r.isFailure) {
                r.msg.showToast()
                return@launchWithLoadingFragment
            }
            val status = r.data!!.status
            //标识当前处于正在睡觉模式
            SleepHelper.sleepModeOn.set(true)
            // These two steps run before the status check, so they also take effect when status is
            // -1.
            fragment.setSleepState(3)
            // -1 表示已有正在进行的睡眠
            val noti = (status == -1)
            if (!noti) {
                SleepHelper.unblockRing()
                fragment.showEstimatePop(PostStartNewAction(fragment))
                fragment.loadSleepData(null)
                TrackHelper.trackEvent("BeginSleep")
            } else {
                "已经有正在进行的睡眠".showToast()
            }
        }
    }
}

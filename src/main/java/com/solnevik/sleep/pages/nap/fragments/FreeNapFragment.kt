/*
 * Runs the free-nap start screen: it sets the description text, and its start button sends VIP
 * users into startNapOrRequestPermission and everyone else to the donate page.
 * startNapOrRequestPermission checks permissions in two stages and shows a dialog whose confirm
 * callback calls the method again. Once every check passes, it posts a start request on the IO
 * dispatcher, saves the start time in AppState and opens NapIngActivity.
 */
package com.solnevik.sleep.pages.nap.fragments

import android.content.Context
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.services.AppUsageService
import app.ui.base.BaseBindingPageFragment
import app.binding.ImageTextItemBinding
import events.EventBusHelper
import extensions.click
import extensions.toast
import app.alarm.AppState
import app.alarm.DateUtils
import app.alarm.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreeNapFragment : BaseBindingPageFragment<ImageTextItemBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun initViews() {
        binding.btnStart.click {
            //这里要做vip拦截
            if (UserSession.isVip()) {
                startNapOrRequestPermission()
            } else {
                DonateActivity.start(requireActivity(), "FreeRest")
            }
            // Tracking runs on both branches, after either the nap flow or the donate page has
            // started.
            TrackHelper.track("R.StartFreeRest")
        }
    }

    override fun initData() {

        binding.text.text =
            "自由小憩将采用正计时的方式,我们不会用闹钟主动唤醒你,但依然会记录睡眠时间,你可以自由地享受睡眠时间。"
    }

    override fun setupListeners() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageTextItemBinding {
        return ImageTextItemBinding.inflate(inflater, container, false)
    }


    fun startNapOrRequestPermission() {
        val pm = App.instance.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The !! throws if App.context is null.
        val hasIgnored = pm.isIgnoringBatteryOptimizations(App.context!!.packageName)
        if (!hasIgnored ||
            !PermissionHelper.isNotificationEnabled()
        ) {
            val f = AlarmClockPermissionDialog()
            f.show(parentFragmentManager, "AlarmClockPermissionDialog")
            // Confirming re-runs the whole method, so the nap starts only when every check passes;
            // another refusal shows the dialog again.
            f.onConfirm  = {
                startNapOrRequestPermission()
            }
            return
        }

        // Usage access (for AppUsageService) is needed only when SleepHelper reports the white-list model.
        if (!PermissionUtils.isGrantedDrawOverlays() || (!AppUsageService.hasUsageAccess() && SleepHelper.isWhiteListModel())
            || !PermissionHelper.isNotificationEnabled()
        ) {
            // This second gate covers overlay permission, usage access (only in the white-list
            // model) and notifications again.
            PermissionDialog().apply {
                EventBusHelper.showDialog(this, this@FreeNapFragment.parentFragmentManager)
                onSureListener = {
                    startNapOrRequestPermission()
                }
            }
            return

        }
        // Captured before the request, so the value sent and the value later stored in AppState
        // are the same timestamp.
        val time = DateUtils.nowTimestamp
        val body = NapStartBody(time, 0, 1)
        launchWithLoadingFragment(this@FreeNapFragment) {
            //创建小憩
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getNapApi().startSmallSleep(body)
            }
            if (result.isFailure) {
                toast(result.msg)
                return@launchWithLoadingFragment
            }
            // A status of -1 stops the flow with a toast, even when the request itself succeeded.
            if (result.data?.status == -1) {
                toast("有正在进行的小憩")
                return@launchWithLoadingFragment
            }
            AppState.text = time
            // Resets any stored alarm time, so no earlier value carries into this nap.
            AppState.alarmClockTime = 0L
            NapIngActivity.start(requireActivity(), 4)
        }
    }

}

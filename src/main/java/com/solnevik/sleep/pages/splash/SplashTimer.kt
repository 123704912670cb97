/*
 * Waits two seconds after the splash appears, then routes the user. If the agreement has not been
 * accepted, it shows the agreement dialog. Accepting leads to login, in some cases after a
 * phone-state permission prompt and an OAID request, while rejecting opens FakeMainActivity. If
 * the agreement was accepted earlier, a logged-in user goes to check-in or the main screen and
 * anyone else to login, and the splash finishes.
 */
package com.solnevik.sleep.pages.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import androidx.activity.result.InlineHelpers
import com.umeng.commonsdk.UMConfigure
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.AgreementDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.main.FakeMainActivity
import common.OaidListener
import device.DeviceIdHelper2
import ext.commitBy
import app.alarm.UserSession
import me.jessyan.autosize.AutoSizeCompat
import platform.PermissionHelper

/**
 * With a 2000 ms total and a 1000 ms interval, onTick runs about once a second and does nothing;
 * all routing happens in onFinish.
 */
class SplashTimer(val activity: SplashActivity): CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (!AppConfig.isAgreeProtocol()) {
            // Density is converted globally before the agreement dialog is added, so the dialog
            // uses the adapted density even though SplashActivity opts out through CancelAdapt.
            AutoSizeCompat.autoConvertDensityOfGlobal(activity.resources)
            val agreeDialog = AgreementDialog()
            agreeDialog.commitBy(activity.supportFragmentManager)
            agreeDialog.onAgreeListener = {
                if (KVConfig.isPermissionRequested()) {
                     activity.goToLogin()
                } else {
                    // The phone-state prompt appears only below API 29 and outside the two
                    // excluded channels. Otherwise the OAID request and login happen at once.
                    if (Build.VERSION.SDK_INT < 29 && AppConfig.getChannel() != "3301" && AppConfig.getChannel() != "3302") {
                        try {
                            val dialog = CommonAlertDialog()
                            dialog.commitBy(activity.supportFragmentManager)
                            dialog.setTitle("权限设置")
                            dialog.setContent("获取设备信息，用于消息通知以及崩溃日志收集")
                            dialog.setRightText("确定") {
                                // The two callbacks differ only in whether OaidListener gets null
                                // or a device ID from DeviceIdHelper2, and both end in goToLogin.
                                PermissionHelper.request(
                                    arrayOf(
                                        Manifest.permission.READ_PHONE_STATE
                                    ), {
                                        // Errors from the OAID request are reported and do not
                                        // block the move to login.
                                        try {
                                            UMConfigure.getOaid(App.instance!!, OaidListener(null, 6))
                                        } catch (e: Throwable) {
                                            NetHelper.instance.report(e)
                                        }
                                        activity.goToLogin()
                                    }, {
                                        val deviceId = DeviceIdHelper2.getDeviceId()
                                        try {
                                            UMConfigure.getOaid(App.instance!!, OaidListener(deviceId, 6))
                                        } catch (e: Throwable) {
                                            NetHelper.instance.report(e)
                                        }
                                        activity.goToLogin()
                                    })
                            }
                            // Back presses and outside taps do not dismiss this dialog.
                            dialog.isCancelable = false
                        } catch (e : Throwable) {
                            // If building or showing the permission dialog throws, the OAID
                            // request and login still run, so a failure there does not leave the
                            // user on the splash.
                            try {
                                UMConfigure.getOaid(App.instance!!, OaidListener(null, 6))
                            } catch (e1: Throwable) {
                                NetHelper.instance.report(e1)
                            }
                            activity.goToLogin()
                        }
                    } else {
                        try {
                            UMConfigure.getOaid(App.instance!!, OaidListener(null, 6))
                        } catch (e: Throwable) {
                            NetHelper.instance.report(e)
                        }
                        activity.goToLogin()
                    }

                }
            }

            // Rejecting opens FakeMainActivity and closes the splash, with no login or OAID
            // request on this path.
            agreeDialog.onReject = {
                InlineHelpers.startActivity(activity.getContext(), FakeMainActivity::class.java)
                activity.finish()
            }
        } else {

            // The launch is tracked here because this branch never goes through goToLogin, which
            // tracks it on the other path.
            ThinkingHelper.instance.trackLaunch()

            // getCurrentUser is asserted non-null once isLoggedIn is true. Only an explicit false
            // for zeroGuide goes to check-in; any other value opens the main screen, passing the
            // launch intent's data string.
            if (UserSession.isLoggedIn()) {
                val user = UserSession.getCurrentUser()!!
                if (user.zeroGuide == false) {
                    InlineHelpers.startActivity(activity.getContext(), CheckInActivity::class.java)
                } else {
                    RouterHelper.instance.startMainActivity(false,"启动", activity.intent?.dataString)
                }
            } else {
                // Unlike goToLogin, this start adds no task flags and tracks nothing more; the
                // finish below closes the splash instead.
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("extra_type", 0)
                activity.startActivity(intent)
            }
            // Finishes the splash on every already-agreed branch. On the not-agreed branch the
            // splash stays open until a dialog callback acts.
            activity.finish()
        }
    }
}

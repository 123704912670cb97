/*
 * Decides how a server update offer reaches the user and sends a report at each step. handleUpdate
 * either downloads and installs at once when upType is 1, or shows the UpdateView dialog, whose
 * update click opens a browser, an app market or an in-app APK download according to fileType. The
 * APK download drives the dialog and, for optional updates only, a notification through the
 * downloader's prepare, progress, done and fail callbacks. The three report methods build the same
 * ReportBody and differ only in the ReportHelper call.
 */
package com.solnevik.updater.impl

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.solnevik.updater.ApkDownloader
import com.solnevik.updater.ReqParams
import com.solnevik.updater.beans.ReportBody
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.helpers.FileInstaller
import com.solnevik.updater.helpers.ReportHelper
import app.market.MarketLauncher
import device.update.DeviceInfo
import device.update.UpdateNotifier
import ui.UpdateInterceptor2
import ui.UpdateView
import com.solnevik.updater.SolneVikUpdater

/**
 * 拦截器
 * activity 当前的 activity
 * dailog 更新弹窗
 */
class UpdateInterceptor(val activity: Activity, val dialog: UpdateView, val reqParams: ReqParams) :
    UpdateInterceptor2 {
    override fun handleUpdate(result: UpdateInfoBean.Result?) {
        if (result == null) {
            Log.e("ExampleUnifyUpdater", "UpdateInterceptor --- result is null")
            return
        }
        // upType 1 skips the dialog: the APK downloads in the background, the click report is sent
        // once the file is ready, a cancelled installer sends the cancel report, and the start
        // report goes out right away rather than after the download.
        if (result.upType == 1) {
            //良心升级直接下载
            ApkDownloader.download(activity, result) { apkFile ->
                // 上报点击
                reportClicked(result)
                // 启动系统安装界面
                FileInstaller.launchInstaller(activity, apkFile) {
                    reportShown(result)
                }
            }
            reportResult(result)

        } else {
            // Showing a dialog whose window belongs to a finishing or destroyed activity fails
            // with a bad window token, so the prompt is dropped instead.
            if (activity.isFinishing  || activity.isDestroyed) {
                // activity 不可用
                Log.e("ExampleUnifyUpdater", "activity isDestroyed ")
                return
            }
            // 弹窗准备
            // 升级弹窗
            dialog.showDialog()
            // The dialog is already shown here, so its onCreate has set the layout before these
            // setters look up their views.
            dialog.setTitleText(result.title)
            dialog.setContentText(result.describe)
            dialog.setForceUpdate(result.isForce)
            // 取消按钮
            dialog.setOnCancelClickListener()
            // 下载按钮
            dialog.setOnUpdateClickListener {
                when (result.fileType) {
                    1 -> {
                        // 浏览器下载
                        val activity = activity
                        val downloadUrl = result.url
                        // A missing URL does nothing and a start failure is only logged; either
                        // way the start report and the dismissal below still run.
                        if (!downloadUrl.isNullOrEmpty()) {
                            //解析所有浏览器
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(downloadUrl)
                                activity.startActivity(
                                    Intent.createChooser(
                                        intent,
                                        "请选择浏览器"
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    2 -> {
                        //应用市场 = 根据包名启动
                        val pkg: String = SolneVikUpdater.pkgName ?: activity.applicationContext.packageName
                        if (pkg.isNotEmpty()) {
                            val t = MarketLauncher.launchMarket(activity.applicationContext, pkg)
                            t?.printStackTrace()
                        }
                    }
                    else -> {
                        // apk升级
                        // 创建通知栏
                        // 强制升级不弹出通知栏
                        val notify = if (result.isForce) null else UpdateNotifier(activity)
                        // With a forced update the notifier is null, so progress appears only in
                        // the dialog, which stays open; an optional update closes the dialog right
                        // after the click and shows progress in the notification.
                        ApkDownloader.downloadApk(
                            activity,
                            result,                           // 下载准备中
                            {
                                dialog.showDownloadProgress()
                                notify?.showDownloadNotification()
                            },
                            // 正在下载
                            { downLoadSize, progress ->
                                // 修改进度
                                dialog.updateProgress(progress, downLoadSize)
                                if (notify != null) {
                                    try {
                                        if (notify.builder != null) {
                                            // A zero total leaves the text unchanged and avoids
                                            // dividing by zero; otherwise 512 done of 2048 gives
                                            // 100 * 512 / 2048 = 25 in Long division, shown as
                                            // "25%".
                                            if (progress > 0L) {
                                                val percent = String.format("%s%%", 100 * downLoadSize / progress)
                                                notify.builder!!.setContentText(percent)
                                            }
                                            val builder = notify.builder!!
                                            builder.setContentTitle("正在下载")
                                            // setProgress takes the maximum first, so the total
                                            // goes first and the bytes done second, as in the
                                            // dialog call above; both are narrowed to Int.
                                            builder.setProgress(progress.toInt(), downLoadSize.toInt(), false)
                                            builder.setWhen(System.currentTimeMillis())
                                            val notification = notify.builder!!.build()
                                            // 110 为下载通知的 id
                                            notify.notificationManager.notify(110, notification)
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            },
                            // 下载完成
                            { apkFile ->
                                dialog.showInstallButton(apkFile)
                                if (notify != null) {
                                    try {
                                        // Removes the progress notification before the finished
                                        // one is posted under the same id.
                                        notify.notificationManager.cancel(110)
                                        if (notify.builder != null) {
                                            // 点击通知启动安装
                                            val intent = FileInstaller.createInstallIntent(notify.context, apkFile)
                                            // Android 12 and later require a mutability flag, so
                                            // the pending intent is immutable; tapping it starts
                                            // the same installer intent as the dialog path.
                                            val contentIntent = PendingIntent.getActivity(
                                                notify.context,
                                                0,
                                                intent,
                                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                            )
                                            val builder = notify.builder!!
                                            builder.setContentIntent(contentIntent)
                                            builder.setContentTitle("下载完成")
                                            builder.setContentText("点击安装")
                                            // A zero maximum and zero progress remove the progress
                                            // bar from the notification.
                                            builder.setProgress(0, 0, false)
                                            builder.setDefaults(Notification.DEFAULT_ALL)
                                            val notification = notify.builder!!.build()
                                            // Assigning the flags replaces whatever build set and
                                            // leaves only auto-cancel, so a tap dismisses the
                                            // notification.
                                            notification.flags = Notification.FLAG_AUTO_CANCEL
                                            notify.notificationManager.notify(110, notification)
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                                // 上报点击
                                reportClicked(result)
                                // 启动系统安装界面
                                FileInstaller.launchInstaller(activity, apkFile) {
                                    // Runs only when the installer is cancelled or fails to start,
                                    // as launchInstaller decides.
                                    reportShown(result)
                                }
                            },

                            //下载失败
                            {
                                // A failed download closes the dialog and removes the notification
                                // but sends no report.
                                dialog.dismissDialog()
                                if (notify != null) {
                                    try {
                                        notify.notificationManager.cancel(110)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            })

                    }
                }
                // 上报
                reportResult(result)
                // 非强制升级时 直接关闭弹窗
                if (!result.isForce) {
                    // A forced dialog stays open to show progress and the install button, and it
                    // cannot be cancelled.
                    dialog.dismissDialog()
                }
            }
        }
    }

    /**
     * Sends the cancel-install report; it is called only from the installer's cancel callback in
     * both download paths.
     */
    fun reportShown(result: UpdateInfoBean.Result) {
        ReportHelper.reportCancelInstall(
            ReportBody(
                reqParams.appKey,
                reqParams.versionName,
                reqParams.versionCode.toString(),
                result.versionName,
                result.versionCode,
                DeviceInfo.getAndroidId(activity),
                channelId = reqParams.channel,
                upType = result.upType,
                fileType = result.fileType
            )
        )
    }

    /**
     * Sends the download-complete report once the APK file exists, just before the installer
     * opens.
     */
    fun reportClicked(result: UpdateInfoBean.Result) {
        ReportHelper.reportDownloadComplete(
            ReportBody(
                reqParams.appKey,
                reqParams.versionName,
                reqParams.versionCode.toString(),
                result.versionName,
                result.versionCode,
                DeviceInfo.getAndroidId(activity),
                channelId = reqParams.channel,
                upType = result.upType,
                fileType = result.fileType
            )
        )
    }

    /**
     * Sends the update-start report, the only one that also receives the activity, when the
     * automatic download begins or after any dialog update click.
     */
    fun reportResult(result: UpdateInfoBean.Result) {
        ReportHelper.reportUpdateStart(
            activity,
            ReportBody(
                reqParams.appKey,
                reqParams.versionName,
                reqParams.versionCode.toString(),
                result.versionName,
                result.versionCode,
                DeviceInfo.getAndroidId(activity),
                channelId = reqParams.channel,
                upType = result.upType,
                fileType = result.fileType
            )
        )
    }
}

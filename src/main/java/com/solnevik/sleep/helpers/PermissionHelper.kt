/*
 * Wraps Android permission and settings flows: it opens the notification and date settings screens
 * and asks for the audio-recording and installed-apps permissions, keeping a two-line explanation
 * dialog on screen until the outcome arrives. Permissions denied for good are kept as a string set
 * under "deniedForever" in the "config_permission" preferences. The record-audio request reads
 * that set and sends the user straight to the app details screen instead of asking again. Every
 * installed-apps outcome passes through onInstallAppDialogResult, which dismisses the explanation
 * dialog and chooses the callback. Notification state can be read as a function or as a property.
 */
package com.solnevik.sleep.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.binding.FrameTwoTextBinding
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.dialogs.CommonAlertDialog3
import util.SharedPrefs
import permissions.AppUtils
import app.ui.helpers.TwoLineDialog
import app.util.ViewUtils

object PermissionHelper {

    /**
     * Opened lazily, so preferences are not touched until a permission flow or save first needs
     * them.
     */
    private val spConfig by lazy { SharedPrefs.getInstance("config_permission") }

    fun openNotificationSettings(context: Activity) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else { //8.0以下
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // Set after the version branch, so both paths start the settings screen in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openDateSettings() {
        try {
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Started from the app-wide context rather than an activity, which is why NEW_TASK is
            // needed; any failure to start is caught and only printed.
            App.contextHolder.context.startActivity(intent)
        } catch (e: Throwable) {

            e.printStackTrace()
        }
    }

    //主动唤醒录音授权
    fun requestRecordPermission(activity: Activity, onGranted: () -> Unit) {
        requestRecordPermissionWithCallbacks(activity, onGranted = onGranted)
    }

    fun requestRecordPermissionWithCallbacks(
        activity: Activity,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit,
    ) {
        // The request is skipped only when the permission is missing and was stored as denied
        // forever; a permission that is already granted still goes on to show the dialog and
        // request.
        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            //权限未授权

            val deniedForever =
                spConfig.prefs.getStringSet("deniedForever", emptySet<String>()).orEmpty()
            if (deniedForever.contains(Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.launchAppDetailsSettings()
                return
            }
        }

        // Shown before the request so the explanation is visible during the system prompt; both
        // callbacks dismiss it before calling back.
        val dialog = showPermissionDialog(
            activity,
            "录音权限使用说明",
            "用于录制您的梦话和鼾声"
        )
        AppUtils.requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            {
                dialog.dismiss()
                onDenied()
            },
            {
                dialog.dismiss()
                onGranted()
            }
        )
    }

    //获取已安装应用权限
    fun requestGetInstallAppPermission(
        activity: Activity,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit
    ) {

        val dialog = showPermissionDialog(
            activity,
            "应用列表权限使用说明",
            "用于获取已安装的应用信息，以添加白名单"
        )

        // The installed-apps permission exists only on ROMs that declare it; elsewhere the app
        // list is readable and the request counts as granted.
        val permission = "com.android.permission.GET_INSTALLED_APPS"
        // getPermissionInfo throws NameNotFoundException when no package declares the name, which
        // yields false.
        val declared = try {
            activity.packageManager.getPermissionInfo(permission, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // An undeclared or already granted permission goes straight to the granted path with empty
        // denied lists.
        if (!declared || PermissionUtils.isGranted(permission)) {
            onInstallAppDialogResult(activity, dialog, onGranted, onDenied, listOf(permission), emptyList(), emptyList())
            return
        }
        PermissionUtils.permission(permission).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: List<String>) =
                onInstallAppDialogResult(activity, dialog, onGranted, onDenied, granted, emptyList(), emptyList())

            // The callback supplies deniedForever before denied, so the arguments are reordered to
            // match the helper's parameter order.
            override fun onDenied(deniedForever: List<String>, denied: List<String>) =
                onInstallAppDialogResult(activity, dialog, onGranted, onDenied, emptyList(), denied, deniedForever)
        }).request()
    }

    private fun onInstallAppDialogResult(
        activity: Activity,
        dialog: TwoLineDialog,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        granted: List<String>,
        denied: List<String>,
        deniedForever: List<String>
    ) {
        // The choice rests on the denied list alone; a call with an empty denied list takes the
        // granted path whatever the other lists hold.
        if (denied.isNotEmpty()) {
            onDenied.invoke()
            val hasDenyForever = deniedForever.isNotEmpty()
            if (hasDenyForever) {
                // Every entry is mapped to the installed-apps permission name, so the saved set
                // gains only that name.
                val deniedListForever = deniedForever.map {
                    "com.android.permission.GET_INSTALLED_APPS"
                }
                saveDeniedForever(deniedListForever)
                val permissionDialog = CommonAlertDialog3(activity)
                val cancelAction = {
                    permissionDialog.dismiss()
                    dialog.dismiss()
                }
                // Both buttons close the alert and the explanation dialog, so neither stays open
                // after a choice.
                val confirmAction = {
                    //跳转设置页面
                    PermissionUtils.launchAppDetailsSettings()
                    permissionDialog.dismiss()
                    dialog.dismiss()
                }
                permissionDialog.show()
                permissionDialog.setTitle("提示")
                permissionDialog.setContent("添加白名单功能需要使用到读取应用列表权限，请前往设置页面打开相关权限。")
                permissionDialog.setLeftBtnClick(
                    "取消", cancelAction

                )
                permissionDialog.setRightBtnClick("确定", confirmAction)
                return
            }
            // A plain denial only closes the dialog, because onDenied has already been called
            // above.
            dialog.dismiss()
            return
        }
        //权限All granted情况下走此回调
        dialog.dismiss()
        onGranted.invoke()
    }

    /**
     * Merges new names into the stored set. The read set is copied into a new mutable set, since
     * the set from getStringSet must not be changed. Duplicates collapse: stored {A} plus [A, B]
     * is saved as {A, B}.
     */
    fun saveDeniedForever(deniedForever: List<String>) {

        val savedDeniedForever =
            spConfig.prefs.getStringSet("deniedForever", emptySet<String>()).orEmpty()
        val deniedForeverList = savedDeniedForever.toMutableSet()
        deniedForeverList.addAll(deniedForever)
        spConfig.prefs.edit {
            putStringSet("deniedForever", deniedForeverList)
        }
    }

    /**
     * Returns the dialog already shown so the caller can dismiss it when the request ends; the
     * title goes into subtitleText and the content into titleText.
     */
    private fun showPermissionDialog(
        context: Activity,
        title: String,
        content: String
    ): TwoLineDialog {
        val dialog = TwoLineDialog(context)
        dialog.show()
        val binding = dialog.getBinding<FrameTwoTextBinding>()
        binding.subtitleText.text = title
        binding.titleText.text = content
        return dialog
    }

    /**
     * Asks NotificationManagerCompat with the app context on each call, so the result follows the
     * current system setting.
     */
    fun isNotificationEnabled() =
        with(NotificationManagerCompat.from(App.contextHolder.context)) {
            areNotificationsEnabled()
        }

    /** The same check, read as a property. */
    @get:JvmName("notificationEnabled")
    val isNotificationEnabled: Boolean get() = isNotificationEnabled()

}

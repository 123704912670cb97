/*
 * Handles the downloaded APK: its MD5, where it is stored, and launching the system installer.
 * Paths come from getApkDir plus a name derived from the result's version, so the same version
 * always maps to the same file.
 */
package com.solnevik.updater.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.simple.proxy.ARProxy
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import extensions.findActivity
import com.solnevik.updater.SolneVikUpdater
import com.solnevik.updater.beans.UpdateInfoBean
import java.io.File

object FileHelper {


    fun getMD5(file: File): String {
        return ConvertUtils.bytes2HexString(FileUtils.getFileMD5(file), false)
    }


    /**
     * Uses the default no-op cancel callback, so a cancelled install here is not reported.
     */
    fun installApk(context: Context, apkPath: String) {
        installApk(context, File(apkPath))
    }

    /**
     * With a live FragmentActivity, the installer is launched for a result under request code 99,
     * and RESULT_CANCELED invokes onCancelInstall. Any other context starts the installer from the
     * application context with no result. Errors are reported, not thrown.
     */
    fun installApk(context: Context, apkFile: File, onCancelInstall: (() -> Unit) = {}) {
        try {
            val intent = getInstallApkIntent(context, apkFile)
            val activity = context.findActivity()
            if (activity != null && activity is FragmentActivity && !activity.isFinishing) {
                ARProxy.navTo(activity, intent).startActivityForResult(99) { requestCode, resultCode, data ->
                    if (requestCode == 99 && resultCode == Activity.RESULT_CANCELED) {
                        LogHelper.debug("用户取消了安装")
                        onCancelInstall.invoke()
                    }
                }
            } else context.applicationContext.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(e)
        }
    }

    fun getInstallApkIntent(context: Context, apkFile: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // From API 24 the file is shared through a FileProvider content URI, so the app must
        // declare a provider with exactly this authority, or getUriForFile throws. Older versions
        // pass a plain file URI.
        val authority = context.packageName + ".apkFileProvider"
        val apkUri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            apkUri = FileProvider.getUriForFile(context, authority, apkFile)
            // 授予目录临时共享权限
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            apkUri = Uri.fromFile(apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Uses app-specific external storage while it is mounted, otherwise internal files; either
     * branch may yield null.
     */
    fun getApkDir(context: Context): String? {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(null)?.absolutePath
        } else {
            context.filesDir?.absolutePath
        }
    }

    /**
     * Dots in versionName become underscores: versionName "2.3.1" with versionCode 45 gives
     * "2_3_1_45.apk".
     */
    fun makeApkName(result: UpdateInfoBean.Result): String {
        return "${result.versionName.replace(
            ".",
            "_"
        )}_${result.versionCode}.apk"
    }

    fun getApkPath(context: Context, result: UpdateInfoBean.Result): String {
        return "${getApkDir(context)}${File.separator}${makeApkName(result)}"
    }

    fun getApkFile(context: Context, result: UpdateInfoBean.Result): File {
        return File(getApkPath(context, result))
    }


}

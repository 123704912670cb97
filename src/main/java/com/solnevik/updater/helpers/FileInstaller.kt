/*
 * Builds the system installer intent for a downloaded APK and starts it. createInstallIntent picks
 * a content URI or a file URI by platform level. launchInstaller starts that intent through a
 * result-aware helper when a live FragmentActivity lies behind the context, and otherwise from the
 * application context. installApk is launchInstaller with a no-op cancel callback.
 */
package com.solnevik.updater.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.simple.proxy.ARProxy
import java.io.File

object FileInstaller {
    /**
     * 安装apk
     *
     * @param apkFile apk文件
     * @param context 上下文
     */
    @JvmStatic
    fun installApk(context: Context, apkFile: File) {
        launchInstaller(context, apkFile) {}
    }
    /**
     * 创建安装intent
     */
    fun createInstallIntent(context: Context, apkFile: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".apkFileProvider",
                apkFile
            )
            // Assigning flags replaces any earlier value; the new-task flag is added afterwards on
            // top of these read grants, and it is what allows a start from the application
            // context.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * 启动安装应用窗口
     * @param context  上下文
     * @param apkFile apk文件
     * @param onCancelInstall 取消安装的回调
     */
    fun launchInstaller(context: Context, apkFile: File, onCancelInstall: () -> Unit) {
        try {
            val intent: Intent = createInstallIntent(context, apkFile)
            // Unwraps baseContext through the ContextWrapper chain until an Activity appears; a
            // chain with no Activity ends as null.
            var activity: Activity? = if (context is Activity) {
                context
            } else {
                var tempContext = context
                while (tempContext is ContextWrapper) {
                    if (tempContext is Activity) {
                        break
                    }
                    tempContext = tempContext.baseContext
                }
                tempContext as? Activity
            }
            if (activity == null || activity !is FragmentActivity || activity.isFinishing) {
                context.applicationContext.startActivity(intent)
            } else {
                // A cancelled installer (result of request 99) runs onCancelInstall.
                ARProxy.navTo(activity, intent).startActivityForResult(99) { requestCode, resultCode, _ ->
                    if (requestCode == 99 && resultCode == Activity.RESULT_CANCELED) onCancelInstall()
                }
            }
        } catch (e: Throwable) {
            // Any failure, such as a FileProvider path error or no activity to handle the intent,
            // is treated like a cancelled install.
            e.printStackTrace()
            onCancelInstall()
        }
    }
}

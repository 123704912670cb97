/*
 * Reads device and app identity values for update requests. Every reader except getOsVersion
 * catches any failure, prints it, passes it to SolneVikUpdater.exceptionHandler and returns a
 * fallback value instead of throwing.
 */
package com.solnevik.updater.helpers

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.solnevik.updater.SolneVikUpdater

internal object DeviceHelper {

    //客户端标识
    const val CLIENT_ID = "Android"

    /**
     * 获取设备ID
     */
    @Synchronized
    fun getDeviceId(context: Context): String {
        try {
            // Synchronized on DeviceHelper, so concurrent callers read this setting one at a time.
            var deviceId =
                Settings.Secure.getString(context.applicationContext.contentResolver, "android_id")
            // A null value, an empty value, or a value equal to this one fixed string all give an
            // empty device id.
            if (deviceId.isNullOrEmpty() || "9774d56d682e549c" == deviceId) {
                deviceId = ""
            }
            return deviceId
        } catch (e: Throwable) {
            e.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(e)
        }
        return ""
    }

    fun getModel(): String {
        try {
            var model = Build.BRAND
            if (model != null)
                // "\\s*" also matches empty runs, but replacing every match with "" just strips
                // all whitespace, for example " My Brand " gives "MyBrand". Despite the name, the
                // value is the brand.
                model = model.trim().replace(Regex("\\s*"), "")
            else model = ""
            return model
        } catch (e: Throwable) {
            e.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(e)
        }
        return ""
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getVersionName(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(e)
        }
        return ""
    }

    fun getVersionCode(context: Context): Long {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode is used; older versions widen the int versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                return packageInfo.longVersionCode
            }
            return packageInfo.versionCode.toLong()

        } catch (e: Throwable) {
            e.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(e)
        }
        // Reached only after a failure was caught above; the fallback is 100.
        return 100
    }

}

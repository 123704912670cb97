/*
 * Reads the app's Android ID and its own version code. Each read is wrapped so that any thrown
 * error is printed and replaced by a fallback value instead of reaching the caller.
 */
package device.update

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfo {

    @Synchronized
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return try {
            val id = Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            // A null ID, an empty ID and one fixed ID value are all turned into an empty string,
            // so callers only have to check for one value.
            if (null == id || id.isEmpty() || "9774d56d682e549c" == id) {
                ""
            } else {
                id
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode only exists from API 28. Older releases have just the int
            // versionCode, which is widened here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // A failed lookup returns the fixed value 100 rather than throwing.
            100L
        }
    }

}

/*
 * Builds an UpdateChecker for an Activity from app-wide registration values kept in the companion.
 * The first createUpdater call builds params from appKey and channel. Where ReqParams leaves them
 * empty, it fills in the version name, version code and device id from the package and the device.
 * Later calls on the same instance reuse those cached params.
 */
package app.updater

import android.app.Activity
import android.util.Log
import com.solnevik.updater.ReqParams
import com.solnevik.updater.UpdateChecker
import com.solnevik.updater.configs.NotifyConfig as UpdateConfig
import device.update.DeviceInfo
import com.solnevik.updater.configs.ApiConfig as Hooks

class SolneVikUpdater(val context: Activity) {

    companion object {

        var appKey: String? = null
        var channel: String? = null
        var apiUrl: String? = null

        var hooks = Hooks()
        var logger = UpdateConfig()

    }

    var params: ReqParams? = null

    fun createUpdater(): UpdateChecker {

        // Params are built once per instance, so later changes to appKey or channel don't affect
        // an instance that already has them.
        if (params == null) {
            if (appKey.isNullOrEmpty()) {
                // Either missing value throws before params are assigned, so a later call can
                // still succeed after registration.
                throw NullPointerException("请先调用`SolneVikUpdater.register`方法")
            }
            if (channel.isNullOrEmpty()) {
                throw NullPointerException("请先调用`SolneVikUpdater.register`方法")
            }
            params = ReqParams(appKey!!, channel = channel).apply {
                if (versionName.isNullOrEmpty()) {
                    val packageManager = context.packageManager
                    val packName = context.packageName
                    // If the package lookup fails, the version name falls back to an empty string
                    // instead of aborting the build.
                    versionName = try {
                        packageManager.getPackageInfo(packName, 0).versionName!!
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ""
                    }
                }
                if (versionCode == null) {
                    versionCode = DeviceInfo.getVersionCode(context)
                }
                if (deviceId.isNullOrEmpty()) {
                    deviceId = DeviceInfo.getAndroidId(context)
                }
            }
        }

        Log.d("SolneVikUnifyUpdater", "deviceId = ${params!!.deviceId}")
        return UpdateChecker(context, params!!)
    }
}

/*
 * Holds the parameters for an update request. The defaults set identity to "Android", model to the
 * device brand and osVersion to the running release.
 */
package com.solnevik.updater

import android.os.Build
import androidx.annotation.Keep

@Keep
data class ReqParams(
    var appKey: String,
    var versionName: String? = null,
    var versionCode: Long? = null,
    var deviceId: String? = null,
    var identity: String = "Android",
    var channel: String?,
    var model: String? = try {
        with(Build.BRAND) {
            // All whitespace is removed from the brand, so "Some Brand" becomes "SomeBrand". A
            // null brand becomes "".
            this?.trim()?.replace("\\s*".toRegex(), "") ?: ""
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    },
    var osVersion: String? = Build.VERSION.RELEASE
)

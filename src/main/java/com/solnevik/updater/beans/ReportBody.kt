/*
 * Body of a report that an app moved from an old version to a new one. When omitted, the client,
 * model and OS fields are filled from defaults, the last two read from the device.
 */
package com.solnevik.updater.beans

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportBody(
    @SerializedName("appKey")
    val appKey: String?,
    @SerializedName("versionNameOld")
    val versionNameOld: String?,
    @SerializedName("versionCodeOld")
    val versionCodeOld: String?,
    @SerializedName("versionNameNew")
    var versionNameNew: String?,
    @SerializedName("versionCodeNew")
    var versionCodeNew: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("clientId")
    val clientId: String? = "Android",
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("modelsId")
    val modelsId: String? = try {
        /**
         * Strips every whitespace character from the brand, so "A B" becomes "AB"; a null brand
         * gives an empty value.
         */
        Build.BRAND?.trim()?.replace(Regex("\\s*"), "") ?: ""
    } catch (e: Throwable) {
        // Any failure reading the brand is printed and leaves the field empty rather than failing
        // construction.
        e.printStackTrace()
        ""
    }
    ,
    @SerializedName("sysVersion")
    val sysVersion: String? = Build.VERSION.RELEASE,
    @SerializedName("upType")
    val upType: Int,
    @SerializedName("fileType")
    val fileType: Int
)

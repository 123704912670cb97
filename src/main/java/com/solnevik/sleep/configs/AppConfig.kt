package com.solnevik.sleep.configs

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.TextUtils
import cache.UserCache
import channel.ApkChannelReader
import com.blankj.utilcode.util.SPUtils
import com.igexin.sdk.PushManager
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.nets.NetHelper
import java.io.File
import kotlinx.serialization.decodeFromString
import org.json.JSONException
import org.json.JSONObject
import util.DeviceIds
import util.SharedPrefs

object AppConfig {

    /** The nap length in minutes the nap picker starts on when none is saved (as KVConfig's default). */
    const val defaultMinute = 15


    /** One setting, the system property sleep.base.url, points the backend and every fixed address at another host. */
    private val baseUrlSetting: String? = System.getProperty("sleep.base.url")

    @JvmField val BASE_URL: String = baseUrlSetting ?: "https://api.example/"

    /** A fixed address the code names, moved onto the sleep.base.url host (path and query kept) when that is set. */
    fun fixedUrl(url: String): String {
        val base = baseUrlSetting ?: return url
        return base.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
    }

    private val DEFAULT_STATISTICS_URL = "${BASE_URL}sleep_statistics/"

    @get:JvmName("configStoreValue") val configStore by lazy { SharedPrefs.getInstance("sp_config") }

    // The device id is only read once the user has agreed to the protocol.
    private val deviceIdLazy: String get() = run {
        if (isAgreeProtocol()) {
            // The cache is checked again inside the lock so that only one thread loads or creates
            // the udid.
            val udid = DeviceIds.cachedUdid ?: synchronized(DeviceIds::class.java) {
                DeviceIds.cachedUdid ?: run {
                    // A stored udid is copied into the cache so later reads skip this lookup.
                    val stored = SPUtils.getInstance().getString("KEY_UDID", null)
                    if (stored != null) {
                        DeviceIds.cachedUdid = stored
                        DeviceIds.cachedUdid
                    } else {
                        DeviceIds.createUdid()
                    }
                }
            }
            if (udid != null) return@run udid
        }
        "null-deviceId"
    }

    /**
     * Built once, so later changes to the user or push client id are not reflected.
     */
    private val feedbackUrlLazy by lazy {
        val clientId = PushManager.getInstance().getClientid(App.instance!!)
        val osVer = Build.VERSION.RELEASE
        // All whitespace is stripped from the model, e.g. "Pixel 7 Pro" becomes "Pixel7Pro".
        val brand = Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""
        var currentUser: User? = UserCache.cachedUser
        if (currentUser == null) {
            // Falls back to the user JSON in the KV store and caches the decoded user; an empty
            // value leaves userId empty.
            val savedUser = KVConfig.getStore().getString("user", "")
            if (savedUser.isNullOrEmpty()) {
                currentUser = null
            } else {
                currentUser = NetHelper.json.decodeFromString<User>(savedUser)
                UserCache.cachedUser = currentUser
            }
        }
        fixedUrl("https://feedback.example/feedback?appid=YOUR_FEEDBACK_APP_ID" +
                "&pushToken=${clientId}" +
                "&appver=1.6.2" +
                "&osver=${osVer}" +
                "&deviceType=${brand}" +
                "&userId=${currentUser?.id ?: ""}" +
                "&deviceId=${getDeviceId()}")
    }

    fun getFeedbackUrl(): String = feedbackUrlLazy

    @get:JvmName("channelValue")
    val channel: String get() = getChannel()

    fun getChannel(): String {
        val context: Context = App.getContext()
        var channelInfo: Pair<String?, Map<String, String>>? = null
        // Any failure reading sourceDir is treated as no APK path, which yields the default
        // channel.
        val sourceDir: String? = try {
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            applicationInfo?.sourceDir
        } catch (e: Throwable) {
            null
        }
        if (!TextUtils.isEmpty(sourceDir)) {
            val file = File(sourceDir!!)
            // The channel payload embedded in the APK is a JSON object of string values.
            val map: HashMap<String, String>? = try {
                val raw = ApkChannelReader.readRaw(file)
                if (raw != null) {
                    val json = JSONObject(raw)
                    val keys = json.keys()
                    val result = HashMap<String, String>()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        result[key] = json.getString(key)
                    }
                    result
                } else {
                    null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            if (map != null) {
                val channel = map["channel"]
                // The channel key is removed so only the remaining entries go into the pair beside it.
                map.remove("channel")
                channelInfo = Pair(channel, map)
            }
        }
        val channel = channelInfo?.first
        return channel ?: "官方版"
    }

    /** A debug build: debugToast shows its messages only then. */
    fun isDebug() = com.solnevik.sleep.BuildConfig.DEBUG

    /** The app's debug log, written in debug builds only. */
    fun log(text: String) {
        if (isDebug()) android.util.Log.d("AppConfig", text)
    }

    fun getStatisticsUrl() = KVConfig.getConfig()?.statisticsUrl?.takeIf {
        it.isNotEmpty()
    } ?: DEFAULT_STATISTICS_URL

    @get:JvmName("statisticsUrlValue") val statisticsUrl: String get() = getStatisticsUrl()

    fun getConfigStore() = configStore
    fun getDeviceId() = deviceIdLazy

    @get:JvmName("isAgreeProtocolValue") val isAgreeProtocol: Boolean get() = isAgreeProtocol()
    fun isAgreeProtocol() = getConfigStore().getBoolean("is_agree_protocol", false)
    fun setAgreeProtocol(agree:Boolean) = getConfigStore().put("is_agree_protocol",agree)

    /** The protocol consent and the device id under the property names the login pages use. */
    var agreeProtocol: Boolean
        @JvmName("agreeProtocolValue") get() = isAgreeProtocol()
        @JvmName("agreeProtocolSet") set(value) { setAgreeProtocol(value) }
    @get:JvmName("deviceIdValue") val deviceId: String get() = getDeviceId()

    /** The config under the companion form the launcher widget reads it by. */
    object Companion {
        val instance: AppConfig get() = AppConfig
    }
}

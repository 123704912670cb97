/*
 * Sends events to Umeng through MobclickAgent. Every overload ends in track(event, Map<String,
 * String>), which copies the map, adds the current user's attributes when there is a user, and
 * passes the result to onEvent with the app context. A single value travels under "elabel", with
 * null sent as "". Property maps have their values converted with toString, also with null as "".
 * trackIfAgreed sends only after the protocol has been agreed.
 */
package com.solnevik.sleep.helpers

import app.alarm.UserSession
import com.umeng.analytics.MobclickAgent
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import org.json.JSONObject

object TrackHelper {

    /**
     * The label goes under the "elabel" key, as in track(event, value).
     */
    fun trackWithLabel(event: String, label: String) = track(event, mapOf("elabel" to label))

    fun track(event: String, map: Map<String, String>) {
        // Copying leaves the caller's map untouched, even a read-only mapOf. The user keys set
        // below overwrite any caller keys with the same name.
        val map1 = map.toMutableMap()
        // With no current user, only the caller's keys are sent.
        UserSession.getCurrentUser()?.run {
            map1["vip"] = if (isVip) "0" else "1"
            map1["phone"] = if (isPhone == true) "0" else "1"
            // A null sex is sent as "0".
            map1["gender"] = (sex ?: 0).toString()
            map1["login"] = loginType.toString()
            map1["level"] = level.toString()
            map1["life"] = lifeStage.toString()
            map1["av"] = "1.6.2"
            map1["channel"] = AppConfig.getChannel()
        }
        MobclickAgent.onEvent(App.contextHolder.getContext(), event, map1)
        val jsonObj = JSONObject()
        map1.forEach { (key, value) -> jsonObj.put(key, value) }
    }

    fun trackIfAgreed(eventName: String?) {
        // Null and empty names, and a protocol not yet agreed, all return silently without
        // sending.
        if (eventName.isNullOrEmpty()) return
        if (AppConfig.isAgreeProtocol.not()) return
        track(eventName, emptyMap())
    }

    // The names the pages call for an event alone, with one value (sent as its label) or with
    // properties; all go through track.

    fun track(event: String) = track(event, emptyMap())

    /**
     * For example, track("a", 5) sends elabel "5", and track("a", null) sends elabel "".
     */
    fun track(event: String, value: Any?) = track(event, mapOf("elabel" to (value?.toString() ?: "")))

    /**
     * On the JVM, Map<String, Any?> and Map<String, String> erase to the same signature, so this
     * overload needs its own JVM name to compile. A Map<String, String> argument still resolves to
     * the string-map overload.
     */
    @JvmName("trackMap")
    fun track(event: String, properties: Map<String, Any?>) =
        track(event, properties.mapValues { it.value?.toString() ?: "" })

    fun event(event: String) = track(event)

    fun onEvent(event: String) = track(event)

    fun onEventTh(event: String) = track(event)

    fun trackClick(event: String) = track(event)

    fun trackEvent(event: String) = track(event)

    fun trackSingleEvent(event: String) = track(event)

    fun eventWithValue(event: String, value: Any?) = track(event, value)

    fun onClickEvent(event: String, value: Any?) = track(event, value)

    fun onEvent(event: String, value: Any?) = track(event, value)

    fun onEventValue(event: String, value: Any?) = track(event, value)

    fun onEventWithParam(event: String, value: Any?) = track(event, value)

    fun onEventWithType(event: String, value: Any?) = track(event, value)

    fun trackClick(event: String, value: Any?) = track(event, value)

    fun trackClickWithValue(event: String, value: Any?) = track(event, value)

    fun trackDefEvent(event: String, value: Any?) = track(event, value)

    fun trackEvent(event: String, value: Any?) = track(event, value)

    fun trackEventValue(event: String, value: Any?) = track(event, value)

    fun trackEventWithParam(event: String, value: Any?) = track(event, value)

    fun trackEventWithValue(event: String, value: Any?) = track(event, value)

    fun trackValue(event: String, value: Any?) = track(event, value)

    fun trackWithParam(event: String, value: Any?) = track(event, value)

    fun trackWithSource(event: String, value: Any?) = track(event, value)

    fun trackWithValue(event: String, value: Any?) = track(event, value)

    /**
     * The map-taking aliases need distinct JVM names for the same erasure reason as trackMap.
     */
    @JvmName("onEventMap")
    fun onEvent(event: String, properties: Map<String, Any?>) = track(event, properties)

    @JvmName("onEventMapMap")
    fun onEventMap(event: String, properties: Map<String, Any?>) = track(event, properties)

    @JvmName("onEventWithParamsMap")
    fun onEventWithParams(event: String, properties: Map<String, Any?>) = track(event, properties)

    @JvmName("trackEventMap")
    fun trackEvent(event: String, properties: Map<String, Any?>) = track(event, properties)

    @JvmName("trackEventWithParamsMap")
    fun trackEventWithParams(event: String, properties: Map<String, Any?>) = track(event, properties)

    @JvmName("trackWithParamsMap")
    fun trackWithParams(event: String, properties: Map<String, Any?>) = track(event, properties)
}

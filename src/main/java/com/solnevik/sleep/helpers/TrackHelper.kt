package com.solnevik.sleep.helpers

import app.alarm.UserSession
import com.umeng.analytics.MobclickAgent
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import org.json.JSONObject

object TrackHelper {

    fun trackWithLabel(event: String, label: String) = track(event, mapOf("elabel" to label))

    /**
     * User attributes are added only when a session user exists. They overwrite caller keys with
     * the same names.
     */
    fun track(event: String, map: Map<String, String>) {
        val map1 = map.toMutableMap()
        UserSession.withUser {
            map1["vip"] = if (isVip) "0" else "1"
            map1["phone"] = if (isPhone == true) "0" else "1"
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

    /**
     * Empty names are skipped, and nothing is sent until the protocol is agreed.
     */
    fun trackIfAgreed(eventName: String?) {
        if (eventName.isNullOrEmpty()) return
        if (AppConfig.isAgreeProtocol.not()) return
        track(eventName, emptyMap())
    }
}

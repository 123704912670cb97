package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.configs.AppConfig

/** The web pages the "my" page links to, and the link type it opens them with. */
object LinkManager {
    val SETTING_CONTACT: String get() = AppConfig.fixedUrl("https://docs.example/agreement/?key=sleep_contact")
    val PRIVACY_POLICY_URL: String get() = AppConfig.fixedUrl("https://docs.example/agreement/?key=sleep_privacy")
    val USER_SERVICE: String get() = AppConfig.fixedUrl("https://docs.example/agreement/?key=sleep_user")
    const val TYPE_HEALTH_REPORT = "health_report"
}

/*
 * Carries a serializable configuration response of page addresses, contact fields and a
 * dormitory-creation type.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and uses the
 * default when it is missing from the input.
 */
@Serializable
data class ConfigResult(
    var id: Int?     = null,
    var qqGroup: String?     = null,
    var qqName: String?     = null,
    var statisticsUrl: String?     = null,
    var storeUrl: String?     = null,
    var widgetsUrl: String?     = null,
    var createDormitoryType: Int = 0,
    var vipDiscountPicture: String?     = null,
    var qaUrl: String?     = null,
    var sleepWeeklyUrl: String?     = null,
    // 电子木鱼页面
    val woodenFish: String = "",
    // 专注统计页面地址
    val focusStatisticalUrl: String = "",
    // 记录睡眠页面地址
    val recordingSleepUrl:String = "",
    // 退款挑战页面地址
    val refundChallengeUrl: String = ""
)

package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * weatherName has no default, so default Json decoding requires its key.
 */
@Serializable
data class WeatherResult(
    var tl: Double? = null, // 最低温
    var th: Double? = null, // 最高温
    var currentTemperature: Double? = null, // 当前 气温
    var weatherCode: Int? = null,// 天气状况
    var weatherName: String? // 天气名称
)

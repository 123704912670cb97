package com.solnevik.sleep.pages.sleep.modules

import app.alarm.DateUtils
import java.text.SimpleDateFormat

// The names the reward pop-up calls the shared date helper by.

val DateUtils.HOUR_MINUTE_FORMAT: SimpleDateFormat get() = hourMinuteFormat

/** Now, "yyyy-MM-dd HH:mm:ss", as the reward data request sends it. */
val DateUtils.currentTimestamps: String get() = getNowTimestamp()

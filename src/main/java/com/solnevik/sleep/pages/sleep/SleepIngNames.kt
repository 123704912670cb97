package com.solnevik.sleep.pages.sleep

import app.alarm.DateUtils
import app.alarm.UserSession
import com.solnevik.sleep.beans.resp.User
import java.text.SimpleDateFormat
import java.util.Calendar

// The names the sleeping pages call the shared date and user helpers by.

/** A "yyyy-MM-dd HH:mm:ss" time from the server in the given format ("" when absent). */
fun DateUtils.formatTime(value: String?, format: SimpleDateFormat): String =
    reformatDate(value, format, dateTimeFormat)

fun DateUtils.format(calendar: Calendar, format: SimpleDateFormat): String = formatDate(calendar, format)

fun DateUtils.now(): String = getNowTimestamp()

/** The day a recording belongs to, "yyyy-MM-dd". */
val DateUtils.dayFormat: SimpleDateFormat get() = dateFormat

fun UserSession.getUser(block: (User) -> Unit) = withUser(block)

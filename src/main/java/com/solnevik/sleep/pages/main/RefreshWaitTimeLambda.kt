/*
 * Fills the wait-time text from a target result. It compares the current time with the parsed real
 * start time and shows either the time already passed or the time left until bedtime. The time is
 * written as hours and two-digit minutes, in two differently colored spans.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.solnevik.sleep.beans.resp.TargetResult
import app.alarm.DateUtils
import span.SpanTextBuilder
import java.util.Calendar

internal class RefreshWaitTimeLambda(private val activity: MainNewActivity) : (TargetResult) -> Unit {
    override fun invoke(result: TargetResult) {
        val now = Calendar.getInstance()
        // Without a real start time, the text keeps whatever it showed before.
        val sleepStarTime = result.realStartTime ?: return
        val sleepTime = DateUtils.parseDate(sleepStarTime, DateUtils.dateTimeFormat)
        val timeSplit: List<Long>
        val headStr: String
        if (now.after(sleepTime)) {
            headStr = "睡眠时间已过去"
            timeSplit = DateUtils.splitDuration(sleepTime, now)
        } else {
            headStr = "距离就寝时间还有"
            timeSplit = DateUtils.splitDuration(now, sleepTime)
        }
        // The first split value is written as is before 小时, and the second is padded to two digits
        // before 分, so 7 and 5 give 7小时05分.
        val hm = String.format("%s小时%02d分", timeSplit[0], timeSplit[1])
        val view = activity.binding.tvWaitTime
        val builder = SpanTextBuilder()
        builder.append(
            headStr,
            ForegroundColorSpan(Color.parseColor("#6D574B"))
        )
        builder.append(hm, ForegroundColorSpan(Color.parseColor("#FFEAB5")))
        view.text = builder
    }
}

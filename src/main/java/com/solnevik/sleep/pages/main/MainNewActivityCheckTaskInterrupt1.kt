/*
 * Updates the leave-time label from a fetched TargetResult. In the leaving state it shows the
 * label with the duration between now and missingTime. Otherwise it hides the label and, if the
 * target is interrupted, posts the interruption inside a loading-wrapped launch.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import extensions.hide
import extensions.show
import java.util.Calendar
import spans.SpanTextBuilder
import app.alarm.DateUtils

internal class MainNewActivityCheckTaskInterrupt1(private val activity: MainNewActivity) :
    Function1<TargetResult, Unit> {
    override fun invoke(it: TargetResult) {
        if (it.isLeaving()) {
            try {
                // 如果是请假状态的话
                activity.binding.tvLeaveTime.show()
                val missingCalendar =
                    DateUtils.parseDate(it.missingTime!!, DateUtils.dateTimeFormat)
                val duration = DateUtils.splitDuration(Calendar.getInstance(), missingCalendar)
                activity.binding.tvLeaveTime.text =
                    SpanTextBuilder().apply {
                        append(
                            "请假卡生效中:",
                            ForegroundColorSpan(Color.parseColor("#6D574B"))
                        )
                        // Elements 0 and 1 of the split duration fill the format's two
                        // placeholders, in that order, in a second color.
                        append(
                            String.format(
                                "%s小时%s分",
                                duration[0],
                                duration[1]
                            ),
                            ForegroundColorSpan(Color.parseColor("#F69A9A"))
                        )
                    }
            } catch (e: Throwable) {
                NetHelper.handleError(e, true)
            }
        } else {
            activity.binding.tvLeaveTime.hide()
            if (it.isInterrupt()) {
                activity.launchWithLoadingActivity { activity.postTaskInterrupt() }
            }
        }
    }
}

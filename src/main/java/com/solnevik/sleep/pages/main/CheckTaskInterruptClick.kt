/*
 * Callback that updates the leave notice for a TargetResult. For a leaving result, it shows
 * tvLeaveTime with two colored spans: a label, then the time since missingTime in hours and
 * minutes. Otherwise it hides the notice, and for an interrupted task it runs the activity's
 * postTaskInterrupt under launchWithLoadingActivity.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import app.alarm.DateUtils
import app.binding.MainNewBinding
import span.SpanTextBuilder
import ext.gone
import extensions.visible
import java.util.Calendar

class CheckTaskInterruptClick(private val activity: MainNew2Activity) : (TargetResult) -> Unit {
    //判断任务是否被中断
    override fun invoke(result: TargetResult) {
        if (result.isLeaving()) {
            try {
                //展示离开提示
                val binding = activity.binding as MainNewBinding
                binding.tvLeaveTime.visible()
                // missingTime!! throws when null, and parse failures also land in the catch below;
                // tvLeaveTime is already visible by then and keeps its previous text.
                val dateold = DateUtils.parseDate(result.missingTime!!, DateUtils.dateTimeFormat)
                val dateNew = Calendar.getInstance()
                // Elements 0 and 1 of the list are used as the hour and minute values in the
                // format below.
                val listTime = DateUtils.splitDuration(dateNew, dateold)
                binding.tvLeaveTime.text = SpanTextBuilder().apply {
                    this.appendSpan(
                        activity.getString(R.string.leave_time) + ":",
                        ForegroundColorSpan(
                            Color.parseColor(
                                "#6D574B"
                            )
                        )
                    )
                    // For listTime values 2 and 15, the text reads 2, the hour string, 15, then
                    // the minute string.
                    this.appendSpan(
                        java.lang.String.format(
                            "%s" + activity.getString(R.string.hour) + "%s" + activity.getString(R.string.minute),
                            listTime[0],
                            listTime[1]
                        ), ForegroundColorSpan(Color.parseColor("#F69A9A"))
                    )
                }
            } catch (e: Throwable) {
                NetHelper.handleError(e, true)
            }
        } else {
            //隐藏展示离开提示
            val binding = activity.binding as MainNewBinding
            binding.tvLeaveTime.gone()
            if (result.isInterrupt()) {
                activity.launchWithLoadingActivity(false) { activity.postTaskInterrupt() }
            }
        }
        return
    }
}

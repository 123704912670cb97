/*
 * Fetches the customized sleep plan status on the IO dispatcher, stores it on the activity, and
 * rewrites the title and status TextViews inside the task card. Joined users see their stage and
 * total days highlighted, and everyone else sees fixed invitation text. A failure shows the
 * response message as a toast and leaves the card as it was.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.SleepTaskStatusResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spans.SpanTextBuilder
import extensions.toast
internal suspend fun MainNew2Activity.fetchSleepTaskStatus() {
    val res = withContext(Dispatchers.IO) {
        ApiHelper.getSleepApi().getCustomizedPlanStatus()
    }
    if (res.isFailure) {
        toast(res.msg)
        return
    }
    val result: SleepTaskStatusResult = checkNotNull(res.data)
    // The result is saved to the activity's sleepTaskStatus property, then read back into a
    // non-null local that the branches below use.
    sleepTaskStatus = result
    val sleepTaskStatus = this.sleepTaskStatus ?: return
    if (sleepTaskStatus.isJoined) {
        // Each lookup is null-safe, so if the card has no such TextView that update is skipped
        // instead of crashing.
        binding.taskCard.findViewById<TextView>(R.id.txt_join_plan_title)?.let {
            it.text = SpanTextBuilder().apply {
                append("定制睡眠计划", ForegroundColorSpan(Color.parseColor("#634F44")))
                append(
                    "【${sleepTaskStatus.getStageStr()}】",
                    ForegroundColorSpan(Color.parseColor("#FF9595"))
                )
            }
        }
        binding.taskCard.findViewById<TextView>(R.id.txt_join_plan_status)?.let {
            it.text = SpanTextBuilder().apply {
                append("已完成睡眠计划", ForegroundColorSpan(Color.parseColor("#634F44")))
                // The total day count sits between the fixed phrases in the highlight color.
                append(
                    "${sleepTaskStatus.totalDays}",
                    ForegroundColorSpan(Color.parseColor("#FF9595"))
                )
                append("天!点击查看计划!", ForegroundColorSpan(Color.parseColor("#634F44")))
            }
        }
    } else {
        binding.taskCard.findViewById<TextView>(R.id.txt_join_plan_title)?.let {
            it.text = SpanTextBuilder().apply {
                append("定制你的", ForegroundColorSpan(Color.parseColor("#634F44")))
                append("【专属睡眠计划】", ForegroundColorSpan(Color.parseColor("#FF9595")))
            }
        }

        binding.taskCard.findViewById<TextView>(R.id.txt_join_plan_status)?.let {
            it.text = "点击定制你的个性化专属睡眠计划!"
        }
    }
}

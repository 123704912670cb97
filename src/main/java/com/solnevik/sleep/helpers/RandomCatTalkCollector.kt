/*
 * Adds one "slept for N minutes" line to a shared list.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import app.alarm.DateUtils
import java.util.Calendar

/**
 * 收集猫猫说话的候选
 */
class RandomCatTalkCollector(val talkList: MutableList<String>) :
    Function1<TargetResult, Unit> {
    override fun invoke(result: TargetResult) {
        // If there is no sleep data or no start time, nothing is added.
        result.sleepData?.startTime?.let { startTime ->
            val sleepTime = DateUtils.parseDate(
                startTime,
                DateUtils.dateTimeFormat
            ).timeInMillis
            val nowTime = Calendar.getInstance().timeInMillis
            // Integer division truncates toward zero: starting at 23:00 and checking at 23:45:50
            // gives 2,750,000 ms, which becomes 2750 s and then 45 minutes.
            val duration = (nowTime - sleepTime) / 1000 / 60
            val tipSleep = App.get().resources.getString(R.string.tips_cat_sleeping_3)
            // The resource string is formatted with the minute count as a Long.
            talkList.add(String.format(tipSleep, duration))
        }
    }
}

/*
 * Chooses the start page once both guides are done. If the current time lies after two hours
 * before the target start time and no later than the end time, it returns to the sleep page.
 * Otherwise hours 7 to 19 switch the pager to page 1 and any other hour returns to the sleep page.
 */
package com.solnevik.sleep.pages.sleep

import app.alarm.DateUtils
import app.alarm.UserSession
import com.solnevik.sleep.pages.MainActivity
import java.util.Calendar

internal class InitDataAction(val fragment: SleepFragment) : (() -> Unit) {
    override fun invoke() {
        // A null current user makes both comparisons false, so without a user nothing changes.
        if (UserSession.getCurrentUser()?.canShowGuideOne() == false &&
            UserSession.getCurrentUser()?.canShowGuideTwo() == false
        ) {
            MainActivity.targetResult?.let {
                val startTimeStr = it.startTime
                val endTimeStr = it.endTime
                // If either time string is null or empty, no page change happens.
                if (!startTimeStr.isNullOrEmpty() && !endTimeStr.isNullOrEmpty()) {
                    val startTime = DateUtils.parseTodayTime(startTimeStr)
                    val endTime = DateUtils.parseEndTime(startTime, endTimeStr)
                    
                    // 获取当前时间
                    val currentTime = Calendar.getInstance()
                    
                    // 计算startTime减去2小时的时间
                    val startTimeMinus2Hours = startTime.timeInMillis - (2 * 60 * 60 * 1000)
                    
                    // 检查当前时间是否在(startTime-2小时, endTime]范围内
                    if ((startTimeMinus2Hours < currentTime.timeInMillis &&
                            currentTime.timeInMillis <= endTime.timeInMillis)
                    ) {
                        // The window is open at its start and closed at its end. For example, with
                        // a start of 23:00, a time of 21:00 exactly falls through to the hour
                        // check, while 21:01 lands here.
                        fragment.mainActivity?.backToSleepPage()
                    } else {
                        // 获取当前小时（24小时制）
                        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
                        
                        // 检查当前时间是否在7点到19点之间
                        if (currentHour < 20 && currentHour > 6) {
                            // 切换到第二页
                            fragment.mainActivity?.binding?.pager?.setCurrentItem(1)
                        } else {
                            // 在20-6点之间，显示睡眠页面
                            fragment.mainActivity?.backToSleepPage()
                        }
                    }
                }
            }
        }
    }
}

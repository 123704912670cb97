package com.solnevik.sleep.services

import org.greenrobot.eventbus.EventBus
import com.solnevik.sleep.helpers.SleepHelper
import java.util.TimerTask

/**
 * Run every second by SleepIngService to check whether the alarm should ring for the current
 * target, and to have the sleeping page refresh its stage.
 */
class SleepLoopTask(private val service: SleepIngService) : TimerTask() {

    override fun run() {
        SleepHelper.withTarget { targetResult ->
            SleepHelper.checkAlarmRing(targetResult)
        }
        EventBus.getDefault().post(service.refreshEvent)
    }
}

/*
 * Fetches the alarm list on the IO dispatcher; on failure it shows the message and stops,
 * otherwise it saves the alarms.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.event.UpdateAlarmEvent
import com.solnevik.sleep.helpers.SleepHelper
import messages.showMessage
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取闹钟列表
 */
suspend fun getAlarmClockList() {
    var result = withContext(Dispatchers.IO) {
        getAlarmClockListResult()
    }
    if (result.isFailure) {
        result.msg.showMessage()
        return
    }
    SleepHelper.saveAlarmClocks(result.data)
    // Posted after saving, so any subscriber reading the saved alarms sees the new list.
    EventBus.getDefault().post(UpdateAlarmEvent())
}

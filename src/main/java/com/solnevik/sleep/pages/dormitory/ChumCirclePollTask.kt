/*
 * Polls the chat activity for messages newer than the latest chat entry, either from a Timer
 * through run or by calling refreshLatest directly. Polling is skipped when there is no dormitory
 * id, no messages, no timestamp, or a send or load is in progress.
 */
package com.solnevik.sleep.pages.dormitory

import com.solnevik.sleep.beans.resp.DormitoryCircleResult.ChatData
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import java.util.TimerTask

class ChumCirclePollTask(val activity: ChumCircleActivity) : TimerTask() {

    override fun run() {
        // run is called on the timer's own thread, so the flag checks and the launch are moved to
        // the UI thread.
        activity.runOnUiThread {
            refreshLatest(activity)
        }
    }

    companion object {
        // Fetches messages newer than the latest chat entry while no send or load is running
        fun refreshLatest(activity: ChumCircleActivity) {
            activity.apply {
                val validDormitoryId = dormitoryId
                if (validDormitoryId.isNullOrEmpty()) return
                if (messages.isEmpty()) return
                if (sending.get()) {
                    return
                }
                if (loading.get()) {
                    return
                }
                // The timestamp of the last ChatData entry becomes the lower bound for refresh.
                val lastDate = (messages.last { it is ChatData } as ChatData).createTimeStr
                if (lastDate.isNullOrEmpty()) return
                launchWithLoadingActivity {
                    refresh(lastDate)
                }
            }
        }
    }
}

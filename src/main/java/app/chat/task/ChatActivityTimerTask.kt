/*
 * Timer tick for ChatActivity: it does nothing while the activity is paused, otherwise it posts
 * ChatActivityTimerTaskRunnable to the UI thread.
 */
package app.chat.task

import com.solnevik.sleep.pages.chat.ChatActivity
import java.util.TimerTask

class ChatActivityTimerTask(val activity: ChatActivity) : TimerTask() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun run() {
        if (activity.paused) return
        activity.runOnUiThread(ChatActivityTimerTaskRunnable(activity))
    }
}

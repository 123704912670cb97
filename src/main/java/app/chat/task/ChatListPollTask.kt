/*
 * Polling tick for ChatListActivity: it returns early while the activity is paused or its loading
 * flag is set, otherwise it posts ChatListActivityDispatchRunnable to the UI thread.
 */
package app.chat.task

import com.solnevik.sleep.pages.chat.ChatListActivity
import java.util.TimerTask

class ChatListPollTask(val activity: ChatListActivity) : TimerTask() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun run() {
        if (activity.paused || activity.loading.get()) return
        activity.runOnUiThread(ChatListActivityDispatchRunnable(activity))
    }
}

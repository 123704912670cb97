package app.chat.task

import com.solnevik.sleep.pages.chat.ChatActivity

/** The chat page's poll, run on the UI thread: loads the slips newer than the last one shown. */
class ChatActivityTimerTaskRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.refresh()
    }
}

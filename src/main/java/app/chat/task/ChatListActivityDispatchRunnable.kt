package app.chat.task

import com.solnevik.sleep.pages.chat.ChatListActivity

/** The chat list's poll, run on the UI thread: reloads the first page of slips. */
class ChatListActivityDispatchRunnable(private val activity: ChatListActivity) : Runnable {
    override fun run() {
        activity.loadData()
    }
}

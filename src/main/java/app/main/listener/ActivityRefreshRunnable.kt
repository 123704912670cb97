/*
 * Runnable that calls MainActivity.refreshUi on whichever thread runs it.
 */
package app.main.listener

import com.solnevik.sleep.pages.MainActivity

class ActivityRefreshRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.refreshUi()
    }
}

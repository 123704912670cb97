/*
 * TimerTask that moves to the UI thread to call refreshUi on each run.
 */
package app.main.listener

import com.solnevik.sleep.pages.MainActivity
import java.util.TimerTask

class UiRefreshTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(ActivityRefreshRunnable(activity))
    }
}

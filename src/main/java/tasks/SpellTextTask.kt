package tasks

import android.app.Activity
import android.widget.TextView
import app.countdown.SecondCountdownUpdater
import java.util.TimerTask

/**
 * The donate page's spell float: each run shows the time left until [endTime] on [textView],
 * on the UI thread (timer threads cannot touch views).
 */
class SpellTextTask(
    private val activity: Activity,
    private val endTime: String,
    private val textView: TextView
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(SecondCountdownUpdater(endTime, textView))
    }
}

/*
 * Each timer tick hands a SecondCountdownUpdater to the activity's UI thread, where the text view
 * may be changed.
 */
package app.countdown

import android.widget.TextView
import com.solnevik.sleep.pages.main.MainNewActivity
import java.util.TimerTask

class SecondCountdownTask(val activity: MainNewActivity, val time : String, val timeView : TextView) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(SecondCountdownUpdater(time, timeView))
    }
}

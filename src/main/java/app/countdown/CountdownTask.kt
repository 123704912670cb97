/*
 * Each timer tick hands a CountdownUpdater to the activity's UI thread, where the text view may be
 * changed.
 */
package app.countdown

import android.widget.TextView
import com.solnevik.sleep.pages.main.MainNew2Activity
import java.util.TimerTask

class CountdownTask(val activity: MainNew2Activity, val time : String, val timeView : TextView) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(CountdownUpdater(time, timeView))
    }
}

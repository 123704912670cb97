/*
 * Counts down five seconds, doing nothing on each one-second tick, then hides the cat tip in the
 * activity's hall view.
 */
package app.dismiss

import android.os.CountDownTimer
import com.solnevik.sleep.pages.hostel.DreamHostelActivity

class HostelTimer(private val activity: DreamHostelActivity) : CountDownTimer(5000, 1000) {
    override fun onTick(rest: Long) {}

    override fun onFinish() {
        activity.requireBinding().hallView.goneCatTip()
    }
}

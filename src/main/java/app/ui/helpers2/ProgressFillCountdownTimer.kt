/*
 * Advances a round progress bar by a fixed increment every 50 ms for the given duration, capped at
 * 100. The bar is set to 25 when the timer finishes.
 */
package app.ui.helpers2

import android.os.CountDownTimer
import com.solnevik.sleep.widgets.RoundProgressBar

class ProgressFillCountdownTimer(
    totalTime: Long,
    private val progressBar: RoundProgressBar,
    private val increment: Float
) : CountDownTimer(totalTime, 50L) {
    override fun onTick(millisUntilFinished: Long) {
        var next = progressBar.progressValue + increment
        // Clamps an overshoot such as 98 + 5 = 103 down to 100.
        if (next > 100f) next = 100f
        progressBar.progressValue = next
    }

    override fun onFinish() {
        progressBar.progressValue = 25f
    }
}

/*
 * Counts down one minute in one-second ticks, showing the remaining time as mm:ss on the preview
 * screen, and closes the activity when it finishes.
 */
package app.ui.helpers2

import android.os.CountDownTimer
import app.binding.DynamicBackgroundPreviewBinding
import com.solnevik.sleep.pages.sleep.DynamicBackgroundPreviewActivity

class PreviewCountdownTimer(
    private val activity: DynamicBackgroundPreviewActivity
) : CountDownTimer(60 * 1000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated, so 59,999 ms shows 00:59.
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        (activity.binding as DynamicBackgroundPreviewBinding).countdownText.text =
            String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    override fun onFinish() {
        activity.finish()
    }
}

/*
 * On each animation frame, treats the animated Int as a progress count, moves a calendar from the
 * start time forward by that count times duration seconds, and shows the result as hour-minute
 * text on the progress button together with the raw progress.
 */
package animation

import android.animation.ValueAnimator
import app.alarm.DateUtils
import com.solnevik.sleep.widgets.ProgressButton
import java.util.Calendar

class ProgressAnimatorUpdater(
    private val startCal: Calendar,
    private val duration: Long,
    private val progressButton: ProgressButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        val progressCalendar = DateUtils.copyCalendar(startCal)
        // With progress 3 and duration 60, the time shown is 180 seconds after startCal.
        progressCalendar.add(Calendar.SECOND, progress * duration.toInt())
        progressButton.progressText =
            DateUtils.formatDate(progressCalendar, DateUtils.hourMinuteFormat)
        progressButton.progress = progress
    }

}

package tasks

import app.alarm.DateUtils
import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import java.util.TimerTask

/**
 * Each run shows the time left until the red envelope's expirationTime as hours, minutes and
 * seconds on the dialog (on the main thread); once it has expired the dialog's timer is cancelled.
 */
class DetainmentTimerTask(
    private val dialog: DetainmentNewDialog,
    private val result: RetentionPopoverResult
) : TimerTask() {

    override fun run() {
        val expiration = result.expirationTime ?: return
        val end = DateUtils.parseDate(expiration, DateUtils.dateTimeFormat).timeInMillis
        val left = ((end - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        val binding = dialog.binding
        binding.root.post {
            binding.tvHour.text = String.format("%02d", left / 3600)
            binding.tvMinute.text = String.format("%02d", left % 3600 / 60)
            binding.tvSecond.text = String.format("%02d", left % 60)
        }
        if (left == 0L) {
            dialog.timer?.cancel()
        }
    }
}

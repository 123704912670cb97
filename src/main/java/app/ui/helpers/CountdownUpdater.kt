/*
 * Refreshes the hour, minute and third countdown fields of the order dialog from the gap between
 * now and a target time given as text. TickTask posts a new instance on each tick, so the time
 * text is parsed again every time.
 */
package app.ui.helpers

import app.alarm.DateUtils
import app.binding.SpellOrderBinding
import com.solnevik.sleep.dialogs.SpellOrderDialog
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar

class CountdownUpdater(val timeText: String, val dialog: SpellOrderDialog) : Runnable {
    override fun run() {
        try {
            val current = Calendar.getInstance()
            val target = DateUtils.parseDate(timeText, DateUtils.DATE_TIME_FORMAT)
            val splitInterval = DateUtils.splitDuration(current, target)
            val binding = dialog.binding as SpellOrderBinding
            // Index 1 and index 2 are padded to two digits, so 7 becomes "07"; index 0 is not
            // shown.
            binding.hourText.text = String.format("%02d", splitInterval[1])
            binding.minuteText.text = String.format("%02d", splitInterval[2])
            // Unlike the other two fields, the value at index 3 is divided by 100 and shown
            // without padding.
            binding.secondText.text = (splitInterval[3] / 100).toString()
        } catch (e: Throwable) {
            // Any failure in this tick, such as text that cannot be parsed or a binding of another
            // type, is reported, and the views keep their old values.
            NetHelper.reportError(e)
        }
    }
}

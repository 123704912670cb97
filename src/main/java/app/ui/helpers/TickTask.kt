/*
 * A TimerTask that, on each run, posts a CountdownUpdater for the given time text to the order
 * dialog's root view.
 */
package app.ui.helpers

import app.binding.SpellOrderBinding
import com.solnevik.sleep.dialogs.SpellOrderDialog
import java.util.TimerTask

class TickTask(val dialog: SpellOrderDialog, val dateStr: String) : TimerTask() {

    override fun run() {
        (dialog.binding as SpellOrderBinding).root
                .post(CountdownUpdater(dateStr, dialog))
    }
}

package tasks

import com.solnevik.sleep.pages.lodger.CheckInListDialog
import java.util.TimerTask

/**
 * The check-in list's once-a-second tick: rebinds the shown rows on the main thread so that each
 * lodger's countdown moves on (a row whose countdown ends reloads the list through its binder).
 */
class RefreshTask(private val dialog: CheckInListDialog) : TimerTask() {
    override fun run() {
        val view = dialog.view ?: return
        view.post { dialog.binding.listView.adapter?.notifyDataSetChanged() }
    }
}

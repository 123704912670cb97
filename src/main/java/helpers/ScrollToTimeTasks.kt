package helpers

import com.solnevik.sleep.dialogs.ChoiceTimeDialog
import me.simple.ui.WheelRecyclerView

/** Turns the hour wheel to the dialog's hour once the wheel holds its data. */
class ScrollToHourTask(
    private val hours: List<String>,
    private val dialog: ChoiceTimeDialog,
    private val wheel: WheelRecyclerView,
) : Runnable {
    override fun run() {
        val index = hours.indexOf(dialog.hour)
        if (index >= 0) wheel.scrollToPosition(index)
    }
}

/** Turns the minute wheel to the dialog's minute once the wheel holds its data. */
class ScrollToMinuteTask(
    private val minutes: List<String>,
    private val dialog: ChoiceTimeDialog,
    private val wheel: WheelRecyclerView,
) : Runnable {
    override fun run() {
        val index = minutes.indexOf(dialog.minute)
        if (index >= 0) wheel.scrollToPosition(index)
    }
}

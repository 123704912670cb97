package ui

import com.solnevik.sleep.services.FocusingService
import org.greenrobot.eventbus.EventBus
import java.util.TimerTask

/** Each tick of the focus timer tells the focus pages to refresh. */
class FocusingTimerTask(private val service: FocusingService) : TimerTask() {
    override fun run() {
        EventBus.getDefault().post(service.refreshEvent)
    }
}

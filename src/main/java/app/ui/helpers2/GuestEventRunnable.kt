/*
 * Posts a ReceiveLodgerEvent carrying the first guest of the stop-sleep details, or null when the
 * guest list is null or empty.
 */
package app.ui.helpers2

import events.EventBusHelper
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.beans.resp.StopSleepResult

class GuestEventRunnable(
    private val data: StopSleepResult.DetailsData
) : Runnable {
    override fun run() {
        EventBusHelper.post(ReceiveLodgerEvent(data.guest?.firstOrNull()))
    }
}

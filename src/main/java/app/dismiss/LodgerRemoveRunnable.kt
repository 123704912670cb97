/*
 * When run, it removes the given lodger view from the room fragment's lodger container.
 */
package app.dismiss

import com.solnevik.sleep.pages.hostel.RoomFragment
import com.solnevik.sleep.widgets.hostel.LodgerView

class LodgerRemoveRunnable(
    private val fragment: RoomFragment,
    private val view: LodgerView,
) : Runnable {
    override fun run() {
        fragment.requireBinding().lodgerContainer.removeView(view)
    }
}

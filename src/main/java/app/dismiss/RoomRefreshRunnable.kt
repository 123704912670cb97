/*
 * When run, it asks the room fragment to load its data if needed.
 */
package app.dismiss

import com.solnevik.sleep.pages.hostel.RoomFragment

class RoomRefreshRunnable(private val fragment: RoomFragment) : Runnable {
    override fun run() {
        fragment.loadDataIfNeeded()
    }
}

package app.login

import com.solnevik.sleep.pages.login.AreaCodeActivity

/** Puts the loaded groups' indexes on the side bar, in server order, and selects the first one. */
class AreaCodeScrollTask(val activity: AreaCodeActivity, val indexes: List<String>) : Runnable {
    override fun run() {
        val sideBar = activity.binding.sideBar
        sideBar.letters = indexes
        sideBar.selectedIndex = if (indexes.isEmpty()) -1 else 0
        sideBar.invalidate()
    }
}

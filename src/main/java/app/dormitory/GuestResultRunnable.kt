/*
 * Packages a screen and a result so that showAwardResult runs whenever this Runnable is executed.
 */
package app.dormitory

import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.pages.dormitory.OurDormitoryActivity

class GuestResultRunnable(val activity: OurDormitoryActivity, val result: GuestResult) : Runnable {
    override fun run() {
        activity.showAwardResult(result)
    }
}

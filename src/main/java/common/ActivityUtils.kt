package common

import android.app.Activity
import com.solnevik.sleep.pages.setting.LinkManager
import com.solnevik.sleep.pages.web.WebActivity

/** Pages the help screen opens. */
object ActivityUtils {
    /** The contact page, as the "my" page's "联系我们" row opens it. */
    fun openCustomerService(activity: Activity) {
        WebActivity.start(activity, LinkManager.SETTING_CONTACT, "联系我们")
    }
}

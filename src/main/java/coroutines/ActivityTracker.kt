package coroutines

import android.app.Activity
import java.lang.ref.WeakReference

/** What the float windows know of the app's activities: how many are started and the resumed one. */
object ActivityTracker {
    var activityCount = 0
    var topActivity: WeakReference<Activity>? = null
}

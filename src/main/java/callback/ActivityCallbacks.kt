package callback

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/** Reports the height of the activity's soft keyboard to the listener each time it changes (0 when it closes). */
object ActivityCallbacks {
    fun register(activity: Activity, listener: (Int) -> Unit) {
        KeyboardUtils.registerSoftInputChangedListener(activity) { listener(it) }
    }
}

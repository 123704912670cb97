package events

import android.app.Activity
import callback.ActivityCallbacks

/** An activity's soft-keyboard height reports, under the name the publish page registers its listener by. */
object EventBus {
    fun register(activity: Activity, listener: (Int) -> Unit) = ActivityCallbacks.register(activity, listener)
}

package androidx.appcompat.widget

import android.content.Context
import android.content.Intent

/**
 * The activity start the code calls.
 */
object ActivityStarter {

    /**
     * Starts the activity [target] from [context]; [name] is the parameter name the call site
     * checked for null.
     */
    @JvmStatic
    fun start(checked: Context, name: String, context: Context, target: Class<*>) {
        context.startActivity(Intent(context, target))
    }
}

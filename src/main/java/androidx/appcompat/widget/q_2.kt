package androidx.appcompat.widget

import android.content.Context
import android.content.Intent

/**
 * The activity start the code calls under this shortened name.
 */
object q_2 {

    /**
     * Starts the activity [target] from [context]; [name] is the parameter name the call site
     * checked for null.
     */
    @JvmStatic
    fun u(checked: Context, name: String, context: Context, target: Class<*>) {
        context.startActivity(Intent(context, target))
    }
}

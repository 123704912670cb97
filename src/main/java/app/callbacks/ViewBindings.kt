package app.callbacks

import android.view.View

/**
 * The binding view lookup (androidx.viewbinding.ViewBindings) under the name this package's
 * callers use.
 */
object ViewBindings {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}

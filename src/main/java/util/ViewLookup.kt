package util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view of a binding's layout by id under the binding root (androidx.viewbinding).
 */
object ViewLookup {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}

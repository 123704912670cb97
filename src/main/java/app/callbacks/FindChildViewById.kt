// androidx's binding lookup under the name this package's callers import.
package app.callbacks

import android.view.View
import androidx.viewbinding.ViewBindings

fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

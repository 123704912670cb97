// The shared util.ViewLookup lookup under the name this package's callers import.
package util

import android.view.View

fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewLookup.findChildViewById(rootView, id)

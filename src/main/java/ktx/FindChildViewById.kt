// The shared util.ViewLookup lookup under the name this package's callers import.
package ktx

import android.view.View

fun <T : View> findChildViewById(rootView: View, id: Int): T? = util.ViewLookup.findChildViewById(rootView, id)

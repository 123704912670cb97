// The shared util.ViewLookup under the name this package's callers import.
package app.callbacks

typealias ViewFinder = util.ViewLookup

typealias BindingUtils = util.ViewLookup

fun <T : android.view.View> findChildViewById(rootView: android.view.View, id: Int): T? =
    util.ViewLookup.findChildViewById(rootView, id)

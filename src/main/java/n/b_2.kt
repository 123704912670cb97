package n

import android.view.View

/**
 * The binding view lookup (util.ViewLookup) under the shortened name the code calls.
 */
object b_2 {

    @JvmStatic
    fun X0(rootView: View, id: Int): View? = util.ViewLookup.findChildViewById(rootView, id)
}

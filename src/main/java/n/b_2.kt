package n

import android.view.View

/**
 * The binding view lookup (util.ViewLookup) under the shortened name the code calls.
 */
object b_2 {

    @JvmStatic
    fun <T : View> X0(rootView: View, id: Int): T? = util.ViewLookup.findChildViewById(rootView, id)
}

package app.callbacks

import android.content.Context
import android.view.View
import coil.Coil
import coil.ImageLoader

/**
 * The helpers the code calls under this shortened name: the binding view lookup
 * (util.ViewLookup) and coil's image loader.
 */
object b_2 {

    @JvmStatic
    fun <T : View> X0(rootView: View, id: Int): T? = util.ViewLookup.findChildViewById(rootView, id)

    @JvmStatic
    fun p1(context: Context): ImageLoader = Coil.imageLoader(context)

    /** The drawable of a lodger's check-in config, see ViewBindings.configImageRes. */
    fun c1(configName: String?): Int = ViewBindings.configImageRes(configName)
}

/*
 * Binds a String item to a square image cell in a list. createBinding inflates the cell layout and
 * throws if the image child is missing. convert then loads the string with Coil into that image,
 * rounding each corner by 10 dp.
 */
package app.ui.imagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.solnevik.sleep.base.ViewBindingItemBinder
import app.binding.SquareImageBinding
import me.simple.ui.SquareImageView
import density.DensityUtils
class ImageItemDelegate : ViewBindingItemBinder<String, SquareImageBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SquareImageBinding {
        val view = inflater.inflate(2131493300, parent, false)
        val ivItem = ViewBindings.findChildViewById<SquareImageView>(view, 2131296995)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296995)
            )
        // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return SquareImageBinding(view as ConstraintLayout, ivItem)
    }

    override fun convert(holder: BindingViewHolder, binding: SquareImageBinding, item: String) {
        with(binding) {
            with(ivItem) {
                load(item) {
                    // The radius is converted from dp using the root view, so the rounding scales
                    // with screen density.
                    val radius = DensityUtils.dp2px(root, 10F)
                    transformations(
                        RoundedCornersTransformation(radius, radius, radius, radius)
                    )
                }
            }
        }

    }
}

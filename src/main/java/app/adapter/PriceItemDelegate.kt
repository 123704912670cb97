/*
 * Shows price options as list rows. inflateBinding inflates the row and checks for its container,
 * picture and two text views, and bindItem fills them from one FocusCardInfoResult.PriceData. The
 * selected state is shown only by swapping the container's background drawable. Showing a
 * different selection therefore needs the items' isSelect values changed and the rows bound again.
 */
package app.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PriceItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.widgets.textview.XLTextView
import coil.request.ImageRequest
import coil.Coil

class PriceItemDelegate : ViewBindingItemBinder<FocusCardInfoResult.PriceData, PriceItemBinding>() {

    /**
     * Looks up each required child in turn; id always holds the view being checked, so the
     * exception names the first one missing.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PriceItemBinding {
        val view = inflater.inflate(2131493245, parent, false)
        var id = 2131296852
        val clItem = ViewBindings.findChildViewById(view, 2131296852) as ConstraintLayout?
        if (clItem != null) {
            id = 2131296995
            val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
            if (ivItem != null) {
                id = 2131297813
                val tvName = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                if (tvName != null) {
                    id = 2131297893
                    val tvPrice = ViewBindings.findChildViewById(view, 2131297893) as XLTextView?
                    if (tvPrice != null) {
                        return PriceItemBinding(view as ConstraintLayout, clItem, ivItem, tvName, tvPrice)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: PriceItemBinding,
        item: FocusCardInfoResult.PriceData
    ) {
        // Load the picture into the image view
        val ivItem = binding.ivItem
        val imageLoader = Coil.imageLoader(ivItem.context)
        val builder = ImageRequest.Builder(ivItem.context)
        builder.data(item.picture)
        builder.target(ivItem)
        imageLoader.enqueue(builder.build())
        // Puts the yuan sign before whatever item.price formats as, so a price of 30 shows as ¥30;
        // the named argument selects Kotlin's String.format(format, vararg args).
        binding.tvPrice.text = String.format(format = "¥%s", item.price)
        // %s turns a null name into the text "null".
        binding.tvName.text = String.format("%s", item.name)
        // isSelect true picks one background drawable and false the other, so each bind fully sets
        // the container's selection look.
        binding.clItem.setBackgroundResource(if (item.isSelect) 2131230969 else 2131230968)
    }
}

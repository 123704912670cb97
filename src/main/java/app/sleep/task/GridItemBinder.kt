/*
 * Binds a SleepTaskGridItem to a single text cell. It applies the item's text and color plus the
 * vertical padding given to the binder's constructor, so every cell from one binder instance has
 * the same padding.
 */
package app.sleep.task

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.SleepTaskGridItem
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.XLTextItemBinding

class GridItemBinder(val padding: Float) : ViewBindingItemBinder<SleepTaskGridItem, XLTextItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): XLTextItemBinding {
        val view = inflater.inflate(2131493408, parent, false)
        val text = ViewBindings.findChildViewById<XLTextView>(view, R.id.tv_index)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_index))
        return XLTextItemBinding(view as ConstraintLayout, text)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: XLTextItemBinding,
        item: SleepTaskGridItem,
    ) {
        binding.text.apply {
            val paddingDp = padding
            // setPadding takes pixels, so padding is used as a pixel count, and toInt truncates;
            // for example, 12.7 becomes 12. Left and right padding are reset to 0 on every bind.
            setPadding(0, paddingDp.toInt(), 0, paddingDp.toInt())
            text = item.itemText
            setTextColor(item.itemColor)
        }
    }
}

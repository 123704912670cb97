/*
 * Binds one selectable icon cell. inflateBinding wires the main and corner image views into a
 * TwoIconBinding and throws a NullPointerException naming any id missing from the layout. bind
 * loads the item's image from its value with Coil and marks selection through the corner icon.
 */
package app.focus

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.FocusTitleResult
import app.ui.base.BindingViewHolder
import app.binding.TwoIconBinding

class TitleIconDelegate : ViewBindingItemBinder<FocusTitleResult.IconData, ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.title_layout, parent, false)
        val ivItem = ViewBindings.findChildViewById(view, R.id.iv_item) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.iv_item)))
        val ivRightIcon = ViewBindings.findChildViewById(view, R.id.iv_right_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.iv_right_icon)))
        // The root must be a ConstraintLayout, or this cast fails.
        return TwoIconBinding(view as ConstraintLayout, ivItem, ivRightIcon)
    }

    override fun bind(holder: BindingViewHolder, binding: ViewBinding, item: FocusTitleResult.IconData) {
        binding as TwoIconBinding
        val data = item as FocusTitleResult.IconData
        binding.ivItem.load(data.value)
        // Resource id 0 clears the corner image, so an unselected item bound into a cell that last
        // showed a selected one loses the red mark.
        binding.secondIcon.setImageResource(if (data.isSelect) R.drawable.red_selected else 0)
    }
}

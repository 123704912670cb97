/*
 * Renders each Float item as a row whose only role is its height. inflateBinding inflates a fixed
 * layout into a root-only binding, and bindItem writes the item value into the row's layout height
 * in pixels.
 */
package app.ui.height

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RootOnlyThreeBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import java.util.Objects

class HeightAdapter : ViewBindingItemBinder<Float, RootOnlyThreeBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): RootOnlyThreeBinding {
        val view = layoutInflater.inflate(2131493440, parent, false)
        Objects.requireNonNull(view, "rootView")
        return RootOnlyThreeBinding(view as ConstraintLayout)
    }

    override fun bindItem(holder: BindingViewHolder, binding: RootOnlyThreeBinding, item: Float) {
        val params = holder.itemView.layoutParams
        // toInt truncates, so an item of 48.9f gives a height of 48 px; assigning layoutParams
        // back makes the view take the new height.
        params.height = item.toInt()
        holder.itemView.layoutParams = params
    }
}

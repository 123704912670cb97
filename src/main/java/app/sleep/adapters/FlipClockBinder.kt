/*
 * Builds and binds the flip clock row for FlipClockTheme items. inflateBinding wraps the inflated
 * root and its FlipClockView in FlipClockBinding, and throws NullPointerException naming the id
 * when that child is absent. bindItem applies the item as the clock's theme and then starts or
 * stops the clock by the running flag fixed at construction.
 */
package app.sleep.adapters

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FlipClockBinding
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.widgets.flip.FlipClockView
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding

//翻牌
class FlipClockBinder(val running: Boolean = false) : ViewBindingItemBinder<FlipClockTheme, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493307, parent, false)
        val clockView = ViewBindings.findChildViewById<FlipClockView>(view, 2131296641)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296641))
        return FlipClockBinding(view as ConstraintLayout, clockView)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: FlipClockTheme) {
        binding as FlipClockBinding
        item as FlipClockTheme
        // The theme is set on every bind, so a recycled row drops the theme of its previous item
        // before the clock is started or stopped.
        binding.clockView.setTheme(item)
        if(running){
            binding.clockView.start()
        }else{
            binding.clockView.stop()
        }
    }
}

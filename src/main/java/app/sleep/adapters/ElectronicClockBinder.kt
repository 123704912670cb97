/*
 * Builds and binds the list row that shows an ElectronicClockView for FlipClockTheme items.
 * inflateBinding inflates the row layout and wraps its ConstraintLayout root and clock child in
 * ElectronicClockBinding. bindItem casts the generic binding back to that type and starts or stops
 * the clock according to the running flag.
 */
package app.sleep.adapters

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ElectronicClockBinding
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.widgets.flip.ElectronicClockView
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding

//电子时钟
class ElectronicClockBinder(val running: Boolean = false) : ViewBindingItemBinder<FlipClockTheme, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing false keeps the inflated view unattached while still using parent to build its
        // layout params, so attaching is left to the caller.
        val view = inflater.inflate(2131493304, parent, false)
        val electronicClock = ViewBindings.findChildViewById<ElectronicClockView>(view, 2131296641)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296641))
        return ElectronicClockBinding(view as ConstraintLayout, electronicClock)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: FlipClockTheme) {
        binding as ElectronicClockBinding
        item as FlipClockTheme
        // running is a val set at construction, so every row this binder binds gets the same start
        // or stop call; switching needs a new binder.
        if(running){
            binding.electronicClock.start()
        }else{
            binding.electronicClock.stop()
        }
    }
}

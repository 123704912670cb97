/*
 * Builds and binds the neon clock row for FlipClockTheme items. inflateBinding wraps the inflated
 * ConstraintLayout root and its NeonClockView in NeonClockBinding, throwing NullPointerException
 * with the resource name when that child is absent. bindItem casts the binding back and branches
 * on the running flag fixed at construction.
 */
package app.sleep.adapters

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NeonClockBinding
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.widgets.flip.NeonClockView
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding
import java.util.Objects

//霓虹灯
class NeonClockBinder(val running: Boolean = false) : ViewBindingItemBinder<FlipClockTheme, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493352, parent, false)
        val neonClock = ViewBindings.findChildViewById<NeonClockView>(view, 2131296641)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296641))
        return NeonClockBinding(view as ConstraintLayout, neonClock)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: FlipClockTheme) {
        binding as NeonClockBinding
        item as FlipClockTheme
        if(running){
            Objects.requireNonNull(binding.neonClock)
        }else{
            // resetImages runs before start on every bind that takes this branch, so start works
            // on images reset in this same bind, also when the row is recycled.
            binding.neonClock.resetImages()
            binding.neonClock.start()
        }
    }
}

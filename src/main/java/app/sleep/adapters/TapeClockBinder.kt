/*
 * Builds and binds the tape clock row for FlipClockTheme items. inflateBinding inflates the
 * layout, requires the clock child view and wraps it with the ConstraintLayout root in
 * TapeClockBinding. bindItem casts the binding back and starts the clock when running is true or
 * stops it otherwise.
 */
package app.sleep.adapters

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TapeClockBinding
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.widgets.flip.TapeClockView
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding

//卷纸
class TapeClockBinder(val running: Boolean = false) : ViewBindingItemBinder<FlipClockTheme, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing false keeps the inflated view unattached while parent still supplies its layout
        // params; attaching is left to the caller.
        val view = inflater.inflate(2131493426, parent, false)
        val tapeClock = ViewBindings.findChildViewById<TapeClockView>(view, 2131296641)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296641))
        return TapeClockBinding(view as ConstraintLayout, tapeClock)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: FlipClockTheme) {
        binding as TapeClockBinding
        item as FlipClockTheme
        // running is a val, so every row this binder binds gets the same call; changing it needs a
        // new binder instance.
        if(running){
            binding.tapeClock.start()
        }else{
            binding.tapeClock.stop()
        }
    }
}

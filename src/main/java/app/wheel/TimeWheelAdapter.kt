/*
 * Binds strings to wheel rows: b inflates a row and wraps its text view in a holder, and a sets
 * that view's text.
 */
package app.wheel

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableLayoutBinding
import me.simple.ui.WheelRecyclerView

class TimeWheelAdapter : WheelRecyclerView.c_2<String, TimeWheelAdapter.TimeTextViewHolder>() {
    override fun b(parent: ViewGroup): TimeTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493399, parent, false)
        val textView = ViewBindings.findChildViewById(view, 2131297813) as TextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131297813)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the root of the row layout to be a ConstraintLayout.
        return TimeTextViewHolder(SwitchableLayoutBinding(view as ConstraintLayout, textView, 0))
    }

    override fun a(holder: TimeTextViewHolder, value: String) {
        holder.binding.msg.text = value
    }

    class TimeTextViewHolder(val binding: SwitchableLayoutBinding) : RecyclerView.ViewHolder(binding.rootView)
}

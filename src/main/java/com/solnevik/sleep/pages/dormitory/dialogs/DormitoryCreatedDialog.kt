/*
 * Shows a dialog that cannot be cancelled, whose button counts down once per second and only
 * becomes clickable after five seconds. initViews starts the chain of delayed checkTimer calls,
 * and each call relabels the button and schedules the next one. When the count reaches zero, the
 * chain stops and a click handler that dismisses the dialog is attached.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.XLTextCardBinding
import extensions.onClick
class DormitoryCreatedDialog(context: Context) : BaseBindingDialog<XLTextCardBinding>(context) {

    /**
     * Seconds left before the button becomes clickable. The first tick comes one second after
     * initViews and lowers this to 4, so the first label shows 4s and the final state arrives on
     * the fifth tick.
     */
    private var countdown = 5
    override fun initViews() {
        // The dialog cannot be cancelled, so the click handler attached when the countdown ends is
        // the only path in this code that dismisses it.
        setCancelable(false)

        binding.root.postDelayed(::checkTimer, 1000)
    }

    override fun createBinding(): XLTextCardBinding {
        val view: View = layoutInflater.inflate(R.layout.dialog_dormitory_created, null, false)
        var id = R.id.cl_content
        // The cl_content lookup is only a presence check. The id variable keeps the last id looked
        // up, so the exception names whichever required view was missing.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.text
            val text = ViewBindings.findChildViewById<XLTextView>(view, id)
            if (text != null) {
                return XLTextCardBinding(view as ConstraintLayout, text)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun checkTimer() {
        // A count of zero or below ends the chain without posting again. Any positive value shows
        // the remaining seconds on the disabled-style background and schedules the next tick.
        countdown--

        if (countdown <= 0) {
            binding.text.text = String.format("进入我的寝室")
            binding.text.setBackgroundResource(R.drawable.bg_radius_22_4361B7)
            binding.text.onClick { dismiss() }
        } else {
            binding.text.text = String.format("进入我的寝室(${countdown}s)")
            binding.text.setBackgroundResource(R.drawable.bg_radius_22_D7D7D7)
            binding.root.postDelayed(::checkTimer, 1000)
        }
    }
}

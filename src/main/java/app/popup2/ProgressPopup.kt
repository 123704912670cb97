package app.popup2

import androidx.viewbinding.ViewBindings
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressItemBinding
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.widgets.progress.NumberProgressBar
import com.solnevik.sleep.widgets.textview.XLTextView

class ProgressPopup(context: Context) : BaseBindingDialog<ProgressItemBinding>(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var mode = DEFAULT_INDEX

    private var isShowing = false

    /** Set by the page once its work is done: the bar then runs on to 100 and the popup closes. */
    var isFinished: Boolean
        get() = isShowing
        set(value) { isShowing = value }

    /**
     * One step of the bar. It keeps stepping while the work is finished, or below 55 while it is
     * not; at 100 the popup closes.
     */
    val onStartAction: Runnable = object : Runnable {
        override fun run() {
            if (isShowing || mode < 55) {
                // One step per 30 ms, so going from 0 to 100 takes about 3 seconds.
                if (mode >= 100) {
                    binding.root.removeCallbacks(this)
                    dismiss()
                } else {
                    mode += 1
                    binding.progress.progress = mode
                    binding.root.postDelayed(this, 30L)
                }
            }
        }
    }

    override fun createBinding(): ProgressItemBinding {
        // Inflated with no parent, so no container's layout params are applied to the root.
        val view = layoutInflater.inflate(2131493106, null, false)
        // id of the child currently looked up, reported when it is missing
        var id = 2131297321
        val progressBar = ViewBindings.findChildViewById(view, id) as NumberProgressBar?
        if (progressBar != null) {
            // The id is switched before the second lookup so the exception names whichever child
            // is actually missing.
            id = 2131297970
            if ((ViewBindings.findChildViewById(view, id) as XLTextView?) != null) {
                // The text view is only checked for presence; the binding keeps just the root and
                // the progress bar.
                return ProgressItemBinding(view as ConstraintLayout, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        with(binding) { }
    }
}

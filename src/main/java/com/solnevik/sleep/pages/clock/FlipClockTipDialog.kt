/*
 * Shows a full-screen tip dialog whose text is two numbered paragraphs, built segment by segment
 * in two colours, and which only the close icon dismisses. createBinding inflates the layout and
 * checks that each required child view exists before it wraps the root in an ImageTextViewBinding.
 * initViews then uses that binding to set the status bar, fill the text and wire the close click.
 * The window size overrides make the dialog fill the screen in both directions.
 */
package com.solnevik.sleep.pages.clock

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.widgets.textview.MWTextView
import app.binding.ImageTextViewBinding
import extensions.click
import span.SpanTextBuilder
import statusbar.setLightStatusBar
import app.ui.base.BaseBindingDialog

class FlipClockTipDialog(context: Context) : BaseBindingDialog<ImageTextViewBinding>(context) {
    override fun initViews() {
        // Back presses and taps outside the dialog cannot close it, so the ivClose click below is
        // the way out.
        setCancelable(false)
        // The window is nullable, and the status bar call is skipped when there is no window.
        window?.let { setLightStatusBar(it, false) }
        // Body text uses textColor1 and the key phrases use textColor2, so every segment carries
        // its own ForegroundColorSpan and the two colours alternate.
        val textColor1 = Color.parseColor("#6F594C")
        val textColor2 = Color.parseColor("#8A92DC")
        val spanTextBuilder = SpanTextBuilder().apply {
            appendSpan("1.在沉浸模式下,手机将变为时钟，手机可以", ForegroundColorSpan(textColor1))
            appendSpan("变为床头闹钟/专注时钟", ForegroundColorSpan(textColor2))
            appendSpan("等。", ForegroundColorSpan(textColor1))
            // This plain newline, with no colour span, splits item 1 from item 2.
            append("\n")
            appendSpan("2.沉浸模式下将会有", ForegroundColorSpan(textColor1))
            appendSpan("更精准的闹钟", ForegroundColorSpan(textColor2))
            appendSpan("提示,搭配沉浸音效还可以体验独有的", ForegroundColorSpan(textColor1))
            appendSpan("学习办公空间", ForegroundColorSpan(textColor2))
            appendSpan("。", ForegroundColorSpan(textColor1))
        }
        binding.ivClose.click {
            dismiss()
        }
        binding.textView.text = spanTextBuilder
    }

    override fun createBinding(): ImageTextViewBinding {
        val view = layoutInflater.inflate(2131493091, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = 2131296653
        // This ConstraintLayout is only checked for presence and is not kept in the binding, and
        // the MWTextView below is treated the same way.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
            id = 2131296912
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
            if (ivClose != null) {
                id = 2131297772
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131297772)
                if (textView != null) {
                    id = 2131297970
                    if (ViewBindings.findChildViewById<MWTextView>(view, 2131297970) != null) {
                        return ImageTextViewBinding(view as ConstraintLayout, ivClose, textView)
                    }
                }
            }
        }
        // Only the first missing child is reported: if ivClose is absent, id still holds
        // 2131296912 from just before that lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * MATCH_PARENT for both width and height lets the dialog cover the whole window.
     */
    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}

/*
 * Makes a link in the agreement dialog's text that opens the privacy policy page in the dialog's
 * hosting activity, without an underline.
 */
package app.ui.helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.solnevik.sleep.dialogs.AgreementDialog
import com.solnevik.sleep.pages.web.WebActivity

/**
 * 自定义点击Spannable
 */
class PolicySpan(val dialog: AgreementDialog) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // The parent call applies the default link styling first, so clearing the underline
        // afterwards keeps the link colour but removes the underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        WebActivity.openPrivacyPolicy(dialog.requireActivity())
    }
}

/*
 * Shows a two-text content layout inside the base dialog: the layout is inflated lazily against
 * the base binding's root and attached in onViewCreated, after which onShow runs.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import app.binding.XlTextPairTwoBinding

class CommonAlertDialog : TopCatDialogView() {

    val contentBinding: XlTextPairTwoBinding by lazy {
        XlTextPairTwoBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addContent(contentBinding)
        // Invoked after addContent, so the callback can set texts on views that are already
        // attached.
        onShow?.invoke()
    }

    /** Runs once the views exist, for callers that fill the dialog after show(). */
    var onShow: (() -> Unit)? = null

    fun setTitle(title: CharSequence?) {
        contentBinding.secondText.text = title
    }

    fun setContent(content: CharSequence) {
        contentBinding.firstText.text = content
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

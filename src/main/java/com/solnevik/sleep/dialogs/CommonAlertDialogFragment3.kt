/*
 * Attaches a lazily inflated TextXlText layout through addContent in onViewCreated; there are no
 * setters here, so callers write textView and xlTextView directly through contentBinding.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import app.binding.TextXlTextBinding

class CommonAlertDialogFragment3 : TopCat2DialogFragment() {

    val contentBinding: TextXlTextBinding by lazy {
        TextXlTextBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addContent(contentBinding)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Attaches a lazily inflated two-text layout through the base class's addContent in onViewCreated;
 * callers fill its texts directly through contentBinding.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import app.binding.XlTextPairBinding

class CommonAlertDialogFragment2 : TopCat2DialogFragment() {

    val contentBinding: XlTextPairBinding by lazy {
        XlTextPairBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addContent(contentBinding)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

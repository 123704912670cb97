/*
 * Callback that passes a selected code to the decor dialog's removeUsedByCode.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.pages.hostel.dialogs.DecorDialog

class DecorCodeSelectAction(private val dialog: DecorDialog) : (String) -> Unit {
    override fun invoke(code: String) {
        dialog.removeUsedByCode(code)
    }
}

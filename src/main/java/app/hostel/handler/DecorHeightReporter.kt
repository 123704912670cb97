/*
 * Runnable that hands the dialog's contentView height, read when it runs, to onIndexChanged; it
 * does nothing when that callback is null.
 */
package app.hostel.handler

import app.binding.DecorDialogBinding
import com.solnevik.sleep.pages.hostel.dialogs.DecorDialog

class DecorHeightReporter(
    private val dialog: DecorDialog,
    private val binding: DecorDialogBinding
) : Runnable {

    override fun run() {
        dialog.onIndexChanged?.invoke(binding.contentView.height)
    }
}

// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("FragmentsHelpers")

package fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

/** Shows the dialog at once, so the caller can fill its views right after (once state is saved, as ViewUtils does). */
fun DialogFragment?.showDialog(manager: FragmentManager?, tag: String? = null) {
    if (this == null || manager == null) return
    if (manager.isStateSaved) ViewUtils.showDialog(this, manager, tag) else showNow(manager, tag ?: javaClass.simpleName)
}

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

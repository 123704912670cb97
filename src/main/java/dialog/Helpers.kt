// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DialogHelpers")

package dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

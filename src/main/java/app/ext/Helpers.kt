// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("AppExtHelpers")

package app.ext

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun TextView?.setColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setColorHexOf")
fun setColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

/** The code button's text colour for its state ("#6F594C" ready, "#C1BFB8" counting down). */
fun TextView?.setSolidColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ColorsHelpers")

package colors

import android.widget.TextView
import app.util.ViewUtils

fun TextView?.setTextColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setTextColorOf")
fun setTextColor(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun TextView?.setTextColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setTextColorHexOf")
fun setTextColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

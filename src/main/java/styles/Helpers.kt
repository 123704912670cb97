// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("StylesHelpers")

package styles

import android.widget.TextView
import app.util.ViewUtils

fun TextView?.applyTextColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("applyTextColorOf")
fun applyTextColor(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

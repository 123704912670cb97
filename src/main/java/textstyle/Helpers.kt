// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("TextstyleHelpers")

package textstyle

import android.widget.TextView
import app.util.ViewUtils

fun TextView?.setCommonTextStyle(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setCommonTextStyleOf")
fun setCommonTextStyle(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

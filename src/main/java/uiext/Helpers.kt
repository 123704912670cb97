// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UiextHelpers")

package uiext

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun View?.bindClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.bindClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("bindClickView")
fun bindClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("KtxHelpers")

package ktx

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.ViewUtils

fun Fragment.requestFragmentActivity(): FragmentActivity = requireActivity()

fun Dialog.requestFragmentActivity(): FragmentActivity = ViewUtils.findActivity(context) as FragmentActivity

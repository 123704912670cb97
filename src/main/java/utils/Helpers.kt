// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UtilsHelpers")

package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

/**
 * Converts dp to pixels as a Float: the receiver goes to DensityUtils as its context, and any
 * Number becomes a Float first, so 16 and 16.0 give the same result.
 */
fun Any?.dpFloat(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpFloatWith")
fun dpFloat(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

/**
 * Throttled click; the default of 500 goes to ViewUtils, while the listener form below leaves the
 * interval to ViewUtils' own default.
 */
fun View?.setAntiShakeClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setAntiShakeClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setAntiShakeClickView")
fun setAntiShakeClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

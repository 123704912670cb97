// Stand-in for simplepeng's ktx library (not served): the view, size and text extensions the app calls.
package me.simple.ktx

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import java.security.MessageDigest

private const val SINGLE_CLICK_INTERVAL = 500L

/** A click listener that ignores taps coming within 500 ms of the last one. */
fun View.singleClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= SINGLE_CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Resources.dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

fun Resources.sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)

@JvmName("contextDp2px")
fun Context.dp2px(dp: Float): Float = resources.dp2px(dp)

fun Context.sp2px(sp: Float): Float = resources.sp2px(sp)

fun View.dp2px(dp: Float): Float = resources.dp2px(dp)

fun View.sp2px(sp: Float): Float = resources.sp2px(sp)

fun dp2px(context: Context, dp: Float): Float = context.resources.dp2px(dp)

/** Lower-case hex MD5 of the UTF-8 bytes. */
fun String.getMd5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

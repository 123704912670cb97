package display

import android.content.res.Resources

/** The screen's size in pixels. */
object DisplaySize {
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}

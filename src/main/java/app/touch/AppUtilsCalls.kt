/*
 * Holds no state. Each static method forwards to the app.touch Canvas extensions, to
 * app.touch.requestPermissions, or to ViewUtils, so Java callers can write AppUtils.name(...).
 */
package app.touch

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.util.ViewUtils

/**
 * The helpers of AppUtils.kt and app.util.ViewUtils, for the callers that call them on this name.
 */
object AppUtils {

    @JvmStatic
    fun drawTextAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint, textAlign: Paint.Align) =
        canvas.drawTextAligned(text, x, y, paint, textAlign)

    @JvmStatic
    fun drawTextCentered(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) =
        canvas.drawTextCentered(text, x, y, paint)

    /**
     * The qualified name is needed because an unqualified call would resolve to this same method.
     */
    @JvmStatic
    fun requestPermissions(permissions: Array<String>, onDenied: () -> Unit, onGranted: () -> Unit) =
        app.touch.requestPermissions(permissions, onDenied, onGranted)

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) = ViewUtils.setTopMargin(view, topMargin)

    @JvmStatic
    fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

    @JvmStatic
    fun vibrate(milliseconds: Long) = ViewUtils.vibrate(milliseconds)
}

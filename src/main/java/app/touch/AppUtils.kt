/*
 * Holds small shared helpers. One draws canvas text vertically centred on a point with a chosen
 * horizontal alignment. Another builds a JSONObject from key-value pairs. A permission wrapper
 * runs the caller's callbacks and also records permanently denied permissions through
 * PermissionHelper.
 */
package app.touch

import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.helpers.PermissionHelper
import org.json.JSONObject

fun Canvas.drawTextAligned(
    text: String, x: Float, y: Float, paint: Paint, textAlign: Paint.Align
) {
    // The paint's alignment is saved here and restored after drawing, so the shared Paint keeps
    // its original alignment for later callers.
    val curTextAlign = paint.textAlign
    val fontMetric = paint.fontMetrics
    // Baseline that centers the text vertically on y
    val baseY = (fontMetric.descent - fontMetric.ascent) / 2 - fontMetric.descent + y
    paint.textAlign = textAlign
    drawText(text, x, baseY, paint)
    paint.textAlign = curTextAlign
}

fun Canvas.drawTextCentered(text: String, x: Float, y: Float, paint: Paint) {
    return drawTextAligned(text, x, y, paint, Paint.Align.CENTER)
}

/**
 * Pairs are put in order, so a repeated key keeps the last value because put overwrites the
 * earlier mapping.
 */
fun <V> toJson(vararg pairs: Pair<String, V>): JSONObject {
    val result = JSONObject()
    pairs.forEach {
        result.put(it.first, it.second)
    }
    return result
}

fun requestPermissions(
    permissions: Array<String>, onDenied: () -> Unit, onGranted: () -> Unit
) {
    PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
        override fun onDenied(
            permanentDeniedPermissions: List<String>, deniedPermissions: List<String>
        ) {
            // The caller's onDenied runs before any permanently denied permissions are saved, and
            // nothing is saved when the permanent list is empty.
            onDenied()
            if (permanentDeniedPermissions.isNotEmpty()) {
                PermissionHelper.saveDeniedForever(permanentDeniedPermissions)
            }
        }

        override fun onGranted(grantedPermissions: List<String>) {
            onGranted()
        }
    }).request()
}

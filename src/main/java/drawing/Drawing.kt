// The text drawing helpers of app.touch under the names this package's callers import.
package drawing

import android.graphics.Canvas
import android.graphics.Paint
import app.touch.drawTextAligned as drawTextAlignedOf
import app.touch.drawTextCentered as drawTextCenteredOf

fun Canvas.drawTextAligned(text: String, x: Float, y: Float, paint: Paint, textAlign: Paint.Align) =
    drawTextAlignedOf(text, x, y, paint, textAlign)

fun Canvas.drawTextCentered(text: String, x: Float, y: Float, paint: Paint) = drawTextCenteredOf(text, x, y, paint)

/** The same helpers in the form that takes the canvas as its first argument. */
@JvmName("drawTextAlignedOn") fun drawTextAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint, textAlign: Paint.Align) =
    canvas.drawTextAligned(text, x, y, paint, textAlign)

@JvmName("drawTextCenteredOn") fun drawTextCentered(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) = canvas.drawTextCentered(text, x, y, paint)

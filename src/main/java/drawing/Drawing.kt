// The text drawing helpers of app.touch under the names this package's callers import.
package drawing

import android.graphics.Canvas
import android.graphics.Paint
import app.touch.drawTextAligned as drawTextAlignedOf
import app.touch.drawTextCentered as drawTextCenteredOf

fun Canvas.drawTextAligned(text: String, x: Float, y: Float, paint: Paint, textAlign: Paint.Align) =
    drawTextAlignedOf(text, x, y, paint, textAlign)

fun Canvas.drawTextCentered(text: String, x: Float, y: Float, paint: Paint) = drawTextCenteredOf(text, x, y, paint)

package draw

import android.graphics.Canvas
import android.graphics.Paint
import app.touch.drawTextCentered

/** The text drawing helper of app.touch under the name the progress bar calls. */
object InternalUtils {

    @JvmStatic
    fun drawTextCentered(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) =
        canvas.drawTextCentered(text, x, y, paint)
}

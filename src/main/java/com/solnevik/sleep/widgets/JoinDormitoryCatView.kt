/*
 * Draws one line of white text, rotated 12 degrees counter-clockwise about the view's center. The
 * text is centered horizontally on a point 71 dp right of the left edge, with its baseline 37 dp
 * below the top. Setting text redraws the view, and empty text draws nothing.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import density.dpToPx
class JoinDormitoryCatView : View {
    var text = ""
        set(value) {
            field = value
            invalidate()
        }
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = Color.WHITE
    private var textSize = 16f
    private val paddingStart: Float by lazy { dpToPx(71f) }
    private val paddingTop: Float by lazy { dpToPx(37f) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty()) return
        // textSize is in dp and is converted on each draw, so 16 becomes 16 dp in pixels.
        paint.textSize = dpToPx(textSize)
        paint.color = color
        canvas.save()
        var x = paddingStart
        var y = paddingTop
        paint.textAlign = Paint.Align.CENTER
        // The save and restore around the rotation keep later drawing on this canvas unrotated.
        canvas.rotate(-12f, width / 2f, height / 2f)
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }
}

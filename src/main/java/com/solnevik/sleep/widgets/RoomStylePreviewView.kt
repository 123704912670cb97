/*
 * Draws a bitmap stretched to fill the view, clipped to a rounded rectangle of the given corner
 * radius; setting either property redraws.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

public class RoomStylePreviewView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    public var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    public var radius = 0f
        set(value) {
            field = value
            invalidate()

        }

    private val bounds = Rect()
    private val rectF = RectF()
    private val path = Path()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no bitmap nothing is drawn.
        val bitmap = this@RoomStylePreviewView.bitmap ?: return
        // The path is cleared and reused on each draw instead of being allocated again.
        path.rewind()
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        // Clipping before the draw rounds the bitmap's corners to the radius.
        canvas.clipPath(path)
        bounds.set(0, 0, width, height)
        // A null source rectangle scales the whole bitmap into the view bounds, ignoring its
        // aspect ratio.
        canvas.drawBitmap(bitmap, null, bounds, null)
    }

}

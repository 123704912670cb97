/*
 * Draws an avatar bitmap inset from the edges, with a border bitmap stretched over the whole view
 * on top of it. Assigning either bitmap redraws the view.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide

class AvatarView : View {

    private var borderBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    private var avatarBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    private val glide by lazy { Glide.with(this) }
    private val drawRect = Rect()
    private var padding: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The avatar is inset by a tenth of the width on every side, so a 100-pixel-wide view
        // draws it into 10..90. The vertical inset is also taken from the width.
        padding = width / 10
        drawRect.set(padding, padding, width - padding, height - padding)
        avatarBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, drawRect, null)
        }
        // The border is drawn second and at full size, so it covers the avatar's edges.
        drawRect.set(0, 0, width, height)
        borderBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, drawRect, null)
        }
    }

}

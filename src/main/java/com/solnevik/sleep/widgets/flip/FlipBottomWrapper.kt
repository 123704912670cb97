/*
 * Draws the lower half of a flip card. The shared text is placed at an origin dividerSize above
 * the view's own top edge and clipped to the view's bounds. Only the part of the glyphs that
 * reaches below that edge shows.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.touch.AppUtils

class FlipBottomWrapper : FlipWrapper {

    companion object {
        /**
         * 默认的下标
         */
        const val DEFAULT_INDEX = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.textSize = mTextSize
        mPaint.color = mTextColor
        val textMiddle = width / 2F
        // This value is negative, so the origin lies above the view. The upper half mirrors this
        // with an origin below its bottom edge.
        val textOri = 0F - dividerSize
        // The save/restore pair keeps this clip from affecting later drawing on the same canvas.
        canvas.save()
        mRect.set(0F, 0F, width.toFloat(), height.toFloat())
        canvas.clipRect(mRect)
        AppUtils.drawTextCentered(canvas, text, textMiddle, textOri, mPaint)
        canvas.restore()
    }
}

/*
 * Text view that paints an underline bitmap across its full width near the bottom edge, beneath
 * the text. Assigning bottomRes decodes the new drawable and redraws; onDraw reuses one Rect to
 * stretch the bitmap into place.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R

class BottomLineTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    var bottomRes: Int = R.drawable.ic_lodger_detail_dialog_tv_bottom_line
        set(value) {
            field = value
            setBitmap(BitmapFactory.decodeResource(resources, value))
        }
    private var bitmap: Bitmap? = BitmapFactory.decodeResource(resources, bottomRes)

    private fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    private val rect: Rect = Rect()

    override fun onDraw(canvas: Canvas) {
        // 在文字底部绘制下划线图片，向下偏移半个图片高度
        bitmap?.let {
            // For a 10px-high bitmap in a 60px-tall view: top = 60 - 10 - 5 = 45 and bottom = 55,
            // leaving half the bitmap's height clear below.
            val top = height - bitmap!!.height - bitmap!!.height / 2
            val bottom = top + bitmap!!.height
            rect.set(0, top, width, bottom)
            canvas.drawBitmap(bitmap!!, null, rect, null)
        }
        // Called after the bitmap, so the text draws over the underline.
        super.onDraw(canvas)
    }

}

/*
 * Draws a horizontal progress bar: a background bitmap, a rounded fill up to the progress point,
 * an indicator bitmap centred on that point, and a "progress/max" label ending at the indicator's
 * left edge. The view's height is the indicator bitmap's height, and the bar is centred
 * vertically, then raised by barPadding.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R
import app.touch.AppUtils
import density.dpToPx
/**
 * 宿舍进度条
 */
class OurDormitoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPadding = dpToPx(5f)


    private val indicatorBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ourdorimtory_progress_indicator
        )
    }

    private val bgBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ourdorimtory_progress_bg
        )
    }

    /**
     * 当前进度
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var max: Int = 100
    private val textCrossOfs = dpToPx(4f)

    init {
        // Result is not used
        dpToPx(4f)
    }

    private val bounds = Rect()
    private val bgRectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val txc = "%s/%s".format(progress, max)
        paint.textSize = dpToPx(15f)
        val textWidth = paint.measureText(txc)
        val top = height / 2f - bgBitmap.height / 2f - barPadding
        //先画背景
        bounds.set(0, top.toInt(), width, (top + bgBitmap.height).toInt())
        canvas.drawBitmap(bgBitmap, null, bounds, null)
        //计算进度的坐标
        var x = width.toFloat() * progress / max
        val minX = barPadding * 2 + textWidth + indicatorBitmap.width / 2
        if (x < minX) {
            x = minX.toFloat()
        }
        val maxX = (width - indicatorBitmap.width / 3f)
        if (x > maxX) {
            x = maxX
        }
        //绘制有背景
        val radius = height / 2f
        paint.color = Color.parseColor("#9CAAF2")
        // The fill is inset by textCrossOfs on the left, top and bottom so it sits inside the
        // background bitmap.
        bgRectF.set(textCrossOfs, top + textCrossOfs, x, (top + bgBitmap.height) - textCrossOfs)
        canvas.drawRoundRect(bgRectF, radius, radius, paint)
        //绘制指针
        bounds.set(
            (x - indicatorBitmap.width / 2).toInt(),
            0,
            (x - indicatorBitmap.width / 2 + indicatorBitmap.width).toInt(),
            height
        )
        canvas.drawBitmap(indicatorBitmap, null, bounds, null)
        //绘制文字
        paint.color = Color.WHITE
        AppUtils.drawTextAligned(
            canvas,
            txc,
            x - indicatorBitmap.width / 2,
            top + textCrossOfs + bgBitmap.height / 3,
            paint,
            Paint.Align.RIGHT
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height ignores the spec and always equals the indicator bitmap's height, so the
        // indicator spans the whole view; width is the spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), indicatorBitmap.height)
    }


}

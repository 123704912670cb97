/*
 * Draws a progress track with a fill, an indicator icon at the fill's end and, above that icon, a
 * bubble bitmap labelled with the progress as a percentage. The track is inset on each side by
 * half the bubble bitmap's width, so the bubble stays inside the view at 0 and at max. The
 * indicator sits on the bottom edge, and the track is centred in a band as tall as the decoded
 * indicator bitmap. Setting indicatorRes decodes a new indicatorBitmap, which onDraw requires to
 * be non-null.
 */
package com.solnevik.sleep.widgets.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.solnevik.sleep.R

import draw.InternalUtils

import density.DensityUtils
/**
 * @Description:    进度条
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Decodes the resource into indicatorBitmap; init sets it, so the bitmap exists before the
     * first onDraw.
     */
    var indicatorRes: Int = -1
        set(value) {
            indicatorBitmap = BitmapFactory.decodeResource(resources, value)
        }
    /**
     * Edge length of the square that the indicator bitmap is scaled into, and how far up from the
     * bottom the indicator reaches.
     */
    var indicatorHeight: Float = DensityUtils.dpToPx(this, 16F)
        set(value) {
            field = value
            invalidate()
        }

    private val bounds: RectF = RectF()

    var indicatorBitmap: Bitmap? = null
    private val textBgBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.tab_indicator)
    }
    private val textSize by lazy { DensityUtils.dpToPx(this, 13F) }
    private val textColor = Color.WHITE

    var max: Int = 100

    /**
     * Track thickness; unlike the colours, changing it does not call invalidate.
     */
    var progressHeight: Float = DensityUtils.dpToPx(this, 10F)
    var progressColor: Int = Color.parseColor("#EFBFBE")
        set(value) {
            field = value
            invalidate()
        }
    var bgColor: Int = Color.parseColor("#FCEBB8")
        set(value) {
            field = value
            invalidate()
        }


    init {
        indicatorRes = R.drawable.indicate_icon_appbar
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val startLeft = textBgBitmap.width / 2f
        // Centres the track in a band at the bottom as tall as the indicator bitmap, e.g. height
        // 80, progressHeight 10 and bitmap height 30 give top 80 - 10 - 10 = 60, so the track
        // spans 60..70 inside the band 50..80.
        val progressTop = height - progressHeight - (indicatorBitmap!!.height - progressHeight) / 2f
        val endBottom: Float = progressTop + progressHeight
        val endRight: Float = width - textBgBitmap.width / 2f

        bounds.set(startLeft, progressTop, endRight, endBottom)
        paint.color = bgColor
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint)


        // Example: width 300, bubble width 40, max 100 and progress 25 give (300 - 40) / 100 * 25
        // + 20 = 85; toFloat keeps the division from truncating.
        var right = (width - textBgBitmap.width).toFloat() / max * progress + startLeft
        if (right < textBgBitmap.width / 2f) {
            right = textBgBitmap.width / 2f
        }
        bounds.set(startLeft, progressTop, right, endBottom)
        paint.color = progressColor
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint)

        //图标
        var indicatorLeft = right - indicatorHeight / 2f
        // With indicatorHeight 16 and right 85, indicatorLeft is 77, so the icon is centred on the
        // fill's end; near zero progress it is held at the track start instead.
        if (indicatorLeft < textBgBitmap.width / 2f) {
            indicatorLeft = textBgBitmap.width / 2f
        }
        val indicatorRight: Float = indicatorLeft + indicatorHeight
        val indicatorTop: Float = height.toFloat() - indicatorHeight
        val indicatorBottom: Float = indicatorTop + indicatorHeight
        bounds.set(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom)
        indicatorBitmap?.let {
            canvas.drawBitmap(it, null, bounds, null)
        }

        //蒙层
        val textLeftShadow = indicatorLeft - textBgBitmap.width / 2f + indicatorHeight / 2f
        // The bubble is centred over the indicator: with indicatorLeft 77, bubble width 40 and
        // indicatorHeight 16, its left is 77 - 20 + 8 = 65, so it spans 65..105 around x 85.
        val textRightShadow = textLeftShadow + textBgBitmap.width
        // The bubble's bottom sits 5dp above the indicator's top.
        val textTopShadow = indicatorTop - textBgBitmap.height - DensityUtils.dpToPx(this, 5F)
        val textBottomShadow: Float = textTopShadow + textBgBitmap.height
        bounds.set(textLeftShadow, textTopShadow, textRightShadow, textBottomShadow)
        canvas.drawBitmap(textBgBitmap, null, bounds, null)

        paint.color = textColor
        paint.textSize = textSize
        val centerX = textLeftShadow + textBgBitmap.width / 2f
        // The label's centre is 10dp below the bubble's top, not at the bubble's vertical middle.
        val centerY = textTopShadow + DensityUtils.dpToPx(this, 10F)
        // The label is the raw progress value followed by a percent sign, e.g. progress 25 shows
        // 25%, whatever max is.
        InternalUtils.drawTextCentered(
            canvas, "%s%%".format(progress), centerX, centerY, paint
        )
    }

}

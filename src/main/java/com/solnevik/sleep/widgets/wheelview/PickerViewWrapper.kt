/*
 * Draws a rounded band of a settable colour across the vertical centre of a linear layout, behind
 * its children. The band's height and corner radius come from XML attributes.
 */
package com.solnevik.sleep.widgets.wheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.sleep.R

class PickerViewWrapper : LinearLayoutCompat {
    var color: Int = Color.parseColor("#F4F7FF")
        set(value) {
            field = value
            invalidate()
        }

    private val centerRectF = RectF()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var radius: Float = 0f
    var itemHeight: Float = 0f
    // 定义两种构造函数
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Without this, the layout would skip onDraw, and the band would never appear.
        setWillNotDraw(false)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PickerViewWrapper)
        // The styleable stores the radius at index 1 and the item height at index 0. Both default
        // to 0, which draws no visible band.
        radius = attributes.getDimension(1, 0f)
        itemHeight = attributes.getDimension(0, 0f)
        attributes.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        // With height 200 and itemHeight 40, the band spans from 80 to 120.
        val top = height / 2f - itemHeight / 2
        val bottom = top + itemHeight
        centerRectF.set(0f, top, width.toFloat(), bottom)
        paint.color = color
        canvas.drawRoundRect(centerRectF, radius, radius, paint)
        super.onDraw(canvas)
    }
}

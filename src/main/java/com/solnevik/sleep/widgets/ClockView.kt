/*
 * A 24-hour clock face that shows a sleep period, the current time and markers for the start and
 * end times. setTimes parses two time strings with DateUtils.hourMinuteFormat and redraws. onDraw
 * paints a background oval and a star bitmap, then draws the clock bitmap in an offscreen layer
 * where the sleep arc is cut out. It then draws the even-hour labels, a pointer at the current
 * minute and the two time markers. Every angle uses 0.25° per minute, so 1440 minutes make a full
 * turn. The centre and bounds come from onSizeChanged.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.alarm.DateUtils
import density.DensityUtils
import app.touch.AppUtils
import java.util.Calendar

class ClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val textColor = Color.parseColor("#8189CF")
    /**
     * Lazy sizes and bitmaps are computed on first use, which is the first onDraw.
     */
    private val textSize by lazy { DensityUtils.dpSize(this, 13f) }
    private var centerX = 0f
    private var centerY = 0f
    private val bounds = Rect()
    private val clockBitmap by lazy {
        BitmapFactory.decodeResource(
            resources, com.solnevik.sleep.R.drawable.sl_clock
        )
    }
    private val starBitmap by lazy {
        BitmapFactory.decodeResource(
            resources, com.solnevik.sleep.R.drawable.sl_clock_star
        )
    }
    private val arcSize by lazy { DensityUtils.dpSize(this, 19f) }
    private val arcPadding by lazy { DensityUtils.dpSize(this, 25f) }
    private val pointerBitmap by lazy {
        BitmapFactory.decodeResource(
            resources, com.solnevik.sleep.R.drawable.sl_clock_point_arrow
        )
    }
    private val pointerFaceBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            com.solnevik.sleep.R.drawable.sl_clock_point_face
        )
    }

    private val pointPadding by lazy { DensityUtils.dpSize(this, 2f) }

    private val sleepBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            com.solnevik.sleep.R.drawable.sl_clock_sleep
        )
    }

    private val wakeBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            com.solnevik.sleep.R.drawable.sl_clock_wake
        )
    }

    private val timeTextSize by lazy { DensityUtils.dpSize(this, 10f) }
    private val timeTextColor by lazy { Color.WHITE }


    private var startTime: Calendar? = null

    private var endTime: Calendar? = null

    fun setTimes(
        start: String?,
        end: String?
    ) {
        // If either string is null or empty, nothing changes: the previous times are kept and no
        // redraw is requested.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return
        startTime = DateUtils.parseDate(start, DateUtils.hourMinuteFormat)
        endTime = DateUtils.parseDate(end, DateUtils.hourMinuteFormat)

        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

// 绘制背景
        paint.style = Paint.Style.FILL
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawOval(rect, paint)
        canvas.drawBitmap(starBitmap, null, bounds, paint)

        // The layer gives the SRC_IN arc below only the clock bitmap as its destination.
        val count = canvas.saveLayer(rect, paint)
        canvas.drawBitmap(clockBitmap, null, bounds, paint)

        val mStartTime = startTime
        val mEndTime = endTime

        if (mStartTime != null && mEndTime != null) {
            val startMin = mStartTime.toMinuteOfDay
            val endMin = mEndTime.toMinuteOfDay

            // Example: 23:00 is 1380 minutes, giving 345°, and 07:00 is 420 minutes, giving 105°.
            val startAngle = 0.25f * startMin
            val endAngle = 0.25f * endMin

            // drawArc measures from the 3 o'clock direction, so subtracting 90° puts midnight at
            // the top.
            var startAngle2 = startAngle - 90

            // A period that crosses midnight wraps round. With 345° and 105°, the sweep is 105 +
            // 360 − 345 = 120°, which is eight hours.
            var sweepAngle = if (endAngle < startAngle) endAngle + 360f - startAngle else endAngle - startAngle

            rect.set(arcPadding, arcPadding, width.toFloat() - arcPadding, height.toFloat() - arcPadding)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = arcSize
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = Color.TRANSPARENT

            // A transparent stroke under SRC_IN leaves zero alpha wherever it lands. The arc
            // therefore cuts the clock bitmap away inside the layer and shows the oval and stars
            // beneath.
            paint.xfermode = xfermode

            canvas.drawArc(
                rect,
                startAngle2,
                sweepAngle,
                false,
                paint
            )

            paint.xfermode = null

            canvas.restoreToCount(count)
        }

// 绘制刻度和文字
        val radius = width / 4f
        // The reset clears the stroke style, stroke width, cap and xfermode set for the arc before
        // any text is drawn.
        paint.reset()
        paint.color = textColor
        paint.textSize = textSize

        // Labels are 0, 2, … 22, twelve in all, placed 30° apart at a quarter of the width from
        // the centre.
        for (i in 0..22 step 2) {
            canvas.save()

            val angle = i * 15f // 每小时15度
            canvas.rotate(angle, centerX, centerY)
            val textX = centerX
            val textY = centerY - radius
            // Rotating back by the same angle around the label's own point keeps the text upright
            // while its position moves round the dial.
            canvas.rotate(-angle, textX, textY)

            val numText = "$i"
            AppUtils.drawTextCentered(canvas, numText, textX, textY, paint)

            canvas.restore()
        }

        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val curMinOfDay = (hour * 60) + minute

        // Unlike the arc, this rotation starts at the top, because the pointer is laid out
        // straight above the centre.
        val curMinOfDayAngle = 0.25f * curMinOfDay

        canvas.save()
        canvas.rotate(curMinOfDayAngle, centerX, centerY)

        val x = width / 2f
        val y = height / 5.4f
        val bmpLeft = x - pointerBitmap.width / 2f
        val bmpTop = y - pointerBitmap.height / 2f
        val bmpRight = bmpLeft + pointerBitmap.width
        val bmpBottom = bmpTop + pointerBitmap.height

        rect.set(bmpLeft, bmpTop, bmpRight, bmpBottom)
        canvas.save()
        // The arrow bitmap is flipped end for end about its own centre.
        canvas.rotate(180f, x, y)
        canvas.drawBitmap(pointerBitmap, null, rect, paint)
        canvas.restore()

        val faceTop = bmpTop - pointPadding - pointerFaceBitmap.height
        val faceLeft = x - pointerFaceBitmap.width / 2f
        val faceRight = faceLeft + pointerFaceBitmap.width
        val faceBottom0 = faceTop + pointerFaceBitmap.height

        rect.set(
            faceLeft,
            faceTop,
            faceRight,
            faceBottom0
        )
        val yc = faceTop + pointerFaceBitmap.height / 2f
        // Counter-rotating about the face's centre keeps that icon upright wherever the pointer
        // points.
        canvas.rotate(-(curMinOfDayAngle), x, yc)
        canvas.drawBitmap(pointerFaceBitmap, null, rect, paint)
        canvas.restore()

        val mStartWakeTime2 = startTime
        val mEndWakeTime3 = endTime

        if (mStartWakeTime2 != null && mEndWakeTime3 != null) {
            val startMin2 = mStartWakeTime2.toMinuteOfDay
            val endMin3 = mEndWakeTime3.toMinuteOfDay

            val startAngle2 = 0.25f * startMin2
            val endAngle3 =  0.25f * endMin3

            val mx2 = width / 2f
            // The markers sit above the pointer row, one arc width and two paddings further out.
            val my2 = (height / 5.4f) - arcSize - pointPadding - pointPadding

            val timeY2 = my2 + sleepBitmap.height / 3.5f

            val bmpLeft2 = mx2 - sleepBitmap.width / 2f
            val bmpTop2 = my2 - sleepBitmap.height / 2f
            val bmpRight2 = bmpLeft2 + sleepBitmap.width
            val bmpBottom2 = bmpTop2 + sleepBitmap.height

            // The same rect is used for both markers, so the wake bitmap is drawn at the sleep
            // bitmap's size.
            rect.set(bmpLeft2, bmpTop2, bmpRight2, bmpBottom2)

            paint.color = timeTextColor
            paint.textSize = timeTextSize

            canvas.save()

            canvas.rotate(startAngle2, centerX, centerY)
            // As with the labels, the marker is rotated round the dial and then back about its own
            // point, so the icon and text stay upright.
            canvas.rotate(-startAngle2, mx2, my2)

            canvas.drawBitmap(sleepBitmap, null, rect, paint)

            val startText = DateUtils.formatDate(mStartWakeTime2, DateUtils.hourMinuteFormat)
            AppUtils.drawTextCentered(canvas, startText, mx2, timeY2, paint)

            canvas.restore()

            /*

            起床

             */

            canvas.save()

            canvas.rotate(endAngle3, centerX, centerY)
            canvas.rotate(-endAngle3, mx2, my2)

            canvas.drawBitmap(wakeBitmap, null, rect, paint)

            val endText = DateUtils.formatDate(mEndWakeTime3, DateUtils.hourMinuteFormat)
            AppUtils.drawTextCentered(canvas, endText, mx2, timeY2, paint)

            canvas.restore()

        }

    }

    /**
     * centerX, centerY and bounds stay at zero until the first size change, and every rotation and
     * bitmap placement in onDraw depends on them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = width / 2f
        centerY = height / 2f

        bounds.set(0, 0, width, height)

    }

    /**
     * Example: 23:15 gives 23 * 60 + 15 = 1395.
     */
    val Calendar.toMinuteOfDay get() = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)

}

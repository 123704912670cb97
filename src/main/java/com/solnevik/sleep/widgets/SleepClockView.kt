/*
 * Draws an analog clock face with hour, minute and second hands at the current time, plus a wedge
 * covering the span from startTime to endTime. ticker is posted when the view is attached and
 * removed when it is detached. Each onDraw reads the clock anew and paints in order: face circle,
 * wedge, dial bitmap, hour hand, minute hand, their centre dot, second hand and its centre dot.
 * Every hand is drawn pointing down from the centre and then rotated.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.pages.sleep.SleepDispatchRunnable
import app.alarm.DateUtils
import density.DensityUtils
import java.util.Calendar

class SleepClockView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first post comes after 1000 / 60 = 16 ms.
        postDelayed(ticker, 1000 / 60L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback here stops ticker from being run after the view leaves the window.
        removeCallbacks(ticker)
    }

    @JvmField val ticker = SleepDispatchRunnable(this, 4)

    //时针代替位图
    private val hourBitmap by lazy {
        BitmapFactory.decodeResource(resources, 2131232400)
    }

    //分针代替位图
    private val minuteBitmap by lazy {
        BitmapFactory.decodeResource(resources, 2131232401)
    }

    //钟面背景位图
    private val dialBitmap by lazy {
        BitmapFactory.decodeResource(resources, 2131232399)
    }

    //表盘颜色
    private val faceColor = Color.parseColor("#C2D7FF")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for the wedge, dial and hand bounds, so each use sets it first.
     */
    private val rect = RectF()

    //表盘内距
    private val mDialPadding by lazy {
        DensityUtils.dp2px(this, 15f)
    }

    private val mHourPointerWidth by lazy {
        DensityUtils.dp2px(this, 14f)
    }

    private val mHourPointerHeight by lazy {
        DensityUtils.dp2px(this, 92f)
    }

    //中心点颜色
    private val centerColor = Color.WHITE

    //分针宽度
    private val mMinutePointerWidth by lazy {
        DensityUtils.dp2px(this, 14f)
    }

    //分针长度
    private val mMinutePointerHeight by lazy {
        DensityUtils.dp2px(this, 116f)
    }

    //分针中心块尺寸
    private val mMinutePointerSize by lazy {
        DensityUtils.dp2px(this, 11f)
    }

    //秒针宽度
    private val mSecondPointerWidth by lazy {
        DensityUtils.dp2px(this, 3f)
    }

    //秒针长度
    private val mSecondPointerHeight by lazy {
        DensityUtils.dp2px(this, 128f)
    }

    //秒针颜色
    private val secondPointerColor = Color.parseColor("#FEF0AD")

    //秒针中心块尺寸
    private val mSecondPointerSize by lazy {
        DensityUtils.dp2px(this, 7f)
    }


    private var startTime: String = ""
    private var endTime: String = ""
    private val mWakeColor by lazy {
        Color.parseColor("#FEF0AD")
    }

    init {

        startTime = "2022-07-11 06:10:00"
        endTime = "2022-07-11 08:50:00"
        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //表盘背景
        paint.color = faceColor
        // The radius is half the width, so the face fits only when the view is at least as tall as
        // it is wide.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)

        //1.先绘制扇形
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            val startCalendar = DateUtils.instance.parseDate(
                startTime,
                DateUtils.dateTimeFormat
            )
            // Calendar.HOUR is 0–11, matching a twelve-hour dial.
            val startHour = startCalendar.get(Calendar.HOUR)
            val startMinute = startCalendar.get(Calendar.MINUTE)
            val endCalendar = DateUtils.instance.parseDate(
                endTime, DateUtils.dateTimeFormat
            )
            // Both times are measured in absolute milliseconds, so a span crossing midnight stays
            // positive.
            val timeInterval = endCalendar.timeInMillis - startCalendar.timeInMillis
            //分钟
            val minuteInterval =
                (timeInterval) / 1000 / 60f
            //一分钟0.5度 画弧
            val arc = minuteInterval * 0.5f

            paint.color = mWakeColor
            rect.set(0f,0f,width.toFloat(),height.toFloat())
            // Twelve hours are 720 minutes over 360°, so 0.5° per minute, and −90 moves canvas
            // angle 0 from three o'clock up to twelve. Example: start 1:30 gives 90 × 0.5 − 90 =
            // −45°, and a 90-minute span sweeps 45°.
            canvas.drawArc(rect, (startHour*60+startMinute) * 0.5f+(-90), arc, true, paint)
        }

        //表盘内距
        rect.set(mDialPadding, mDialPadding, width - mDialPadding, height - mDialPadding)
        // Drawn after the wedge and inset by mDialPadding, so the wedge shows at least in the ring
        // between the dial and the face edge.
        canvas.drawBitmap(dialBitmap, null, rect, null)

        //2.绘制指针
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR)
        val minute = now.get(Calendar.MINUTE)
        val second = now.get(Calendar.SECOND)
        val millis = now.get(Calendar.MILLISECOND)

        val centerX = width / 2f
        val centerY = height / 2f


        //绘制时针
        canvas.save()
        //旋转画布 (指针默认就是下，下就是0°，需要减180)
        val rota =180f+( hour * 30f) + (minute / 60f) * 30f
        // Example: 3:30 gives 180 + 90 + 15 = 285°, and the minutes make the hand move smoothly
        // between hours.
        canvas.rotate(rota, centerX, centerY)
        // Places the bitmap's top a quarter of its length above the centre, so after the 180° turn
        // a quarter of the hand sits behind the centre and the rest points outward.
        canvas.translate(width / 2f - mHourPointerWidth / 2f, height / 2f - mHourPointerHeight / 4f)
        rect.set(0f, 0f, mHourPointerWidth, mHourPointerHeight)
        canvas.drawBitmap(hourBitmap, null, rect, null)
        canvas.restore()

        //绘制分针
        canvas.save()
        //旋转画布 (指针默认就是下，下就是0°，需要减180)
        val rota2 = 180f+minute * 6f + (second / 60f) * 6f
        // 6° per minute plus the seconds' share. Example: 20 min 30 s gives 180 + 120 + 3 = 303°.
        canvas.rotate(rota2, centerX, centerY)
        canvas.translate(
            width / 2f - mMinutePointerWidth / 2f,
            height / 2f - mMinutePointerHeight / 4f
        )
        rect.set(0f, 0f, mMinutePointerWidth, mMinutePointerHeight)
        canvas.drawBitmap(minuteBitmap, null, rect, null)
        canvas.restore()


        //绘制分针中心
        paint.color = centerColor
        canvas.drawCircle(width / 2f, height / 2f, mMinutePointerSize / 2f, paint)


        //绘制秒针
        canvas.save()
        // 6° per second, and 0.006° per millisecond adds 6° over a full second, so the hand sweeps
        // instead of jumping. Example: 15 s 500 ms gives 180 + 90 + 3 = 273°.
        val rota3 = 180f+(second.toFloat()*6f + millis * 0.006f)
        canvas.rotate(rota3, centerX, centerY)
        paint.color = secondPointerColor
        canvas.translate(
            width / 2f - mSecondPointerWidth / 2f,
            height / 2f - mSecondPointerHeight / 4f
        )
        rect.set(0f, 0f, mSecondPointerWidth, mSecondPointerHeight)
        // A corner radius of half the width gives the hand rounded ends.
        canvas.drawRoundRect(rect, mSecondPointerWidth / 2f, mSecondPointerWidth / 2f, paint)
        canvas.restore()
        //绘制秒针中心
        canvas.drawCircle(width / 2f, height / 2f, mSecondPointerSize / 2f, paint)

    }

    companion object {
        const val DEFAULT_MODE = 0

    }
}

/*
 * Draws a row of rounded vertical bars that pulse between full and half height. start() posts a
 * message to a main-looper Handler. Each handled message flips currentHeight, invalidates so
 * onDraw resizes the bars, and reposts itself after 200 ms until maxTicks is reached. Detaching
 * cancels a queued tick and remembers that one was queued, and reattaching reposts it, so the
 * pulse pauses while off-window. stop() cancels the tick and clears that memory.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import density.DensityUtils
/**
 * 声音波纹
 */
class SoundWaveView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /* 第一个线条颜色 */
    var lineOneColor: Int = Color.parseColor("#FDA3A3")
        set(value) {
            field = value
            invalidate()
        }

    /* 第二个线条颜色 */
    var lineTwoColor: Int = Color.parseColor("#8C94DA")
        set(value) {
            field = value
            invalidate()
        }

    /* 线条宽度 */
    var lineWidth: Int = DensityUtils.dp2px(this, 2f).toInt()
        set(value) {
            field = value
            invalidate()
        }

    /* 线条高度 */
    var lineHeight: Int = DensityUtils.dp2px(this, 8f).toInt()
        set(value) {
            field = value
            invalidate()
        }

    /* 线条间隔 */
    var lineGap: Int = DensityUtils.dp2px(this, 2f).toInt()
        set(value) {
            field = value
            invalidate()
        }

    /* 条数 */
    var lineNum: Int = 6
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var currentHeight: Float = lineHeight / 2f
    /**
     * Stays zero until start() sets it to 1000, so before then the handler never reposts.
     */
    private var maxTicks: Int = 0
    private var tickCount: Int = 0
    private var expanded: Boolean = false
    /**
     * True only when a tick was queued at detach time, so reattaching resumes only an animation
     * that was already running.
     */
    private var tickingBeforeDetach: Boolean = false


    /* 刷新消息 */
    private val tickMessageWhat = 1
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what != tickMessageWhat) return
            // Shows the height for the current expanded flag, then flips the flag. start() sets
            // the flag to true, so frames run full, half, full, and so on.
            currentHeight = if (expanded) lineHeight.toFloat() else lineHeight / 2f
            expanded = !expanded
            invalidate()

            // tickCount counts posted messages, and start() counts the first one. With maxTicks at
            // 1000, exactly 1000 messages run, about 200 seconds.
            if (tickCount >= maxTicks) return
            sendEmptyMessageDelayed(tickMessageWhat, 200)
            tickCount++
        }
    }

    fun start() {
        maxTicks = 1000

        expanded = true
        handler.removeMessages(tickMessageWhat)
        tickCount = 0
        handler.sendEmptyMessage(tickMessageWhat)

        tickCount++
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hasMessages check stops a start() made while detached from doubling the loop.
        // tickCount is kept, so only the remaining ticks run.
        if (tickingBeforeDetach && !handler.hasMessages(tickMessageWhat)) {
            handler.sendEmptyMessage(tickMessageWhat)
        }
        tickingBeforeDetach = false
    }

    override fun onDetachedFromWindow() {
        tickingBeforeDetach = handler.hasMessages(tickMessageWhat)
        handler.removeMessages(tickMessageWhat)
        super.onDetachedFromWindow()
    }

    fun stop() {
        handler.removeMessages(tickMessageWhat)
        tickingBeforeDetach = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = 0 // 起始点
        val cornerRadius = lineWidth / 2f // 圆角
        val centerY = height / 2 // 中心点
        val currentHalf = currentHeight / 2f // 半高
        var currentX = start // x偏移

        for (i in 0 until lineNum) {
            // 计算偏移
            val left = currentX
            val right = currentX + lineWidth
            // 计算高度
            val top: Float
            val bottom: Float

            // Even bars are half as tall as odd ones. With lineHeight 8 dp, expanded odd bars span
            // 8 dp and even bars 4 dp; collapsed, they span 4 dp and 2 dp.
            if (i % 2 == 0) {
                paint.color = lineOneColor
                top = centerY - (currentHalf / 2)
                bottom = centerY + (currentHalf / 2)
            } else {
                paint.color = lineTwoColor
                top = centerY - currentHalf
                bottom = centerY + currentHalf
            }

            // 画布
            rect.set(left.toFloat(), top, right.toFloat(), bottom)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            currentX += lineWidth + lineGap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. The default 6 bars of 2 dp plus 5 gaps of 2 dp give 22 dp
        // by 8 dp, which is exactly where onDraw ends its last bar.
        val totalWidth = lineWidth * lineNum + (lineNum - 1) * lineGap
        setMeasuredDimension(totalWidth, lineHeight)
    }
}

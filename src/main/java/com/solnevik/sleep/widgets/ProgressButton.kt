/*
 * A pill-shaped progress view that draws a white rounded background, then a filled rounded bar
 * whose width grows with progress but never shrinks below the width of its text, then the text at
 * the bar's leading end, and last a border bitmap stretched over the whole view. startCountdown
 * shows the start time as text and works out how many seconds each animation step stands for. It
 * then runs a ValueAnimator from min to max over duration seconds and hands the start time, that
 * step size and this view to ProgressAnimatorUpdater. When the animation ends it calls onAnimEnd.
 * Setting progress always triggers a redraw.
 */
package com.solnevik.sleep.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.alarm.DateUtils
import animation.ProgressAnimatorUpdater
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.FontHelper
import density.DensityUtils
import app.touch.AppUtils

public class ProgressButton(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var min = 0

    /**
     * The setter invalidates so each new value is redrawn; onDraw divides it by max only, ignoring
     * min.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Serves both as the animator's end value and as the divisor of the fill ratio in onDraw.
     */
    var max = 100

    //动画时长
    var duration = 5

    /**
     * Decoded once at construction and scaled over the full view bounds on every draw.
     */
    var borderBitmap = BitmapFactory.decodeResource(resources, R.drawable.sy_wx_cjkxc_button)

    val srcRect = Rect()

    val dstRect = Rect()

    var progressColor = Color.parseColor("#FDCCCC")

    val progressRect = RectF()

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var textColor = Color.WHITE

    var textSize = DensityUtils.dp2px(this, 20f)

    var progressText = "00:00"

    /**
     * Applied on both sides of the text, so the bar is never narrower than the text width plus
     * twice this value.
     */
    private val textPadding = DensityUtils.dp2px(this, 10f)

    /**
     * Both arguments go through !!, so a null start or end time throws before anything is
     * animated.
     */
    fun startCountdown(startTime: String?, endTime: String?) {
        progressText = startTime!!
        invalidate()
        val startTimer = DateUtils.parseTodayTime(startTime)
        val endTimer = DateUtils.parseEndTime(startTimer, endTime!!)
        val range = endTimer.timeInMillis - startTimer.timeInMillis
        val seconds = range / 1000
        // Integer division gives whole seconds per animation step, truncated. If the two calendars
        // are 8 hours apart, range is 28,800,000 ms, seconds is 28,800, and with min 0 and max 100
        // p is 288.
        val p = seconds / (max - min)
        ValueAnimator.ofInt(min, max).apply {
            // The qualified this reads the view's duration in seconds rather than the animator's
            // own duration property, and converts it to milliseconds.
            duration = this@ProgressButton.duration * 1000L
            addUpdateListener(ProgressAnimatorUpdater(startTimer, p, this@ProgressButton))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The lambda is read when the animation ends, so it can be assigned after
                    // startCountdown has been called.
                    onAnimEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    var onAnimEnd: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // The typeface is applied in a callback, which then redraws so the text is measured and
        // drawn with it.
        FontHelper.getTypeFace(context, "fonts/xl.ttf") {
            paint.typeface = it
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height used as both corner radii gives fully rounded ends.
        val devicePixel = height / 2f
        //背
        paint.color = Color.WHITE
        progressRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(progressRect, devicePixel, devicePixel, paint)
        //中间
        paint.textSize = textSize
        // Example: width 300, text 60 px and padding 20 give contentWidth 100 and left 200.
        // Progress 50 of 100 gives scale 0.5 and scaleWidth 200. Progress 0 gives 100, just the
        // text, and progress at max fills the full width.
        val measureText = paint.measureText(progressText)
        //content的宽度
        val contentWidth = measureText + 2 * textPadding
        //剩余的宽度
        val left = width - contentWidth
        //进度的比例
        val scale = progress / max.toFloat()

        //进度比例的宽度
        val scaleWidth = left * scale + contentWidth

        progressRect.set(0f, 0f, scaleWidth, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(progressRect, devicePixel, devicePixel, paint)
        //文本
        paint.color = textColor
        // With right alignment at the bar's end minus the padding, the text travels with the
        // growing edge of the bar.
        AppUtils.drawTextAligned(
            canvas,
            progressText,
            scaleWidth - textPadding,
            height / 2f,
            paint,
            Paint.Align.RIGHT
        )
        // The border is drawn last so it sits on top, with the whole bitmap scaled into the view.
        dstRect.set(0, 0, width, height)
        srcRect.set(0, 0, borderBitmap.width, borderBitmap.height)
        canvas.drawBitmap(borderBitmap, srcRect, dstRect, null)
    }

}

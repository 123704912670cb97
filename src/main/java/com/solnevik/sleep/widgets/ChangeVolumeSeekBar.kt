/*
 * A horizontal volume slider drawn from three bitmaps: a track, a filled part and a thumb. Touch
 * moves and releases turn the finger's x into an integer from minProgress to maxProgress, clamped
 * by setSeekProgress. The value goes to onProgressChangeByMove while dragging and to
 * onProgressChange on release. The usable track is the width minus one thumb, so the thumb's left
 * edge runs from 0 to width − thumbSize. The view always measures to the thumb's height and claims
 * every touch sequence from its parent.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import density.DensityUtils
import com.solnevik.sleep.R
import kotlin.math.roundToInt

class ChangeVolumeSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(
    context,
    attributeSet
) {

    private val thumbBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_volume_thumb)
    private val trackBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_volume_bg)
    private val progressBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_volume_progress)
    private val thumbSize = DensityUtils.dpToPx(this, 16f).toInt()
    private val barHeight = DensityUtils.dpToPx(this, 3f)

    var minProgress = 0
        set(value) {
            field = value
        }

    var maxProgress = 100
        set(value) {
            field = value
        }

    /**
     * This is read from minProgress once, at construction, so it starts at 0. Changing minProgress
     * later leaves the value where it is until setSeekProgress runs again.
     */
    private var seekProgress: Int = minProgress

    var onProgressChangeByMove:((progress: Int)-> Unit)? = null

    var onProgressChange:((progress: Int)-> Unit)? = null

    /** The range and the release handler under the setter names the volume rows call. */
    @JvmName("minProgressOf")
    fun setMinProgress(value: Int) {
        minProgress = value
    }

    @JvmName("maxProgressOf")
    fun setMaxProgress(value: Int) {
        maxProgress = value
    }

    @JvmName("progressChangeOf")
    fun setOnProgressChange(block: (progress: Int) -> Unit) {
        onProgressChange = block
    }

    private val progressRect = Rect()
    private val drawRect = RectF()

    fun getSeekProgress(): Int = seekProgress


    fun updateProgressByX(x: Float) {
        // Requires maxProgress > minProgress. The step is fractional: width 316 and thumb 16
        // give 300 / 100 = 3 px per unit.
        val step = getGap()
        // thumbSize / 2 is integer division done before the float subtraction. With x 158, thumb
        // 16 and step 3, (158 − 8) / 3 = 50, which becomes 50 + minProgress. An x left of the
        // half-thumb gives a negative value, and setSeekProgress clamps it.
        setSeekProgress( (((x - thumbSize / 2) / step).roundToInt()) + minProgress )
    }

    private fun getGap(): Float {
        return (getRealLineWith()) / (maxProgress - minProgress).toFloat()
    }

    private fun getRealLineWith(): Float {
        return width.toFloat() - thumbSize
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Asked on every event, so a scrolling parent cannot take the drag away part-way.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // ACTION_DOWN has no branch, so a tap with no movement changes the value only on
        // ACTION_UP.
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                updateProgressByX(event.x)
                onProgressChangeByMove?.invoke(seekProgress)
            }

            MotionEvent.ACTION_UP -> {
                updateProgressByX(event.x)
                onProgressChange?.invoke(seekProgress)
            }
        }
        // Returning true for ACTION_DOWN too is what makes the view receive the later MOVE and UP
        // events.
        return true
    }

    fun setSeekProgress(progress: Int){
        // Out-of-range values snap to the nearest bound. With range 0–100, −5 becomes 0 and 130
        // becomes 100.
        this.seekProgress = if(progress < minProgress){
            minProgress
        }else if(progress > maxProgress){
            maxProgress
        }else{
            progress
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val measuredHeight = height
        val centerY = measuredHeight / 2f

        var top = centerY - barHeight / 2f

        // The track runs from half a thumb in from each side and is centred vertically at
        // barHeight tall.
        drawRect.set(thumbSize / 2f , top, width.toFloat() - thumbSize / 2f, barHeight + top)

        canvas.drawBitmap(trackBitmap, null, drawRect, null)

        top = centerY - barHeight / 2f
        val maxProgress = maxProgress
        val minProgress = minProgress
        val progress = seekProgress

        val half = getRealLineWith() / (maxProgress - minProgress)
        // This is the same per-unit gap as getGap. With gap 3, a progress of 50 above the minimum
        // gives progressX 150.
        val progressX = (progress - minProgress) * half

        // The whole progress bitmap is the source, stretched into drawRect.
        progressRect.set(0, 0, progressBitmap.width, progressBitmap.height)
        drawRect.set(thumbSize / 2f, top, progressX, barHeight + top)

        canvas.drawBitmap(progressBitmap, progressRect, drawRect, null)

        val gap = getRealLineWith() / (maxProgress - minProgress)
        // At maxProgress this equals width − thumbSize, so the thumb's right edge meets the view's
        // right edge.
        val beforeOffsetX = ((seekProgress - minProgress) * gap)  // 没有经过控制的左坐标

        // 这里要加上头部的滑块宽度
        drawRect.set(beforeOffsetX , 0f , beforeOffsetX + thumbSize, 0f + thumbSize )

        // The thumb spans 0..thumbSize vertically, which fills the height set in onMeasure.
        canvas.drawBitmap(thumbBitmap, null, drawRect, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var wSize = MeasureSpec.getSize(widthMeasureSpec)
        var hSize = thumbSize
        // The width follows the parent's spec, while the height ignores its spec and is always one
        // thumb.
        setMeasuredDimension(wSize, hSize)  // 高度取滑块尺寸
    }

}

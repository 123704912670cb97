/*
 * Shows the tape panel layout inside a frame clipped to a rounded rectangle and animates its two
 * child views as spinning reels. startAnimations gives each reel a 15 s full turn combined with a
 * 15 s horizontal shift, grouped in an infinitely repeating set. stopAnimations clears both sets.
 * onSizeChanged rebuilds the clip path that dispatchDraw applies to every child.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.touch.RepeatAnimationListener
import com.solnevik.sleep.R
import density.DensityUtils
class TapeClockRotateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Invoked through the RepeatAnimationListener attached to the left translation only; by
     * default it does nothing.
     */
    var onAnimEnd: () -> Unit = {}

    /**
     * Lazy, so lookup happens after init has inflated the layout holding these ids.
     */
    private val leftRotateView by lazy { findViewById<View>(R.id.pause_left) }
    private val rightRotateView by lazy { findViewById<View>(R.id.pause_right) }

    private val clipPath = Path()
    private val clipRect = RectF()
    private val radius by lazy { DensityUtils.dp2px(this, 10f) }

    private val rotateDuration = 15000L
    private val translateDuration = 15000L

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_panel_tap, this, true)
    }

    fun startAnimations() {
        // Left: RotateAnimation + TranslateAnimation(-30% to -15%)
        val leftRotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = rotateDuration
            repeatCount = Animation.INFINITE
        }
        // The shift is a fraction of the reel's own width: a 100 px reel moves from -30 px to -15
        // px.
        val leftTrans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -0.3f,
            Animation.RELATIVE_TO_SELF, -0.15f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = translateDuration
            repeatCount = Animation.INFINITE
        }
        val leftSet = AnimationSet(true).apply {
            addAnimation(leftRotate)
            addAnimation(leftTrans)
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // The listener sits on leftTrans, not on leftSet or the right reel, so only the left shift
        // drives onAnimEnd.
        leftTrans.setAnimationListener(RepeatAnimationListener {
            onAnimEnd()
        })
        leftRotateView.startAnimation(leftSet)

        // Right: RotateAnimation + TranslateAnimation(15% to 30%)
        val rightRotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = rotateDuration
            repeatCount = Animation.INFINITE
        }
        // Mirror of the left reel: it moves right, from 15% to 30% of its width.
        val rightTrans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.15f,
            Animation.RELATIVE_TO_SELF, 0.3f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = translateDuration
            repeatCount = Animation.INFINITE
        }
        AnimationSet(true).apply {
            addAnimation(rightRotate)
            addAnimation(rightTrans)
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }.also { rightRotateView.startAnimation(it) }
    }

    fun stopAnimations() {
        // Drops the running sets; a later startAnimations builds new ones.
        leftRotateView.clearAnimation()
        rightRotateView.clearAnimation()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw only inside the rounded outline that onSizeChanged built.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // rewind clears the old outline, so each size change leaves exactly one rounded rectangle
        // with 10 dp corners covering the new bounds.
        clipPath.rewind()
        clipRect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CCW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }
}

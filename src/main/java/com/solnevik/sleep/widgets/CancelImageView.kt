/*
 * An image button that drives a CancelNapProgressBar while it is held. Pressing starts the bar's
 * animation, passes the bar to ViewUtils.setVisible and calls onActionDown. Lifting or cancelling
 * stops the bar's animator, resets its progress to 0, passes it to ViewUtils.setInvisible and
 * calls onActionUp. The bar and both handlers are optional and set from outside; with no bar, only
 * the handlers run.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.util.ViewUtils
import com.hjq.shape.view.ShapeImageView

/**
 * 取消ImageView
 */
class CancelImageView : ShapeImageView {

    var napProgressBar: CancelNapProgressBar? = null
    /**
     * The JvmName renames give the property setters and the setOnActionDown/setOnActionUp
     * functions distinct JVM signatures, which would otherwise clash.
     */
    @set:JvmName("assignOnActionDown")
    var onActionDown: (() -> Unit)? = null
    @set:JvmName("assignOnActionUp")
    var onActionUp: (() -> Unit)? = null

    /** The bar and the two handlers under the names the pages set them by. */
    var progressBar: CancelNapProgressBar?
        get() = napProgressBar
        set(value) {
            napProgressBar = value
        }

    @JvmName("actionDownOf")
    fun setOnActionDown(block: () -> Unit) {
        onActionDown = block
    }

    @JvmName("actionUpOf")
    fun setOnActionUp(block: () -> Unit) {
        onActionUp = block
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only down, up and cancel are handled; other actions are consumed and do nothing.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                napProgressBar?.startAnimation()
                napProgressBar?.let { ViewUtils.setVisible(it) }
                onActionDown?.invoke()

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                napProgressBar?.let { bar ->
                    bar.animator?.cancel()
                    // Resetting progress and invalidating leaves the bar empty for the next press.
                    bar.progress = 0
                    bar.invalidate()
                }
                napProgressBar?.let { ViewUtils.setInvisible(it) }
                onActionUp?.invoke()
            }
        }
        // Every event is consumed, so the up or cancel that ends a press always reaches this view.
        return true
    }

}

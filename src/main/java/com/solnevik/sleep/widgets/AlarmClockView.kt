/*
 * Hosts a child view that can be dragged upward, and only upward, to dismiss the alarm screen,
 * using a ViewDragHelper. Touches go through onInterceptTouchEvent and onTouchEvent to the helper.
 * Its callback allows capture only while canExit is true, keeps the child's top at or above 0, and
 * decides on release whether to send the child off the top or snap it back. Each slide is advanced
 * frame by frame in computeScroll, which keeps posting invalidation until the helper reports that
 * settling is done.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import ui.actions.ViewActionTask
import androidx.core.view.ViewCompat

/**
 * 闹钟界面，向上拖动退出
 */
class AlarmClockView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * True between onViewCaptured and onViewReleased, that is, while the user holds the child.
     */
    var viewIsCaptured = false

    var onExit: () -> Unit = {

    }

    var canExit = true
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return canExit
        }

        // 只允许向上拖动
        override fun clampViewPositionVertical(child: View, topNew: Int, dy: Int): Int {
            // A top of 0 is the resting place, so any lower position is pinned there: a child
            // dragged to top 40 stays at 0, while top -120 passes through unchanged.
            if (topNew >= BASE_VALUE) {
                return BASE_VALUE
            }
            return topNew
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            viewIsCaptured = true
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            viewIsCaptured = false

            // The child exits once more than half of it is above the view. With height 1000, a
            // release at top -600 gives bottom 400, which is at most 500, so the child slides to
            // top -1000 and a ViewActionTask built with this view and 2 is posted for 700 ms
            // later. A release at top -300 gives bottom 700, so the child slides back to 0.
            if (releasedChild.bottom <= releasedChild.height / 2) {
                dragHelper.smoothSlideViewTo(releasedChild, BASE_VALUE, -releasedChild.height)
                postDelayed(ViewActionTask(this@AlarmClockView,2)
                 ,700)

            } else {
                dragHelper.smoothSlideViewTo(releasedChild, BASE_VALUE, BASE_VALUE)
            }
            // Starts the frame loop in computeScroll; without it the slide set up above would not
            // advance.
            ViewCompat.postInvalidateOnAnimation(this@AlarmClockView)

        }
    })

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here, so the helper sees the move
        // and up events.
        return true
    }

    companion object {
        const val BASE_VALUE = 0
    }
}

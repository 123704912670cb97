/*
 * Turns vertical swipes anywhere on the view into brightness steps, and single taps into a tap
 * callback. All touch events go to a gesture detector, whose listener reports +10 or -10 through
 * onSetBrightness and calls onTap.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs

/**
 * 全屏触摸整理亮度
 */
class BrightnessTouchView : View {

    private val gestureDetector: GestureDetectorCompat
    var onSetBrightness: ((Int) -> Unit)? = null
    var onTap: (() -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceY is the previous y minus the current y, so it is positive when the
                // finger moves up. A move of more than 15 px up in one scroll event raises the
                // brightness by 10.
                if (distanceY > 15 && abs(distanceY) > 15) {
                    onSetBrightness?.invoke(10)
                }
                // Together with the abs check, this only matches distanceY below -15, a move down
                // of more than 15 px, which lowers the brightness by 10. Smaller moves in either
                // direction do nothing.
                if (distanceY < 15 && abs(distanceY) > 15) {
                    onSetBrightness?.invoke(-10)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onTap?.invoke()
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 处理触摸事件并确保手势检测器继续工作
        gestureDetector.onTouchEvent(event)
        // Consuming every event, including the first down, keeps the rest of the gesture coming to
        // the detector.
        return true
    }
}

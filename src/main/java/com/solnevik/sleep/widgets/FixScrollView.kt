/*
 * A ScrollView whose touch handling catches any throwable raised by the standard handling and
 * reports the event as consumed instead of letting it escape.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class FixScrollView : ScrollView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        super.onLayout(changed, l, t, r, b)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (ex: Throwable) {
            // 吞掉触摸处理中的异常, 视为已消费
            return true
        }
    }
}

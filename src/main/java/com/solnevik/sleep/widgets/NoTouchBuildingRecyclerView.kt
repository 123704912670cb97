/*
 * A BuildingRecyclerView that never intercepts or consumes touches itself, so its own drag
 * scrolling is off while children still receive events through the inherited dispatch.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import me.simple.building.BuildingRecyclerView

class NoTouchBuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BuildingRecyclerView(context, attrs) {


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}

/*
 * A RecyclerView that draws on its own canvas with an anti-aliased paint; setting spanCount,
 * centerWeight or paintColor calls invalidate, so onDraw runs again.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class WeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var spanCount = 3
        set(value) {
            field = value
            invalidate()
        }
    var centerWeight = 1
        set(value) {
            field = value
            invalidate()
        }
    var paintColor = Color.parseColor("#D2D7F2")
        set(value){
            field = value
            invalidate()
        }

    init {
        // ViewGroups skip onDraw by default; this turns drawing back on so that the override is
        // called.
        setWillNotDraw(false)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val perHeight = height / (childCount % spanCount + 1)
        for (i in 2 until childCount % spanCount + 1) {
        }
    }

}

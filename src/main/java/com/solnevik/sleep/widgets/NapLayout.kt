/*
 * Draws one of two full-screen backgrounds, chosen by setNap, and lays out only the coin-count
 * child; every other child gets an empty rectangle at the origin. Positions use a 1125 by 2436
 * design grid scaled by the view width and the waiting bitmap's height.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.solnevik.sleep.R

class NapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {
    private val waitNapBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.sleep_nap_bg_dormitory
        )
    }
    private val napIngBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.rselfie_nap_bg_0
        )
    }


    private var nap = false

    private val bounds = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = if (nap) napIngBitmap else waitNapBitmap
        // Stretches the bitmap up to the view size but never shrinks it: a 1125 px wide bitmap in
        // a 1080 px view is drawn 1125 px wide, and its right edge falls past the view.
        val nw = if (bitmap.width > width) bitmap.width else width
        val nh = if (bitmap.height > height) bitmap.height else height
        bounds.set(0, 0, nw, nh)
        canvas.drawBitmap(bitmap, null, bounds, null)
    }

    init {
        setWillNotDraw(false)
        setNap(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (v in children) {
            var left = 0
            var top = 0
            var right = 0
            var bottom = 0
            if (v.id == R.id.txt_coins_count) {
                // Bottom-right anchor at design point (965, 1500); with a 2436 px tall bitmap the
                // bottom is 1500 px.
                bottom = (waitNapBitmap.height * 1500 / 2436f).toInt()
                right = (width * 965 / 1125f).toInt()
                top = bottom - v.measuredHeight
                left = right - v.measuredWidth
            }
            v.layout(left, top, right, bottom)
        }
    }

    fun setNap(nap: Boolean) {
        this.nap = nap
        invalidate()
    }
}

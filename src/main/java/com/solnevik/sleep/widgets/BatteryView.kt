/*
 * Draws a battery icon from a drawable frame and fills it with five small bars that show the
 * charge level. Each draw reads the current level from the sticky battery-changed broadcast and
 * maps it to a count from 1 to 5. That many bars are painted white over a dark base, from left to
 * right.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import utils.dpFloat

/**
 * 电池布局
 */
class BatteryView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val batteryBitmap: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_battery_frame) }
    private val bounds = RectF()
    private val levelRect = RectF()
    private val levelBottomColor by lazy { Color.parseColor("#111111") }
    private val levelFrontColor by lazy { Color.WHITE }
    private val levelWidth by lazy { dpFloat(2f) }
    private val levelHeight by lazy { dpFloat(6f) }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 获取电池电量 - 使用系统广播接口
     */
    private fun getBatteryLevel(): Int {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky broadcast
        // without subscribing, so nothing needs to be unregistered.
        val batteryIntent: Intent? =
            App.contextHolder.getContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (batteryIntent != null) {
            // If the extras are missing, the defaults give 1/5, which maps to 2 bars.
            val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 5)
            val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1)
            // Each 20% step adds a bar: level 55 of scale 100 gives 0.55, which falls in the 0.4
            // band and shows 3 bars.
            val ratio = (level.toFloat() / scale).toDouble()
            return when {
                ratio >= 0.8 -> 5
                ratio >= 0.6 -> 4
                ratio >= 0.4 -> 3
                ratio >= 0.2 -> 2
                else -> 1
            }
        }
        // With no broadcast at all, the level is shown as a single bar.
        return 1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(batteryBitmap, null, bounds, paint)
        // Bars are 2dp wide with 1dp gaps, starting 2.2dp from the left, so they begin at 2.2,
        // 5.2, 8.2, 11.2 and 14.2 dp.
        var startX = dpFloat(2.2f)
        // Bars are levelHeight tall and centered vertically.
        val startY = (height / 2f) - levelHeight / 2f
        var endX = startX + levelWidth
        val endY = startY + levelHeight
        for (i in 0 until 5) {
            // Every bar first gets the dark base so unlit slots still show; a lit bar is then
            // painted white over the same rectangle.
            paint.color = levelBottomColor
            levelRect.set(startX, startY, endX, endY)
            canvas.drawRect(levelRect, paint)
            if (getBatteryLevel() > i) {
                paint.color = levelFrontColor
                canvas.drawRect(levelRect, paint)
            }
            startX = endX + dpFloat(1f)
            endX = startX + levelWidth
        }
    }


}

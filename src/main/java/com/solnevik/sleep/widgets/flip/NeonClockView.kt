/*
 * Draws a neon alarm clock entirely from PNG bitmaps placed on an 812x375 design grid and scaled
 * to the view. Each layer is a FlipImage holding its design rectangle, alpha and animation group.
 * onDraw paints five lists in fixed order and picks the digit bitmaps from the characters of
 * clockText and alarmText. setCalendar and start fill clockText and schedule once-a-second
 * updates, and setAlarmTime fills alarmText. resetImages starts animateFlip, which flashes the
 * groups in turn and then hands over to blinkAlarm, which keeps pulsing images cycling until the
 * next resetImages.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.alarm.DateUtils
import com.solnevik.sleep.R
import dialog.BaseBottomDialog
import java.util.Calendar

/**
 * 全 PNG 霓虹灯闹钟 View
 *
 * 设计稿尺寸 812x375，所有图片按坐标和尺寸定位。
 * 时间数字和闹钟数字用 PNG 分别拼接，不使用字体渲染。
 */
class NeonClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), BaseBottomDialog {

    /**
     * Shared by every draw in onDraw; each loop sets its alpha before drawing, so one image's
     * transparency never carries over to the next.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 原始尺寸：812x375（设计稿像素） */
    private val DESIGN_W = 812f
    private val DESIGN_H = 375f

    init {
        setBackgroundColor(Color.BLACK)
    }

    // ---- 数据类 ----
    class FlipImage(
        val resId: Int,
        val left: Int, val top: Int, val width: Int, val height: Int,
        var pulsing: Boolean = false,
        var group: Int = 0,
        var alpha: Int = 155
    ) {
        /**
         * Counts alpha toggles made by animateFlip; an image joins its group's step only while
         * this is below 3, and resetImages sets it back to 0.
         */
        var flipCount = 0
        var bitmap: Bitmap? = null
        /**
         * Decodes resId once per instance and keeps it in bitmap. Digit and alarm slots do not use
         * this, because onDraw picks their bitmaps by character.
         */
        fun loadBitmap(resources: Resources): Bitmap =
            bitmap ?: BitmapFactory.decodeResource(resources, resId).also { bitmap = it }
    }

    // ---- 图片列表（像素） ----

    /** 背景静态图 + 闪动图 */
    private val backImages = mutableListOf(
        FlipImage(R.drawable.common_clock_dial,        392,  99, 318, 239, false, 1),
        FlipImage(R.drawable.common_clock_logo,        412, 121, 278, 195, false, 1),
        FlipImage(R.drawable.common_clock_logotext,    438, 215, 227,  41, false, 1),
        FlipImage(R.drawable.common_clock_blip,        569, 237,  43,  56, false, 1),
        FlipImage(R.drawable.common_clock_icon_volume, 436, 235,  63,  63, false, 2),
        FlipImage(R.drawable.common_clock_icon_delete, 604, 236,  59,  61, false, 2),
        FlipImage(R.drawable.common_clock_dvr,         454,  54, 193,  61, false, 3),

        FlipImage(R.drawable.common_clock_highlighter, 126, 214, 213, 122, false, 4),
        FlipImage(R.drawable.common_clock_baloon,      115,  63, 233, 172, false, 5),
        FlipImage(R.drawable.common_clock_star_big,    101, 124,  55,  67, false, 5),
        FlipImage(R.drawable.common_clock_star_big_2,  313, 151,  55,  67, false, 5),
        FlipImage(R.drawable.common_clock_star_small,  139, 129,  72,  72, false, 5),
        FlipImage(R.drawable.common_clock_star_small_2, 185, 158, 99,  59, false, 5),
        FlipImage(R.drawable.common_clock_star_tiny,   254, 125,  58,  58, false, 5),
        FlipImage(R.drawable.common_clock_star_tiny_2, 277, 125,  58,  58, false, 5),
        FlipImage(R.drawable.common_clock_star_tiny_3, 254, 147,  58,  58, false, 5),
        FlipImage(R.drawable.common_clock_star_tiny_4, 277, 147,  58,  58, false, 5),

        FlipImage(R.drawable.common_clock_vcr,         141, 38,  64,  64, true, 6),
        FlipImage(R.drawable.common_clock_cap,         236, 57,  54,  56, true, 6),
        FlipImage(R.drawable.common_clock_horn,        290, 60,  59,  59, true, 6),
        FlipImage(R.drawable.common_clock_end_small,    98, 172,  44,  44, true, 7),
        FlipImage(R.drawable.common_clock_end_big,      85, 212,  65,  65, true, 7),
        FlipImage(R.drawable.common_clock_flash_small, 318, 221,  66,  66, true, 7),
        FlipImage(R.drawable.common_clock_mic,         111, 266, 62,  60, true, 8),
        FlipImage(R.drawable.common_clock_ant,         299, 254, 59,  59, true, 8),
    )

    /** 时间数字位置（绘制时按当前时间文字切换图片） */
    private val digitImages = mutableListOf(
        FlipImage(R.drawable.night_clock_0, 426, 128, 90, 115, false, 2),
        FlipImage(R.drawable.night_clock_0, 469, 128, 90, 115, false, 2),
        FlipImage(R.drawable.night_clock_0, 543, 128, 90, 115, false, 2),
        FlipImage(R.drawable.night_clock_0, 586, 128, 90, 115, false, 2),
    )

    /** 高层图片（night_clock_top） */
    private val topImages = mutableListOf(
        FlipImage(R.drawable.night_clock_top, 506, 128, 90, 115, false, 0),
    )

    /** 闹钟时间拼接图（common_clock_nuber_* 数字图层） */
    private val alarmImages = mutableListOf(
        FlipImage(R.drawable.common_clock_nuber_0, 473, 239, 51, 56, false, 2),
        FlipImage(R.drawable.common_clock_nuber_0, 487, 239, 51, 56, false, 2),
        FlipImage(R.drawable.common_clock_nuber_0, 509, 239, 51, 56, false, 2),
        FlipImage(R.drawable.common_clock_nuber_0, 523, 239, 51, 56, false, 2),
    )

    /** 闹钟额外装饰图 */
    private val extraImages = mutableListOf(
        FlipImage(R.drawable.common_clock_nuber_10, 498, 239, 51, 56, false, 2),
    )

    /** 当前显示的时间文字 */
    private var clockText = "0000"

    /** 当前显示的闹钟时间 */
    private var alarmText: String? = "0000"

    /** 绘制矩形缓存 */
    private val rect = RectF()

    /** 时间数字图片缓存 */
    private val digitBitmaps = HashMap<String, Bitmap>()

    /** 闹钟数字图片缓存 */
    private val alarmBitmaps = HashMap<String, Bitmap>()

    /** 获取所有图片 */
    private val allImages: List<FlipImage> get() =
        backImages + digitImages + topImages + alarmImages + extraImages

    // ---- 设置 ----
    override fun setAlarmTime(time: String?) {
        // Colons are stripped so each remaining character maps to one of the four alarmImages
        // slots, e.g. "07:30" becomes "0730". A null time leaves alarmText null, and onDraw then
        // skips the alarm digits.
        alarmText = time?.replace(":", "")
        invalidate()
    }

    override fun setCalendar(cal: Calendar?) {
        // Cancels a pending secondTicker from start() before updateTime begins its own cycle with
        // dataUpdater.
        removeCallbacks(secondTicker)
        this.calendar = cal
        updateTime()
    }

    /**
     * When non-null, updateTime derives clockText from it and the current time; while null,
     * updateTime neither changes text nor schedules anything.
     */
    private var calendar: Calendar? = null

    // ---- 动画（分组逐组翻转） ----

    override fun start() {
        // Dropping a pending dataUpdater ends an earlier setCalendar cycle, because only
        // updateTime re-posts it.
        removeCallbacks(dataUpdater)
        val now = Calendar.getInstance()
        // This text appears at the next redraw, since start does not call invalidate itself.
        clockText = DateUtils.formatDate(now, DateUtils.hourMinuteCompactFormat)
        postDelayed(secondTicker, 1000)
    }

    private val secondTicker = Runnable { updateTime() }

    /**
     * Self-repeating tick: updateTime posts it again 1 s later while calendar is set, and
     * invalidate makes each new clockText visible.
     */
    private val dataUpdater = Runnable { updateTime(); invalidate() }

    private fun updateTime() {
        calendar?.let { cal ->
            val now = Calendar.getInstance()
            val list = DateUtils.splitDuration(cal, now)
            // Two-digit padding keeps clockText at four characters, one per digitImages slot; for
            // example, values 7 and 5 give "0705".
            clockText = "%02d%02d".format(list[0], list[1])
            postDelayed(dataUpdater, 1000)
        }
    }

    /** 闹钟激活：闪烁 backImages 中 pulsing 的图片，其余保持全亮 */
    private fun blinkAlarm() {
        backImages.filter { !it.pulsing }.forEach { it.alpha = 255 }
        val turnList = backImages.filter { it.pulsing }
        turnList.forEach { directImage ->
            if (directImage.pulsing) {
                // Ramps by 6 per 50 ms tick and wraps to 15. After animateFlip leaves the image at
                // 255, the first tick gives 261, which wraps to 15, then 21, 27 … 255. That is a
                // 41-tick cycle of about 2.05 s.
                directImage.alpha += 6
                if (directImage.alpha > 255) {
                    directImage.alpha = 15
                }
            }
        }
        invalidate()
        // Reschedules itself every 50 ms until resetImages removes it.
        postDelayed(blinkRunnable, 50L)
    }

    private val blinkRunnable = Runnable { blinkAlarm() }

    /** 逐组翻转动画：group 1 → group 2(数字) → group 3 ... → group 6+ → 闪烁 pulsing */
    private fun animateFlip() {
        // 第一组翻转
        val group1 = backImages.filter { it.group == 1 && it.flipCount < 3 }
        // Each step toggles alpha between 255 and 155 and bumps flipCount. From resetImages' 155,
        // three steps give 255, 155, 255, so the group ends lit. The 150 ms re-post runs the next
        // step.
        if (group1.isNotEmpty()) {
            group1.forEach { it.alpha = if (it.alpha != 255) 255 else 155 }
            group1.forEach { it.flipCount++ }
            invalidate()
            postDelayed({ animateFlip() }, 150)
            return
        }

        // group 2（数字）
        val group2 = allImages.filter { it.group == 2 && it.flipCount < 3 }
        // Group 2 is gathered from allImages, so the volume and delete icons flash together with
        // the time digits, alarm digits and the extra alarm image.
        if (group2.isNotEmpty()) {
            group2.forEach { it.alpha = if (it.alpha != 255) 255 else 155 }
            group2.forEach { it.flipCount++ }
            invalidate()
            postDelayed({ animateFlip() }, 150)
            return
        }

        // group 3-5
        for (groupNum in 3..5) {
            // Each step returns early, so group 4 only starts once every group 3 image has
            // flipCount 3, and group 5 likewise after group 4.
            val group = backImages.filter { it.group == groupNum && it.flipCount < 3 }
            if (group.isNotEmpty()) {
                group.forEach { it.alpha = if (it.alpha != 255) 255 else 155 }
                group.forEach { it.flipCount++ }
                invalidate()
                postDelayed({ animateFlip() }, 150)
                return
            }
        }

        // group 6+ 其他图片闪烁3次
        val group6Plus = backImages.filter { it.group >= 6 && it.flipCount < 3 }
        // Groups 6, 7 and 8 match >= 6 and flash together. topImages is group 0, so no step ever
        // flashes it.
        if (group6Plus.isNotEmpty()) {
            group6Plus.forEach { it.alpha = if (it.alpha != 255) 255 else 155 }
            group6Plus.forEach { it.flipCount++ }
            invalidate()
            postDelayed({ animateFlip() }, 150)
            return
        }

        // 全部完成 → 全亮 → 闪烁 pulsing（延迟350ms）
        backImages.forEach { it.alpha = 255 }
        digitImages.forEach { it.alpha = 255 }
        invalidate()
        backImages.forEach { it.alpha = 255 }
        invalidate()
        postDelayed(blinkRunnable, 350)
    }

    /** 重置动画状态，开始新一轮翻转 */
    fun resetImages() {
        // Blinking stops first so the next tick cannot overwrite the reset alpha. flipCount 0
        // re-enables every group in animateFlip.
        removeCallbacks(blinkRunnable)
        allImages.forEach {
            it.flipCount = 0
            it.alpha = 155
        }
        invalidate()
        postDelayed({ animateFlip() }, 100)
    }

    /** 切换 topImages 透明度：亮↔暗 */
    fun toggleTopImage() {
        val top = topImages.firstOrNull() ?: return
        // Any value other than 255 goes to 255. From the default 155, the first call brightens the
        // image, and later calls alternate between 255 and 60.
        top.alpha = if (top.alpha == 255) 60 else 255
        invalidate()
    }

    // ---- 绘制 ----
    override fun onDraw(canvas: Canvas) {
        // Lists are painted back, digits, alarm, top, extra, so later layers cover earlier ones
        // where rectangles overlap.
        super.onDraw(canvas)

        // 静态背景图
        backImages.forEach { fi ->
            layoutImage(fi)
            paint.alpha = fi.alpha
            canvas.drawBitmap(fi.loadBitmap(resources), null, rect, paint)
        }

        // 时间字符图（拼接）
        clockText.forEachIndexed { idx, c ->
            val fi = digitImages[idx]
            // clockText indexes digitImages by position, so it must have at most four characters.
            // The slot supplies position and alpha, and the character supplies the bitmap.
            layoutImage(fi)
            paint.alpha = fi.alpha
            val digitColor = when (c.toString()) {
                "0" -> R.drawable.night_clock_0
                "1" -> R.drawable.night_clock_1
                "2" -> R.drawable.night_clock_2
                "3" -> R.drawable.night_clock_3
                "4" -> R.drawable.night_clock_4
                "5" -> R.drawable.night_clock_5
                "6" -> R.drawable.night_clock_6
                "7" -> R.drawable.night_clock_7
                "8" -> R.drawable.night_clock_8
                "9" -> R.drawable.night_clock_9
                else -> R.drawable.night_clock_0
            }
            val key = c.toString()
            // Keyed by character, so each digit image is decoded once and shared by all four
            // slots. A non-digit is drawn with the 0 image, cached under its own key.
            val noBmp: Bitmap = digitBitmaps[key]
                ?: BitmapFactory.decodeResource(resources, digitColor).also { digitBitmaps[key] = it }
            canvas.drawBitmap(noBmp, null, rect, paint)
        }

        // 闹钟时间图（PNG 拼接）
        alarmText?.forEachIndexed { idx, c ->
            val digitImage = alarmImages[idx]
            layoutImage(digitImage)
            paint.alpha = digitImage.alpha
            val key = c.toString()
            val bmp: Bitmap = alarmBitmaps[key] ?: BitmapFactory.decodeResource(resources, when (key) {
                "0" -> R.drawable.common_clock_nuber_0
                "1" -> R.drawable.common_clock_nuber_1
                "2" -> R.drawable.common_clock_nuber_2
                "3" -> R.drawable.common_clock_nuber_3
                "4" -> R.drawable.common_clock_nuber_4
                "5" -> R.drawable.common_clock_nuber_5
                "6" -> R.drawable.common_clock_nuber_6
                "7" -> R.drawable.common_clock_nuber_7
                "8" -> R.drawable.common_clock_nuber_8
                "9" -> R.drawable.common_clock_nuber_9
                else -> R.drawable.common_clock_nuber_0
            }).also { alarmBitmaps[key] = it }
            canvas.drawBitmap(bmp, null, rect, paint)
        }

        // 高层图
        topImages.forEach { fi ->
            layoutImage(fi)
            paint.alpha = fi.alpha
            canvas.drawBitmap(fi.loadBitmap(resources), null, rect, paint)
        }

        // 闹钟额外装饰
        extraImages.forEach { fi ->
            layoutImage(fi)
            paint.alpha = fi.alpha
            canvas.drawBitmap(fi.loadBitmap(resources), null, rect, paint)
        }
    }

    /** 根据设计稿坐标计算实际绘制区域 */
    private fun layoutImage(fi: FlipImage) {
        // X and Y scale separately, so a view whose aspect differs from 812:375 stretches the
        // images. At 1624x750 the dial at 392,99, size 318x239, lands at 784,198 to 1420,676.
        val scaleX = width.toFloat() / DESIGN_W
        val scaleY = height.toFloat() / DESIGN_H
        val l = fi.left * scaleX
        val t = fi.top * scaleY
        val r = l + fi.width * scaleX
        val b = t + fi.height * scaleY
        rect.set(l, t, r, b)
    }
}

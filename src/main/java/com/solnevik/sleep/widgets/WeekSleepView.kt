/*
 * Draws a week of sleep sessions as one vertical column per day between two dashed guide lines,
 * with date labels under the columns and clock-time labels beside the lines. setData replaces the
 * list and redraws. onDraw draws both dashed lines and then calls drawSleepBars. That method first
 * scans every session for the earliest bed time and the latest wake time, then maps those times to
 * the top and bottom lines and places each bar by its wake time and length. Any exception during
 * drawing goes to NetHelper.reportError and ends that frame.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.nets.NetHelper
import app.alarm.DateUtils
import drawing.drawTextAligned
import drawing.drawTextCentered
import dimen.dp
import java.util.ArrayList
import java.util.Calendar

class WeekSleepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Backing fields for startTime and endTime; drawLabels uses them only when no session times
     * are found.
     */
    private var topLabel: String? = null
    private var bottomLabel: String? = null

    /** The target's bed time, the top label while the week has no sleep yet. */
    var startTime: String?
        get() = topLabel
        set(value) {
            topLabel = value
        }

    /** The target's wake time, the bottom label while the week has no sleep yet. */
    var endTime: String?
        get() = bottomLabel
        set(value) {
            bottomLabel = value
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textSize by lazy { dp(11f) }
    private val textColor by lazy { Color.parseColor("#875C45") }


    private val dottedLineColor by lazy { Color.parseColor("#ffe6ac") }
    private val dottedLineWidth by lazy { dp(10f) }
    private val dottedLineHeight by lazy { dp(1f) }
    private val dottedLineGap by lazy { dp(5f) }
    private val dottedLineCount = 20
    private val dottedRect = RectF()

    private val chartPadding by lazy { dp(10f) }

    private val rectWidth by lazy { dp(15f) }
    private val barRect = RectF()

    private val doneColor by lazy { Color.parseColor("#bec5f4") }
    private val failColor by lazy { Color.parseColor("#feb4b5") }

    private val margin by lazy { dp(7f) }
    private val textMarginTop by lazy { dp(25f) }

    /**
     * Left column reserved for the time labels; the dashed lines and bars start after it.
     */
    private var labelWidth = 0f

    private val dataList = ArrayList<SleepWeekDataResult.DetailsData>()

    /**
     * The typeface arrives through a callback, so the label width is measured again once it is
     * set, because glyph widths depend on the font.
     */
    init {
        FontHelper.getTypeFace(context, "fonts/xl.ttf") {
            paint.typeface = it
            measureLabelWidth()
        }
    }

    private fun measureLabelWidth() {
        paint.textSize = textSize
        val maxLabel = "23:00"
        val maxTextWidth = paint.measureText(maxLabel)
        val textHeight = paint.fontMetrics.bottom

        labelWidth = maxTextWidth + chartPadding
    }

    private fun Calendar.toMinuteOfDay(): Int {
        return get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)
    }

    private fun drawSleepBars(canvas: Canvas) {
        if (dataList.isEmpty()) return

        var minCalendar: Calendar? = null
        var maxCalendar: Calendar? = null
        var maxMinuteOfDay = 0
        var minMinuteOfDay = Long.MAX_VALUE

        // 找出最晚醒来的整点和最早入睡的整点
        for (data in dataList) {
            val curMinDate = DateUtils.parseDate(data.date!!, DateUtils.dateFormat)
            curMinDate.set(Calendar.HOUR_OF_DAY, 0)
            curMinDate.set(Calendar.MINUTE, 0)
            curMinDate.set(Calendar.SECOND, 0)


            for (timeData in data.detailsData.orEmpty()) {
                val startCal = DateUtils.parseDate(
                    timeData.startTime!!,
                    DateUtils.dateTimeFormat
                )
                val endCal = DateUtils.parseDate(
                    timeData.endTime!!,
                    DateUtils.dateTimeFormat
                )

                // Wake times are compared by clock time only; the kept whole hour is rounded down,
                // e.g. 07:15 gives 07:00, while 07:00 stays as it is.
                val endMinutes = endCal.toMinuteOfDay()
                if (endMinutes > maxMinuteOfDay) {
                    maxMinuteOfDay = endMinutes
                    if (endCal.get(Calendar.MINUTE) != 0) {
                        maxCalendar = DateUtils.copyCalendar(endCal)
                        maxCalendar.set(Calendar.MINUTE, 0)
                    } else {
                        maxCalendar = endCal
                    }
                }

                // Milliseconds from midnight of the record's own date, so a start on the evening
                // before that date is negative and counts as earlier than any start after
                // midnight.
                val curMinutes = startCal.timeInMillis - curMinDate.timeInMillis
                if (curMinutes < minMinuteOfDay) {
                    minMinuteOfDay = curMinutes
                    // The earliest start is rounded up to the next whole hour, e.g. 22:40 gives
                    // 23:00, so the top label is always a whole hour.
                    if (startCal.get(Calendar.MINUTE) != 0) {
                        minCalendar = DateUtils.copyCalendar(startCal)
                        minCalendar.add(Calendar.HOUR_OF_DAY, 1)
                        minCalendar.set(Calendar.MINUTE, 0)
                    } else {
                        minCalendar = startCal
                    }
                }
            }
        }

        // Seven columns of rectWidth and one margin take their share of the width; the rest is cut
        // into eight equal gaps, one placed after each column.
        val singleWidth = (width - rectWidth * 7 - margin) / 8

        var startX = labelWidth + margin

        for (data in dataList) {
            val right = rectWidth + startX

            // Date labels sit textMarginTop below the bottom dashed line, centered under each
            // column, in the slash month-day format.
            val text1Y = dottedLineBottom + textMarginTop
            paint.color = textColor

            data.date?.let {
                drawTextCentered(
                    canvas,
                    DateUtils.formatDate(
                        DateUtils.parseDate(
                            it,
                            DateUtils.dateFormat
                        ), DateUtils.slashMonthDayFormat
                    ), rectWidth / 2 + startX, text1Y, paint
                )
            }


            startX = right + singleWidth
        }

        // Reached when the week has records but none of them has a session, so the supplied target
        // times label the lines.
        if (maxCalendar == null || minCalendar == null) {
            drawLabels(canvas, topLabel, bottomLabel)
            return
        }

        drawLabels(
            canvas,
            DateUtils.formatDate(minCalendar, DateUtils.hourMinuteFormat),
            DateUtils.formatDate(maxCalendar, DateUtils.hourMinuteFormat)
        )
        AppConfig.log("maxWakeCal == ${DateUtils.calendarToString(maxCalendar)}")
        AppConfig.log("minSleepCal == ${DateUtils.calendarToString(minCalendar)}")
        if (maxMinuteOfDay == 0 || minMinuteOfDay == Long.MAX_VALUE) return
        // 只比较时分，跨天时把醒来时间推到第二天
        val cal1 = DateUtils.copyCalendar(minCalendar).apply {
            set(0, 0, 0)
        }
        val cal11 = DateUtils.copyCalendar(maxCalendar).apply {
            set(0, 0, 0)
        }
        if (cal1.after(cal11)) {
            cal11.add(Calendar.DATE, 1)
        }
        // E.g. 23:00 to 07:00 on the next day gives 480 minutes.
        val totalMinutes =
            (cal11.timeInMillis - cal1.timeInMillis) / 1000 / 60
        AppConfig.log("totalMinute == $totalMinutes")
        val totalHeight = (dottedLineBottom - dottedLineTop) / totalMinutes
        AppConfig.log("minuteRatio == $totalHeight")

        startX = labelWidth + margin
        for (data in dataList) {
            val left = startX
            val right = rectWidth + startX

            val details = data.detailsData.orEmpty()
            for (timeData in details) {
                val start = DateUtils.parseDate(
                    timeData.startTime!!,
                    DateUtils.dateTimeFormat
                )
                val end = DateUtils.parseDate(
                    timeData.endTime!!,
                    DateUtils.dateTimeFormat
                )
                // The bar height is the session length in whole minutes times the scale, so a
                // 420-minute session at 0.625 is 262.5 px tall.
                val dTop = (end.timeInMillis - start.timeInMillis) / 1000 / 60 * totalHeight
                AppConfig.log("h = $dTop")
                // The bar's bottom is offset from the bottom line by the minutes between its wake
                // time and maxCalendar's time. A wake at 07:15 against 07:00 puts it 15 minutes'
                // worth below the line, and an earlier wake raises it.
                val dBottom =
                    dottedLineBottom + (end.toMinuteOfDay() - maxCalendar.toMinuteOfDay()) * totalHeight
                barRect.set(left, dBottom - (dTop), right, dBottom)
                // Status 2 draws in doneColor; any other status, including null, draws in
                // failColor.
                if (timeData.status == 2) {
                    paint.color = doneColor
                } else {
                    paint.color = failColor
                }
                canvas.drawRoundRect(barRect, rectWidth / 2, rectWidth / 2, paint)
            }

            startX = right + singleWidth
        }
    }

    private fun drawDottedLine(canvas: Canvas, centerY: Float) {
        paint.color = dottedLineColor
        val top = centerY - (dottedLineHeight / 2)
        val bottom = dottedLineHeight + top

        var startX = labelWidth
        // The range is inclusive, so 21 dashes are drawn starting at labelWidth, each
        // dottedLineWidth long and dottedLineGap apart.
        for (i in 0..dottedLineCount) {
            val right = dottedLineWidth + startX
            dottedRect.set(startX, top, right, bottom)
            canvas.drawRect(dottedRect, paint)
            startX = dottedLineGap + right
        }
    }

    /**
     * Both labels are drawn left-aligned at x 0 at the height of each dashed line; a null label is
     * drawn as an empty string.
     */
    private fun drawLabels(canvas: Canvas, topText: String?, bottomText: String?) {
        paint.color = textColor
        drawTextAligned(
            canvas,
            topText ?: "",
            0f,
            dottedLineTop,
            paint,
            Paint.Align.LEFT
        )
        drawTextAligned(
            canvas,
            bottomText ?: "",
            0f,
            dottedLineBottom,
            paint,
            Paint.Align.LEFT
        )
    }

    private val dottedLineTop by lazy { dp(20f) }
    /**
     * Computed once on first use, so it keeps the height the view had at its first draw.
     */
    private val dottedLineBottom by lazy { height - dp(30f) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            drawDottedLine(canvas, dottedLineTop)
            drawDottedLine(canvas, dottedLineBottom)
            drawSleepBars(canvas)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /**
     * Measures the label column again on each resize, using whatever typeface the paint holds
     * then.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        measureLabelWidth()
    }

    /**
     * Copies the entries into dataList, so adding to or removing from the caller's list later does
     * not change what is drawn.
     */
    fun setData(data: List<SleepWeekDataResult.DetailsData>) {
        dataList.clear()
        dataList.addAll(data)
        invalidate()
    }
}

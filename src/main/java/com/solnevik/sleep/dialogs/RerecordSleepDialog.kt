/*
 * Lets the user pick a sleep time and a wake time for a night's sleep, checks the span, and
 * reports it through onTimeSelected. The times are held as bare strings in startTime and endTime.
 * They are filled first from SleepHelper.withTarget and later from ChoiceTimeNewDialog. Each
 * change rewrites the two text views with a date based on today in front. The confirm button
 * parses those texts back into calendars, so the display format and the parse pattern must agree.
 * showRecordingCoinTip fills the tip text separately from the time pickers.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.RerecordSleepBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.RerecordSleepCoinResult
import com.solnevik.sleep.helpers.SleepHelper
import app.alarm.DateUtils
import textspan.SpanTextBuilder
import extensions.setClickListener
import extensions.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RerecordSleepDialog(context: Context) : TopCat2Dialog(context) {

    /**
     * Inflated lazily, so the first access creates the view tree that addContent later attaches,
     * whether that access comes from onCreate or from showRecordingCoinTip.
     */
    private val rerecordBinding: RerecordSleepBinding by lazy {
        val view = layoutInflater.inflate(R.layout.dialog_rerecord_sleep, null, false)
        // missingId always holds the id being looked up, so when a lookup returns null and run
        // exits early, the exception below names that view.
        var missingId = R.id.iv_sleep_icon
        // Binds the inflated layout; falls through to the throw below when a required child view is missing.
        run {
            // The two icon views are only checked for presence and are not passed to
            // RerecordSleepBinding.
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_wake_icon
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.tip_text
            val tipText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.sleep_time_text
            val sleepTimeText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.wake_time_text
            val wakeTimeText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.view_sleep_time
            val viewSleepTime = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.view_wake_time
            val viewWakeTime = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            // return@lazy leaves the initializer with the finished binding, so the throw below is
            // reached only when run was exited early.
            return@lazy RerecordSleepBinding(
                view as LinearLayoutCompat,
                tipText,
                sleepTimeText,
                wakeTimeText,
                viewSleepTime,
                viewWakeTime
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Captured once when the dialog is constructed, so every date shown and parsed here is
     * relative to this day, even if the dialog stays open past midnight.
     */
    private val today = Calendar.getInstance()

    /**
     * Time strings without a date, parsed with DateUtils.hourMinuteFormat; an empty startTime
     * means the sleep text is not written.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Receives start and end as formatted by DateUtils.formatDateTime, and is called only after
     * the checks pass and the dialog is dismissed.
     */
    var onTimeSelected: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addContent(rerecordBinding)
        setLeftBtnClick("取消") {
            dismiss()
        }
        setRightBtnClick("确定") {
            val res = REQUEST_SLEEP_HOURS_NONE
            val sleepTime = rerecordBinding.sleepTimeText.text.toString().trim()
            val wakeTime = rerecordBinding.wakeTimeText.text.toString().trim()
            // If either text still equals this literal, that side was never written by the update
            // methods, and the dialog stays open after the toast.
            if (sleepTime == "请选择" || wakeTime == "请选择") {
                showToast("请选择睡眠或起床时间")
                return@setRightBtnClick
            }
            // The texts were written as a dot-formatted date, a hyphen and the time, so this
            // pattern must match what updateWakeTimeView and updateSleepTimeView produce.
            val sdf = SimpleDateFormat("yyyy.MM.dd-HH:mm", Locale.CHINA)
            val staCalendar = DateUtils.parseDate(sleepTime, sdf)
            val endCalendar = DateUtils.parseDate(wakeTime, sdf)
            val difMillis = endCalendar.timeInMillis - staCalendar.timeInMillis
            // The millisecond difference is put into a calendar and read as HOUR_OF_DAY in the
            // zone from DateUtils.getGmtTimeZone(). With a zero offset, 23:00 to 07:30 the next
            // day gives 8.5 hours, which is read as 8 and passes. Only whole hours count, so 4 h
            // 59 min is read as 4 and rejected.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = difMillis
            calendar.timeZone = DateUtils.getGmtTimeZone()
            // Sleep duration must be between 5 and 12 hours.
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            if (hours < 5) {
                showToast(String.format("睡眠时长不可低于%s小时", 5))
                return@setRightBtnClick
            } else if (hours > 12) {
                showToast(String.format("睡眠时长不可超过%s小时", 12))
                return@setRightBtnClick
            }
            // Dismissed before the callback runs, so the listener sees the dialog already closed.
            dismiss()
            onTimeSelected?.invoke(
                DateUtils.formatDateTime(staCalendar),
                DateUtils.formatDateTime(endCalendar)
            )
        }
        // Each picker starts from the current value, then stores the chosen string and refreshes
        // the text. A new wake time also refreshes the sleep text, because the sleep date depends
        // on both times.
        rerecordBinding.viewSleepTime.setClickListener {
            showTimeDialog(startTime) {
                startTime = it
                updateSleepTimeView()
            }
        }
        rerecordBinding.viewWakeTime.setClickListener {
            showTimeDialog(endTime) {
                endTime = it
                updateWakeTimeView()
            }
        }
        // Seeds both times from SleepHelper. updateWakeTimeView also calls updateSleepTimeView, so
        // the wake text is always rewritten and the sleep text is rewritten only when startTime is
        // not empty.
        SleepHelper.withTarget {
            startTime = it.startTime ?: ""
            endTime = it.endTime ?: ""
            updateWakeTimeView()
        }
    }

    private fun showTimeDialog(time: String, block: (String) -> Unit) {
        val dialog = ChoiceTimeNewDialog(context)
        dialog.show()
        dialog.onTimeSelected = {
            block.invoke(it)
            dialog.dismiss()
        }
        // Called after show(), which runs the picker's onCreate, so its views exist when the
        // initial time is applied.
        dialog.setTime(time)
    }

    private fun updateWakeTimeView() {
        rerecordBinding.wakeTimeText.text = String.format(
            "%s-%s",
            DateUtils.formatDate(today, DateUtils.dotDateFormat),
            endTime
        )
        rerecordBinding.wakeTimeText.setTextColor(Color.parseColor("#8A92DC"))
        updateSleepTimeView()
    }

    /**
     * Dates the sleep time today, or the previous day when the start clock time is later than the
     * end. Start 23:00 with end 07:00 gives yesterday's date; start 01:00 with end 08:00 gives
     * today's.
     */
    private fun updateSleepTimeView() {
        if (startTime.isEmpty()) return
        val startTimeCalendar =
            DateUtils.parseDate(startTime, DateUtils.hourMinuteFormat)
        val endTimeCalendar = DateUtils.parseDate(endTime, DateUtils.hourMinuteFormat)
        // A copy, so the day shift leaves today unchanged.
        val calendar = DateUtils.copyCalendar(today)
        if (startTimeCalendar.after(endTimeCalendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        rerecordBinding.sleepTimeText.text = String.format(
            "%s-%s",
            DateUtils.formatDate(calendar, DateUtils.dotDateFormat),
            startTime
        )
        rerecordBinding.sleepTimeText.setTextColor(Color.parseColor("#8A92DC"))
    }

    /**
     * Builds the tip from three coloured spans: the coin cost, today's month and day, then the
     * balance. Reading rerecordBinding here inflates the layout if onCreate has not run yet.
     */
    fun showRecordingCoinTip(data: RerecordSleepCoinResult) {
        val tipText = rerecordBinding.tipText
        val spanBuilder = SpanTextBuilder()
        spanBuilder.append(
            "确定要花${data.recordingTipNum}金币补录",
            ForegroundColorSpan(Color.parseColor("#6F594C"))
        )

        val date = DateUtils.formatDate(today, DateUtils.monthDayFormat)
        spanBuilder.append(date, ForegroundColorSpan(Color.parseColor("#F88282")))

        spanBuilder.append(
            "的数据吗?(余额:${data.tipNum})",
            ForegroundColorSpan(Color.parseColor("#6F594C"))
        )
        tipText.text = spanBuilder
    }

    companion object {
        const val REQUEST_SLEEP_HOURS_NONE = 0
    }
}

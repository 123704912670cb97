/*
 * A dialog for picking an alarm time on a wheel. applyTimeText can preset the wheel from an "H:M"
 * string before it is shown. Save reads the wheel, stores two-digit hourText and minuteText,
 * passes "HH:MM" to onTimeSetListener and then dismisses.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import com.solnevik.sleep.ktx.logI
import com.solnevik.sleep.nets.NetHelper
import databinding.DialogSetAlarmClockBinding
import app.ui.base.BaseBindingDialog
import app.util.ViewUtils

class SetAlarmClockDialog(context: Context) : BaseBindingDialog<DialogSetAlarmClockBinding>(context) {

    var onTimeSetListener: ((String) -> Unit)? = null

    var hourText: String = "00"
    var minuteText: String = "00"

    /**
     * Null or empty input leaves the wheel and fields as they are. "7:5" scrolls to 7:05 but
     * stores the unpadded "7" and "5". Text with no colon or with non-numbers is reported, and the
     * fields are left unchanged.
     */
    fun applyTimeText(timeText: String?) {
        if (timeText.isNullOrEmpty()) {
            return
        }
        try {
            val split = timeText.split(":")
            val hour = split[0]
            val minute = split[1]
            binding.wheelView.scrollToTime(hour.toInt(), minute.toInt())
            hourText = hour
            minuteText = minute
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    fun showHintText(bedTime: String?, wakeTime: String?) {
        val text = "闹钟时间需在就寝时间与起床时间之间(%s~%s)".format(bedTime, wakeTime)
        binding.tvHint.text = text
    }


    override fun initViews() {

        ViewUtils.setOnSingleClickListener(binding.btnSave) {
            // For example, wheel values 7 and 5 become "07" and "05", so the listener receives
            // "07:05".
            hourText = "%02d".format(binding.wheelView.hour)
            minuteText = "%02d".format(binding.wheelView.minute)
            val newText = "%s:%s".format(hourText, minuteText)
            logI("date -- $newText")

            onTimeSetListener?.invoke(newText)
            dismiss()
        }

        binding.wheelView.setHourText("时")
    }

    override fun createBinding(): DialogSetAlarmClockBinding =
        DialogSetAlarmClockBinding.inflate(layoutInflater)
}

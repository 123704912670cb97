/*
 * Lets the user pick a sleep time and a wake-up time on four hour and minute wheels, and shows the
 * sleep duration and an alarm time derived from them. State is shared through static fields on
 * SetTargetActivity. targetResult seeds the wheels, the alarm switch and the alarm label.
 * startCalendar and endCalendar receive the chosen times, clockCalendar holds the alarm time, and
 * isAlarmEnabled mirrors the switch. initViews registers for EventBus and loads the saved target,
 * and a GetTargetEvent whose isBuy is false reloads it. Wheel selections feed refreshDuration,
 * wake-up wheel changes also move the alarm to the wake-up time, and tapping the alarm label opens
 * SetAlarmClockDialog to override it.
 */
package com.solnevik.sleep.pages.target.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.FragmentSetTimeBinding
import extensions.onClick
import events.EventBusHelper
import app.alarm.DateUtils
import app.wheel.HourScrollRunnable
import app.wheel.MinuteScrollRunnable
import app.wheel.TimeWheelAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import me.simple.ui.ImageCheckBox
import me.simple.ui.WheelRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置时间
 */
class SetTimeFragment : BaseBindingPageFragment<FragmentSetTimeBinding>() {

    // 中文时长格式
    private val durationFormat = SimpleDateFormat("HH小时mm分钟", Locale.CHINA)

    /**
     * Used by updateAlarmText, so hour 7 and minute 5 become "07:05".
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    /**
     * Each listener ignores the index it receives, because refreshDuration and updateAlarmText
     * read currentItem from the wheels themselves. Only the wake-up wheels call updateAlarmText,
     * so the alarm follows the wake-up time but never the sleep time.
     */
    override fun initData() {
        // 设置时间选择器
        binding.apply {
            setupHours(wrvSleepHour) {
                refreshDuration()
            }
            setupHours(wrvWakeUpHour) {
                refreshDuration()
                updateAlarmText()
            }
            setupMinutes(wrvSleepMinute) {
                refreshDuration()
            }
            setupMinutes(wrvWakeUpMinute) {
                refreshDuration()
                updateAlarmText()
            }
        }
    }

    override fun initListener() {
        // 设置闹钟开关监听器
        binding.alarmSwitch.setOnCheckedListener { _, isChecked ->
            // 保存闹钟开关状态到静态变量
            SetTargetActivity.isAlarmEnabled = isChecked
        }
        
        // 设置闹钟时间点击监听
        binding.tvAlarmTime.onClick {
            // The catch covers building and setting up the dialog. onTimeSetListener runs later,
            // when the user picks a time.
            try {
                val dialog = SetAlarmClockDialog(requireActivity()).apply {
                    show()
                    val format = DateUtils.hourMinuteFormat
                    // Missing shared calendars are created at the current time so the hint always
                    // has two times to show. Until both exist, refreshDuration returns early.
                    if (SetTargetActivity.startCalendar == null) {
                        SetTargetActivity.startCalendar = Calendar.getInstance()
                    }
                    if (SetTargetActivity.endCalendar == null) {
                        SetTargetActivity.endCalendar = Calendar.getInstance()
                    }
                    showHintText(
                        DateUtils.formatDate(SetTargetActivity.startCalendar!!, format),
                        DateUtils.formatDate(SetTargetActivity.endCalendar!!, format)
                    )
                    // The dialog starts from whatever the alarm label currently shows.
                    applyTimeText(this@SetTimeFragment.binding.tvAlarmTime.text.toString())
                    // The picked text is parsed with the same hourMinuteFormat used for the hint.
                    // Only hour and minute are copied into clockCalendar, so its date is kept.
                    // When clockCalendar is null, only the label changes.
                    onTimeSetListener = {
                        val parseDate = DateUtils.parseDate(it, DateUtils.hourMinuteFormat)
                        SetTargetActivity.clockCalendar?.set(Calendar.HOUR_OF_DAY, parseDate.get(Calendar.HOUR_OF_DAY))
                        SetTargetActivity.clockCalendar?.set(Calendar.MINUTE, parseDate.get(Calendar.MINUTE))
                        this@SetTimeFragment.binding.tvAlarmTime.text = it
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from creating or setting up the dialog is reported instead of
                // escaping the click handler.
                NetHelper.reportError(e)
            }
        }
        
        // 为上下箭头添加点击事件
        binding.ivHourTop1.onClick { binding.wrvSleepHour.e() }
        binding.ivHourBottom1.onClick { binding.wrvSleepHour.d() }
        binding.ivMinuteTop1.onClick { binding.wrvSleepMinute.e() }
        binding.ivMinuteBottom1.onClick { binding.wrvSleepMinute.d() }
        
        // Arrows suffixed 2 act on the wake-up wheels, just as those suffixed 1 act on the sleep
        // wheels.
        binding.ivHourTop2.onClick { binding.wrvWakeUpHour.e() }
        binding.ivHourBottom2.onClick { binding.wrvWakeUpHour.d() }
        binding.ivMinuteTop2.onClick { binding.wrvWakeUpMinute.e() }
        binding.ivMinuteBottom2.onClick { binding.wrvWakeUpMinute.d() }

    }
    
    /**
     * 刷新时长显示
     */
    private fun refreshDuration() {
        // Wheel positions are used directly as hour and minute values. This holds because
        // setupHours and setupMinutes put the label for value i at position i.
        val sleepHour = binding.wrvSleepHour.currentItem
        val sleepMinute = binding.wrvSleepMinute.currentItem
        val wakeUpHour = binding.wrvWakeUpHour.currentItem
        val wakeUpMinute = binding.wrvWakeUpMinute.currentItem
        val startCalendar = SetTargetActivity.startCalendar
        val endCalendar = SetTargetActivity.endCalendar
        // Until both shared calendars exist, the duration labels keep their old text. Once they
        // exist, they are overwritten in place, so the alarm dialog's hint also reflects the
        // wheels.
        if (startCalendar == null || endCalendar == null) return
        // Only hour and minute are set, and each calendar keeps its own date, so the difference
        // below may be negative or longer than a day.
        startCalendar.set(Calendar.HOUR_OF_DAY, sleepHour)
        startCalendar.set(Calendar.MINUTE, sleepMinute)
        endCalendar.set(Calendar.HOUR_OF_DAY, wakeUpHour)
        endCalendar.set(Calendar.MINUTE, wakeUpMinute)
        // 计算差值
        val calculateTimeDifference = Calendar.getInstance()
        // The difference is treated as milliseconds from the epoch and read back as a clock time.
        // With a zero-offset zone, sleep 23:30 and wake 07:15 on the same date give -16h15m. That
        // lands at 07:45 on the day before the epoch, so 7 and 45 are shown. Likewise 22:00 to
        // 06:30 gives -15h30m, shown as 8 and 30.
        calculateTimeDifference.timeInMillis = endCalendar.timeInMillis - startCalendar.timeInMillis
        // The zone is applied before the fields are read, so hour and minute are computed in
        // DateUtils.getTimeZone() rather than the device zone. With a zero offset, a 25-hour gap
        // wraps and shows as 1.
        calculateTimeDifference.timeZone = DateUtils.getTimeZone()
        binding.tvDurationHour.text = "${calculateTimeDifference.get(Calendar.HOUR_OF_DAY)}"
        binding.tvDurationMinute.text = "${calculateTimeDifference.get(Calendar.MINUTE)}"
    }
    
    /**
     * 按起床时间更新闹钟时间
     */
    private fun updateAlarmText() {
        // The alarm takes the wake-up wheel values. With no clockCalendar, the ?: return leaves
        // the label unchanged.
        val hour = binding.wrvWakeUpHour.currentItem
        val minute = binding.wrvWakeUpMinute.currentItem
        SetTargetActivity.clockCalendar?.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            val formatDate = DateUtils.formatDate(this, timeFormat)
            binding.tvAlarmTime.text = formatDate
         } ?: return

    }
    
    /**
     * 设置小时选择器
     */
    fun setupHours(view: WheelRecyclerView, onItemSelected: (hour: Int) -> Unit) {
        // Labels are zero-padded, so 7 becomes "07", at positions 0 to 23.
        val hours = mutableListOf<String>()
        for (i in 0..23) {
            hours.add(String.format("%02d", i))
        }
        // 设置自定义适配器
        view.f(hours, TimeWheelAdapter(), 1)
        view.setOnItemSelectedListener(onItemSelected)
    }
    
    /**
     * 设置分钟选择器
     */
    fun setupMinutes(view: WheelRecyclerView, onItemSelected: (minute: Int) -> Unit) {
        // The same pattern with 60 labels, "00" to "59".
        val minutes = mutableListOf<String>()
        for (i in 0..59) {
            minutes.add(String.format("%02d", i))
        }
        // 设置自定义适配器
        view.f(minutes, TimeWheelAdapter(), 1)
        view.setOnItemSelectedListener(onItemSelected)
    }

    /**
     * Registration has to happen before a GetTargetEvent can reach onGetTargetEvent.
     * loadTargetSettings then fills the views if SetTargetActivity.targetResult is already set.
     */
    override fun initViews() {
        // 注册EventBus
        EventBusHelper.register(EventBus.getDefault(), this)
        // 加载目标设置数据
        loadTargetSettings()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetTimeBinding {
        // The layout is inflated without attaching it to container. Its root must be a
        // ConstraintLayout, or the cast passed to FragmentSetTimeBinding throws.
        val view = inflater.inflate(R.layout.fragment_set_time, container, false)

        // 依次查找子视图，缺失时抛出异常并给出对应的 ID
        var missingId = R.id.alarm_switch
        // missingId is updated before each lookup. When a lookup returns null, return@run leaves
        // the block with missingId naming that view, and the exception below reports it. Every
        // lookup must succeed, including those whose views are not passed to the binding.
        run {
            val btnSettingsAlarm = view.findViewById<ImageCheckBox>(missingId) ?: return@run
            missingId = R.id.cl_time_picker2
            val clTimePicker2 = view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(missingId) ?: return@run
            missingId = R.id.ivHourBottom1
            val imageView11 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivHourBottom2
            val imageView16 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivHourTop1
            val imageView10 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivHourTop2
            val imageView15 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivMinuteBottom1
            val imageView13 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivMinuteBottom2
            val imageView18 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivMinuteTop1
            val imageView12 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivMinuteTop2
            val imageView17 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.ivChange
            val imageView19 = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.tv_Regulating
            val textRegulating = view.findViewById<XLBottomLineTextView>(missingId) ?: return@run
            missingId = R.id.tvSleepAid
            val textSleepAid = view.findViewById<XLBottomLineTextView>(missingId) ?: return@run
            missingId = R.id.tv_alarm_time
            val textAlarmTime = view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.tvDurationHour
            val textDurationHour = view.findViewById<XLTextView>(missingId) ?: return@run
            missingId = R.id.tvDurationMinute
            val textDurationMinute = view.findViewById<XLTextView>(missingId) ?: return@run
            missingId = R.id.ll_wakeup
            val llWakeup = view.findViewById<LinearLayoutCompat>(missingId) ?: return@run
            missingId = R.id.tv_avg_sleep_time
            val tvAvgSleepTime = view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(missingId) ?: return@run
            missingId = R.id.tv_two_week_sleep
            val tvTwoWeekSleep = view.findViewById<LinearLayoutCompat>(missingId) ?: return@run
            missingId = R.id.btn_close
            val btnClose = view.findViewById<LinearLayoutCompat>(missingId) ?: return@run
            missingId = R.id.tv_go_back
            val tvGoBack = view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(missingId) ?: return@run
            missingId = R.id.wrv_sleep_hour
            val wrvSleepHour = view.findViewById<WheelRecyclerView>(missingId) ?: return@run
            missingId = R.id.wrv_sleep_minute
            val wrvSleepMinute = view.findViewById<WheelRecyclerView>(missingId) ?: return@run
            missingId = R.id.wrv_wake_up_hour
            val wrvWakeUpHour = view.findViewById<WheelRecyclerView>(missingId) ?: return@run
            missingId = R.id.wrv_wake_up_minute
            val wrvWakeUpMinute = view.findViewById<WheelRecyclerView>(missingId) ?: return@run

            // Because run is inline, this return leaves createBinding itself. Code after the block
            // is reached only when a lookup failed.
            return FragmentSetTimeBinding(
                view as ConstraintLayout,
                btnSettingsAlarm,
                imageView11,
                imageView16,
                imageView10,
                imageView15,
                imageView13,
                imageView18,
                imageView12,
                imageView17,
                textAlarmTime,
                textDurationHour,
                textDurationMinute,
                wrvSleepHour,
                wrvSleepMinute,
                wrvWakeUpHour,
                wrvWakeUpMinute
            )
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // EventBus订阅方法
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTargetEvent(event: GetTargetEvent) {
        // Events with isBuy set are ignored, and any other event reloads the views from the shared
        // target. ThreadMode.MAIN delivers the event on the main thread, where the views may be
        // touched.
        if (event.isBuy) return
        loadTargetSettings()
    }

    /**
     * 加载目标设置数据
     */
    private fun loadTargetSettings() {
        // Without a loaded target, nothing changes and the wheels keep their positions.
        val targetResult = SetTargetActivity.targetResult ?: return
        
        // 设置闹钟开关状态
        binding.alarmSwitch.isChecked = targetResult.isOpenClock == true
        
        // 设置闹钟时间
        binding.tvAlarmTime.text = targetResult.clockTime
        
        // 设置入睡时间
        val startHour = Ref.IntRef()
        val startMinute = Ref.IntRef()
        // Times are split on ":". The IntRef holders start at 0, and runCatching swallows a
        // malformed value. For example, "7" sets hour 7, then fails on the missing minute, which
        // stays 0. A null time leaves both at 0.
        runCatching {
            targetResult.startTime?.let { time ->
                val hourMin = time.split(":")
                startHour.element = hourMin[0].toInt()
                startMinute.element = hourMin[1].toInt()
            }
        }
        // The holders are handed to runnables posted to each wheel, so they run on a later
        // main-thread message rather than inside this call.
        binding.wrvSleepHour.post(HourScrollRunnable(binding.wrvSleepHour, startHour, 0))
        binding.wrvSleepMinute.post(MinuteScrollRunnable(binding.wrvSleepMinute, startMinute, 0))
        
        // 设置起床时间
        val endHour = Ref.IntRef()
        val endMinute = Ref.IntRef()
        runCatching {
            targetResult.endTime?.let { time ->
                val hourMin = time.split(":")
                endHour.element = hourMin[0].toInt()
                endMinute.element = hourMin[1].toInt()
            }
        }
        // The wake-up wheels get the same runnables with a last argument of 1 instead of 0.
        binding.wrvWakeUpHour.post(HourScrollRunnable(binding.wrvWakeUpHour, endHour, 1))
        binding.wrvWakeUpMinute.post(MinuteScrollRunnable(binding.wrvWakeUpMinute, endMinute, 1))
        
        // 更新睡眠时长显示
        // 延迟刷新时长显示
        binding.root.postDelayed({
            // It is delayed one second, while the four runnables above were posted without delay.
            // They are therefore dispatched before the duration is computed from the wheels'
            // positions.
            refreshDuration()
        }, 1000)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

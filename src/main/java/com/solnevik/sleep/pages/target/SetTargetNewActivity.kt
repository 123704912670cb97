/*
 * Lets the user edit a sleep target and saves it through ApiHelper.apiSleep. The target has bed
 * and wake times on four hour/minute wheels, sleep days in a seven-column grid, a legal-workday
 * switch and an alarm time. bindViews fills the wheels, switches and day grid from SleepHelper's
 * stored target. Each wheel selection recomputes the duration text, and the wake wheels also
 * recompute the alarm time. The three Calendar fields are the shared state: wheel callbacks and
 * the alarm dialog write them, and the save button reads them to validate and format the request.
 * A successful save posts UpdateTargetEvent and closes the page, and that event, received on the
 * main thread, reloads the custom-plan status.
 */
package com.solnevik.sleep.pages.target

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.target.dialogs.NotModifyNumDialog
import com.solnevik.sleep.pages.target.dialogs.WorkdayDiffDialog
import databinding.ActivitySetTargetNewBinding
import app.alarm.DateUtils
import events.EventBusHelper
import extensions.click
import ext.clickDelay
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ui.WheelRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import span.SpanBuilder
import app.touch.StatusBarUtils
import app.wheel.TimeWheelAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SetTargetNewActivity : ViewBindingActivity<ActivitySetTargetNewBinding>() {


    companion object {
        /**
         * Puts the flag in the extra that showSleepTask later reads, starts the page and records a
         * tracking event for it.
         */
        fun start(context: Context, showSleepTask: Boolean) {
            val intent = Intent(context, SetTargetNewActivity::class.java)
            intent.putExtra("extra_show_sleep_task", showSleepTask)
            context.startActivity(intent)
            ThinkingHelper.track("睡眠目标设置页", null)
        }
    }

    /**
     * Defaults to false when the extra is missing; it decides whether the customization and
     * participant-count views are shown.
     */
    private val showSleepTask: Boolean by lazy {
        intent.getBooleanExtra("extra_show_sleep_task", false)
    }

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    /**
     * Backing list of weekAdapter; items are cleared and re-added or toggled in place and the
     * adapter notified, so this list object must stay the same one.
     */
    private val weekItems = mutableListOf<TargetWeekItem>()

    private val weekAdapter = MultiTypeAdapter(weekItems)

    /**
     * Seconds and milliseconds are zeroed so differences between these calendars are whole minutes
     * and before/after checks depend only on the date, hour and minute.
     */
    private val alarmCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
    /**
     * Written only by updateDurationText, which sets hour and minute and keeps the date from first
     * access.
     */
    private val sleepCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
    /**
     * Like sleepCalendar, only hour and minute are ever changed here.
     */
    private val wakeUpCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Runs whenever a wake-up wheel settles, so the alarm follows the wake time and overwrites any
     * time picked earlier in the alarm dialog.
     */
    private fun updateAlarmTime() {
        val hours = binding.wrvWakeUpHour.currentItem
        val minutes = binding.wrvWakeUpMinute.currentItem
        alarmCalendar.apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }
        val text = DateUtils.formatDate(alarmCalendar, timeFormat)
        binding.tvAlarmTime.text = text
    }

    /**
     * Each wheel's item index equals its hour or minute value, so currentItem is copied straight
     * into the calendars.
     */
    private fun updateDurationText() {
        val hours1 = binding.wrvSleepHour.currentItem
        val minutes1 = binding.wrvSleepMinute.currentItem
        val hours2 = binding.wrvWakeUpHour.currentItem
        val minutes2 = binding.wrvWakeUpMinute.currentItem
        sleepCalendar.apply {
            set(Calendar.HOUR_OF_DAY, hours1)
            set(Calendar.MINUTE, minutes1)
        }
        wakeUpCalendar.apply {
            set(Calendar.HOUR_OF_DAY, hours2)
            set(Calendar.MINUTE, minutes2)
        }
        // The difference is read as a time of day so that overnight spans wrap around
        val calendar = Calendar.getInstance().apply {
            // Example: bed 23:00 and wake 07:00 on the same date give -16 h; read in GMT that is
            // 08:00 on the day before the epoch, so the text shows 8 hours 0 minutes.
            timeInMillis = wakeUpCalendar.timeInMillis - sleepCalendar.timeInMillis
            timeZone = DateUtils.getGmtTimeZone()
        }
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        binding.tvDuration.text = "%s小时%s分钟".format(hours, minutes)
    }

    private fun scrollDown(view: WheelRecyclerView) {
        view.d()
    }

    private fun scrollUp(view: WheelRecyclerView) {
        view.e()
    }

    override fun initView() {
        // Registration lets onUpdateTargetEvent receive UpdateTargetEvent posts, including the one
        // this page sends after saving.
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.setTranslucent(this)

        binding.ivBack.click {
            finish()
        }

        binding.viewCustomization.isVisible = showSleepTask
        binding.viewJoinNum.isVisible = showSleepTask

        binding.ivWorkDayTip.clickDelay {
            WorkdayDiffDialog(getActivity()).show()
        }
    }

    /**
     * The wheels get their items before bindViews, so its posted scrollToPosition calls have
     * positions to land on.
     */
    override fun initData() {
        setupHours(binding.wrvSleepHour) {
            updateDurationText()
        }
        setupHours(binding.wrvWakeUpHour) {
            updateDurationText()
            updateAlarmTime()
        }
        setupMinutes(binding.wrvSleepMinute) {
            updateDurationText()
        }
        setupMinutes(binding.wrvWakeUpMinute) {
            updateDurationText()
            updateAlarmTime()
        }
        bindViews()
        getTaskStatus()
    }

    override fun initListener() {
        binding.ivHourTop1.click {
            scrollUp(binding.wrvSleepHour)
        }
        binding.ivHourBottom1.click {
            scrollDown(binding.wrvSleepHour)
        }
        binding.ivMinuteTop1.click {
            scrollUp(binding.wrvSleepMinute)
        }
        binding.ivMinuteBottom1.click {
            scrollDown(binding.wrvSleepMinute)
        }
        binding.ivHourTop2.click {
            scrollUp(binding.wrvWakeUpHour)
        }
        binding.ivHourBottom2.click {
            scrollDown(binding.wrvWakeUpHour)
        }
        binding.ivMinuteTop2.click {
            scrollUp(binding.wrvWakeUpMinute)
        }
        binding.ivMinuteBottom2.click {
            scrollDown(binding.wrvWakeUpMinute)
        }
        binding.swOpenClock.setOnCheckedListener { _, _ ->

        }
        // Checking selects dayOfWeek 1 to 5 only; unchecking restores the saved target's week, and
        // a null week leaves the selection unchanged.
        binding.swLegalWorkday.setOnCheckedListener { _, isChecked ->
            if (isChecked) {
                selectWorkdays()
            } else {
                SleepHelper.withTarget {
                    it.week?.let { values ->
                        for (item in weekItems) {
                            item.isSelected = values.contains(item.dayOfWeek)
                        }
                    }
                }
            }
            weekAdapter.notifyDataSetChanged()
        }
        // The dialog hints show the current bed and wake times and it starts from the displayed
        // alarm text; exceptions while building it are passed to NetHelper.reportError.
        binding.tvAlarmTime.click {
            try {
                val dialog = SetAlarmClockDialog(getActivity())
                dialog.show()
                val formatDate = DateUtils.hourMinuteFormat
                dialog.showHintText(
                    DateUtils.formatDate(sleepCalendar, formatDate),
                    DateUtils.formatDate(wakeUpCalendar, formatDate),
                )
                dialog.applyTimeText(binding.tvAlarmTime.text.toString())
                // The picked HH:mm string only replaces hour and minute, so alarmCalendar keeps
                // its date for the before/after checks on save.
                dialog.onTimeSetListener = { mins ->
                    val cal = DateUtils.parseDate(mins, DateUtils.hourMinuteFormat)
                    val hours = cal.get(Calendar.HOUR_OF_DAY)
                    val minutes = cal.get(Calendar.MINUTE)
                    alarmCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, hours)
                        set(Calendar.MINUTE, minutes)
                    }
                    binding.tvAlarmTime.text = mins
                }
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        }
        binding.btnPost.clickDelay {
            val legalWorkday = binding.swLegalWorkday.b
            val openClock = binding.swOpenClock.b
            // Same wrap-around as updateDurationText, but only the hour field is compared: 4 h 59
            // min counts as 4 and is refused, 12 h 30 min counts as 12 and passes.
            val durationCal = Calendar.getInstance().apply {
                timeInMillis = wakeUpCalendar.timeInMillis - sleepCalendar.timeInMillis
                timeZone = DateUtils.getGmtTimeZone()
            }
            val durationHours = durationCal.get(Calendar.HOUR_OF_DAY)
            if (durationHours < 5) {
                val hint = "睡眠时长不可低于%s小时".format(5)
                toast(hint)
            } else if (durationHours > 12) {
                val hint = "睡眠时长不可超过%s小时".format(12)
                toast(hint)
            } else {
                if (openClock) {
                    // Copies, so the day shifts below do not stay on the fields after this click.
                    val sleepCal = DateUtils.copyCalendar(sleepCalendar)
                    val wakeUpCal = DateUtils.copyCalendar(wakeUpCalendar)
                    val alarmCal = DateUtils.copyCalendar(alarmCalendar)
                    // Example: bed 23:00, wake 07:00, alarm 06:30; wake and alarm both precede
                    // bed, so both copies move a day ahead and 06:30 falls inside. An alarm of
                    // 08:00 would land after 07:00 and be refused.
                    if (wakeUpCalendar.before(sleepCalendar)) {
                        wakeUpCal.add(Calendar.DAY_OF_YEAR, 1)
                    }
                    if (alarmCal.before(sleepCalendar)) {
                        alarmCal.add(Calendar.DAY_OF_YEAR, 1)
                    }
                    if (alarmCal.after(wakeUpCal) || alarmCal.before(sleepCal)) {
                        toast("闹钟时间需在就寝时间与起床时间之间")
                        return@clickDelay
                    }
                }
                // Checked before the day count, so with no modifications left the dialog offers
                // the donation page and nothing is sent; a missing target counts as zero.
                val modifyNum = SleepHelper.getTarget()?.modificationNum ?: 0
                if (modifyNum <= 0) {
                    val notModifyNumDialog = NotModifyNumDialog(this)
                    notModifyNumDialog.show()
                    notModifyNumDialog.setConfirm("开通饲养员") {
                        DonateActivity.start(getActivity(), "Target")
                        notModifyNumDialog.dismiss()
                    }
                    return@clickDelay
                }
                val week = weekItems.filter { it.isSelected }
                // At least four selected days are required before anything is computed or sent.
                if (week.size < 4) {
                    val hint = "·睡眠日最少设置%s天哦·".format(4)
                    toast(hint)
                    return@clickDelay
                }
                val sdf = SimpleDateFormat("HH:mm", Locale.CHINA)
                val sleepText = DateUtils.formatDate(sleepCalendar, sdf)
                val wakeUpText = DateUtils.formatDate(wakeUpCalendar, sdf)
                val alarmText = DateUtils.formatDate(alarmCalendar, sdf)
                val weekDays = weekItems.filter { it.isSelected }.map { it.dayOfWeek }
                // The request is only built in this callback, which supplies the next start and
                // end times; all three time texts come from the calendars, not from the visible
                // text.
                SleepHelper.computeJustInWorkDay(
                    this,
                    sleepText,
                    wakeUpText,
                    weekDays,
                    legalWorkday
                ) { nextStartTime, nextEndTime ->
                    val body = SaveTargetBody(
                        sleepText,
                        wakeUpText,
                        weekDays,
                        nextStartTime,
                        nextEndTime,
                        legalWorkday,
                        alarmText,
                        openClock
                    )
                    // The call runs on Dispatchers.IO under a loading indicator; on failure the
                    // server message is shown and the page stays open for another try.
                    launchWithLoadingActivity {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.apiSleep.updateSleepTarget(body)
                        }
                        if (result.respIsFail()) {
                            toast(result.msg)
                            return@launchWithLoadingActivity
                        }
                        toast("目标设置完成，要加油完成哦~")
                        // Posted before finish; this page's own subscriber also receives it and
                        // refetches the plan status.
                        EventBus.getDefault().post(UpdateTargetEvent(false))
                        finish()
                    }
                }
            }
        }
        binding.viewChoice.clickDelay {
            SleepTaskCustomActivity.start(getActivity())
            TrackHelper.track("SP.SPEnterSleepSet.Click")
        }
    }

    override fun createBinding() = ActivitySetTargetNewBinding.inflate(layoutInflater)

    /**
     * Items are zero-padded 00 to 23, so a selected index equals the hour it shows.
     */
    private fun setupHours(view: WheelRecyclerView, onItemSelected: (Int) -> Unit) {
        val items = arrayListOf<String>()
        for (i in 0..23) {
            items.add("%02d".format(i))
        }
        view.f(items, TimeWheelAdapter(), 1)
        view.onItemSelectedListener = onItemSelected
    }

    /**
     * Items run 00 to 59, so index and minute coincide.
     */
    private fun setupMinutes(view: WheelRecyclerView, onItemSelected: (Int) -> Unit) {
        val items = arrayListOf<String>()
        for (i in 0..59) {
            items.add("%02d".format(i))
        }
        view.f(items, TimeWheelAdapter(), 1)
        view.onItemSelectedListener = onItemSelected
    }

    /**
     * Selects the items with dayOfWeek 1 to 5 and clears the rest; callers notify weekAdapter
     * themselves.
     */
    private fun selectWorkdays() {
        for (item in weekItems) {
            val day = item.dayOfWeek
            item.isSelected = day in 1..5
        }
    }

    /**
     * Everything here runs inside SleepHelper.withTarget with the stored target; views,
     * alarmCalendar and the day grid are filled from it.
     */
    private fun bindViews() {
        SleepHelper.withTarget { target ->
            binding.apply {
                val builder = SpanBuilder()
                builder.appendSpan("剩余目标修改券:  ", ForegroundColorSpan(Color.parseColor("#8A92DC")))
                builder.appendSpan(
                    (target.modificationNum ?: 0).toString(),
                    ForegroundColorSpan(Color.parseColor("#F88282"))
                )
                builder.appendSpan("张", ForegroundColorSpan(Color.parseColor("#8A92DC")))
                tvModifyNum.text = builder
                swOpenClock.setChecked(target.isOpenClock == true)
                tvAlarmTime.text = target.clockTime
                swLegalWorkday.setChecked(target.legalWorkingDay)
                target.clockTime?.let {
                    // Replaces alarmCalendar's time with the parsed clock time; without one it
                    // keeps the current date with zeroed seconds.
                    alarmCalendar.timeInMillis = DateUtils.parseTime(it).timeInMillis
                }
                // Times are split on the colon; a missing value leaves that wheel at 0, and a
                // malformed one stops all four scrolls and is reported.
                try {
                    var startHour = 0
                    var startMinute = 0
                    target.startTime?.let {
                        val parts = it.split(":")
                        startHour = parts[0].toInt()
                        startMinute = parts[1].toInt()
                    }
                    var endHour = 0
                    var endMinute = 0
                    target.endTime?.let {
                        val parts = it.split(":")
                        endHour = parts[0].toInt()
                        endMinute = parts[1].toInt()
                    }
                    val views = binding
                    // Posting defers each scroll until the wheel has been laid out; positions
                    // equal hour and minute values.
                    views.wrvSleepHour.post { views.wrvSleepHour.scrollToPosition(startHour) }
                    views.wrvSleepMinute.post { views.wrvSleepMinute.scrollToPosition(startMinute) }
                    views.wrvWakeUpHour.post { views.wrvWakeUpHour.scrollToPosition(endHour) }
                    views.wrvWakeUpMinute.post { views.wrvWakeUpMinute.scrollToPosition(endMinute) }
                } catch (e: Throwable) {
                    NetHelper.reportError(e)
                }
                // Refresh the duration once the wheels have settled on their positions
                root.postDelayed({ updateDurationText() }, 1000L)
            }
            // initWeek rebuilds the seven items first, so a stored day d is found at index d-1.
            initWeek()
            if (target.legalWorkingDay) {
                selectWorkdays()
            } else {
                for (day in target.week ?: emptyList()) {
                    weekItems[day - 1].isSelected = true
                }
            }
            weekAdapter.notifyDataSetChanged()
        }
    }

    private fun initWeek() {
        weekItems.clear()
        weekItems.add(TargetWeekItem("一", 1))
        weekItems.add(TargetWeekItem("二", 2))
        weekItems.add(TargetWeekItem("三", 3))
        weekItems.add(TargetWeekItem("四", 4))
        weekItems.add(TargetWeekItem("五", 5))
        weekItems.add(TargetWeekItem("六", 6))
        weekItems.add(TargetWeekItem("日", 7))
        // While the workday switch's b flag is set, taps only show a toast; otherwise the tapped
        // day toggles and just its row is refreshed.
        val binder = TargetWeekBinder()
        binder.onItemClick = { item: TargetWeekItem, position: Int ->
            if (binding.swLegalWorkday.b) {
                toast("当前睡眠日已设置为所有法定工作日")
            } else {
                item.isSelected = !item.isSelected
                weekAdapter.notifyItemChanged(position)
            }
        }
        weekAdapter.register(TargetWeekItem::class.java, binder)
        binding.rvWeek.apply {
            // Seven columns put all seven days on one row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = weekAdapter
        }
    }

    /**
     * Runs from initData and on every UpdateTargetEvent; each success replaces the btnChoice
     * handler with one that uses the latest isJoined.
     */
    private fun getTaskStatus() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.apiSleep.getCustomizedPlanStatus()
            }
            if (result.isFailure()) {
                toast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            binding.tvUserNum.text = "已有%s名店长参与计划.并成功改善睡眠!".format(data.userNum)
            binding.btnChoice.clickDelay {
                if (data.isJoined) {
                    ExclusiveSleepTaskActivity.start(getActivity())
                } else {
                    SleepTaskCustomActivity.start(getActivity())
                }
            }
        }
    }

    /**
     * Main-thread delivery is needed because getTaskStatus updates views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent) {
        getTaskStatus()
    }
}

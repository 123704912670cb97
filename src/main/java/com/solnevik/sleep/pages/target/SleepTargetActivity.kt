/*
 * Lets the user edit a sleep goal (bedtime, wake time, the weekdays it covers, whether it follows
 * all legal working days, and an alarm) and sends it to the server. The page starts from the
 * target returned by SleepHelper.getTarget(), copies its times into startTime and endTime, and
 * marks week items from its week list. The time dialog and the clock box then write into those
 * fields and straight into the target. saveTarget checks in a fixed order (target present, both
 * times set, enough days, duration, alarm inside the sleep window) before it builds the request,
 * and the working-day flag lives in the companion object, so every instance of the page shares it.
 */
package com.solnevik.sleep.pages.target

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.dialogs.ChoiceTimeDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.TitleBar
import databinding.ActivityTargetBinding
import app.alarm.DateUtils
import density.dp2px
import extensions.clickNoRepeat
import extensions.printLog
import extensions.toast
import extensions.show
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import app.touch.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Silences the lint warning for the full-list notifyDataSetChanged call in initListener.
 */
@SuppressLint("NotifyDataSetChanged")
class SleepTargetActivity : ViewBindingActivity<ActivityTargetBinding>() {

    /**
     * Bedtime and wake time as the user is editing them; they start null and are only filled from
     * the target at the end of initView.
     */
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Read once when the activity is built; the clock-box listener and the time dialog change its
     * isOpenClock and clockTime in place, and saveTarget reads those values back.
     */
    private val target = SleepHelper.getTarget()

    /**
     * In guide mode the back arrow is hidden, back presses are ignored and a successful save also
     * sets RESULT_OK.
     */
    private val isGuide: Boolean by lazy { intent.getBooleanExtra("extra_guide", false) }

    private val weekItems = ArrayList<TargetWeekItem>()
    /**
     * The adapter wraps this same list, so changing an item's isSelected and then notifying the
     * adapter is enough to redraw that day.
     */
    private val weekAdapter = MultiTypeAdapter(weekItems)

    /** The binding under the name this page reads it by. */
    private val mBinding: ActivityTargetBinding get() = binding

    override fun initView() {
        StatusBarUtils.init(this)

        mBinding.titleBar.run {
            setBarTitle("睡眠目标")
            setBack { onBackPressed() }
            // Save goes through the companion function, which receives the activity explicitly.
            setOnSave { saveTarget(this@SleepTargetActivity) }
            if (isGuide) hideBack()
        }

        mBinding.brvTime.run {
            k(R.layout.include_target_time_picker).also {
                // The row text comes from startTime when this lambda runs, so it shows an empty
                // string until a bedtime is known.
                it.d = { holder ->
                    holder.itemView.setBackgroundResource(R.drawable.target_bg1)
                    holder.b(R.id.cover, R.drawable.ico_cover_sleep_time)
                    holder.c(R.id.title, "就寝时间")
                    holder.b(R.id.ico, R.drawable.ic_sun)
                    holder.c(R.id.time, startTime ?: "")
                    holder.b(R.id.arrow, R.drawable.ico_right)
                }
                // Opens the time dialog for the bedtime; EXTRA_START_TIME tells the dialog
                // callback which field to overwrite.
                it.e = {
                    showChoiceTimeDialog(this@SleepTargetActivity, EXTRA_START_TIME)
                }
            }.a(0, dp2px(12f).toInt())

            k(R.layout.include_target_time_picker).also {
                it.d = { holder ->
                    holder.itemView.setBackgroundResource(R.drawable.target_bg2)
                    holder.b(R.id.cover, R.drawable.ico_cover_wake)
                    holder.c(R.id.title, "起床时间")
                    holder.b(R.id.ico, R.drawable.ic_moon)
                    holder.c(R.id.time, endTime ?: "")
                    holder.b(R.id.arrow, R.drawable.ico_right_wake)
                }
                // Opens the time dialog for the wake time, whose callback also moves the alarm
                // time.
                it.e = {
                    showChoiceTimeDialog(this@SleepTargetActivity, EXTRA_END_TIME)
                }
            }
            g()
        }

        mBinding.tvAlarmTime.text = target?.clockTime
        mBinding.cbClock.setChecked(target?.isOpenClock ?: false)

        weekItems.addAll(
            arrayOf(
                TargetWeekItem("一", 1),
                TargetWeekItem("二", 2),
                TargetWeekItem("三", 3),
                TargetWeekItem("四", 4),
                TargetWeekItem("五", 5),
                TargetWeekItem("六", 6),
                TargetWeekItem("日", 7)
            )
        )

        // In working-day mode, Monday to Friday are selected no matter what week holds; otherwise
        // each stored day 1 to 7 selects the item at index day - 1, for example 3 selects index 2.
        if (target?.legalWorkingDay == true) {
            mBinding.ivCheckBox.setImageResource(R.drawable.set_open)
            allWorkingDays = true
            selectWorkingDays()
        } else {
            allWorkingDays = false
            target?.week?.let {
                if (it.isNotEmpty()) for (day in it) {
                    weekItems[day - 1].isSelected = true
                }
            }
        }

        val binder = TargetWeekItemBinder()
        // While working-day mode is on, taps are refused with a toast; otherwise a tap flips one
        // day and redraws only that row.
        binder.itemClickListener = { item, position ->
            if (allWorkingDays) {
                toast("当前睡眠日已设置为所有法定工作日")
            } else {
                item.isSelected = !item.isSelected
                weekAdapter.notifyItemChanged(position)
            }
        }
        weekAdapter.register(TargetWeekItem::class.java, binder)
        mBinding.rvWeek.run {
            // Seven columns keep all seven days on one row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = weekAdapter
        }

        // Must come before updateDurationText, which returns early while either time is null.
        startTime = target?.startTime
        endTime = target?.endTime

        updateDurationText()
    }

    override fun initListener() {
        mBinding.ivCheckBox.clickNoRepeat {
            // Turning the mode off restores the days from target.week; if the target or its week
            // is null, the Monday-to-Friday selection stays as it was.
            allWorkingDays = !allWorkingDays
            if (allWorkingDays) {
                mBinding.ivCheckBox.setImageResource(R.drawable.set_open)
                selectWorkingDays()
                toast("当前睡眠日已设置为所有法定工作日")
            } else {
                mBinding.ivCheckBox.setImageResource(R.drawable.set_close)
                target?.week?.let {
                    for (item in weekItems) {
                        item.isSelected = it.contains(item.dayOfWeek)
                    }
                }
            }
            weekAdapter.notifyDataSetChanged()
        }

        // Writes straight into the target, which is where saveTarget reads isOpenClock from when
        // it builds the request.
        mBinding.cbClock.setOnCheckedListener { _, isChecked ->
            target?.isOpenClock = isChecked
        }

        mBinding.tvAlarmTime.clickNoRepeat {
        }
    }

    override fun initData() {
    }

    // Binds the views of the layout and fails on the first one that is missing
    override fun createBinding(): ActivityTargetBinding {
        val view = layoutInflater.inflate(R.layout.activity_target, null, false)
        // id always holds the last ID looked up, so when a lookup comes back null and return@run
        // leaves the block, id names the missing view.
        var id = R.id.brv_time
        run {
            val brvTime = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id) ?: return@run
            id = R.id.cb_clock
            val cbClock = ViewBindings.findChildViewById<ImageCheckBox>(view, id) ?: return@run
            id = R.id.iv_check_box
            val ivCheckBox = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.rv_week
            val rvWeek = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.sleep_day_hint
            // Views looked up without a val are only checked for presence; the binding constructor
            // does not take them.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.sleep_day_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.sleep_duration_label
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title_bar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, id) ?: return@run
            id = R.id.tv_alarm_time
            val tvAlarmTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_alarm_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_legal_hint
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_legal_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_sleep_duration
            val tvSleepDuration = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_week_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_alarm
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.view_legal
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.view_week
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            return ActivityTargetBinding(
                view as ConstraintLayout,
                brvTime,
                cbClock,
                ivCheckBox,
                rvWeek,
                titleBar,
                tvAlarmTime,
                tvSleepDuration
            )
        }
        // Reached only through a return@run; getResourceName turns the failing ID into a readable
        // name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // In guide mode back does nothing at all, so the page is left only by saving.
        if (isGuide) return
        // Only the two times are compared with the target; changes to days, the clock box or the
        // alarm do not raise the prompt.
        if (target?.startTime != startTime || target?.endTime != endTime){
            val dialog = CommonAlertDialog()
            dialog.show(supportFragmentManager)
            // The dialog's texts and buttons are set once it is shown
            mBinding.root.post { setupUnsavedDialog(dialog, this) }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Silently leaves the old text in place when either time is null or empty; otherwise the first
     * two elements of the splitDuration result fill the hours and minutes.
     */
    private fun updateDurationText() {
        val start = startTime ?: return
        val end = endTime ?: return
        if (start.isNotEmpty() && end.isNotEmpty()) {
            val startCal = DateUtils.parseTodayTime(start)
            val endCal = DateUtils.parseEndTime(startCal, end)
            val duration = DateUtils.splitDuration(startCal, endCal)
            mBinding.tvSleepDuration.text = "睡眠时长${duration[0]}小时${duration[1]}分钟"
        }
    }

    private fun checkDuration(): Boolean {
        // A missing time fails the check.
        val start = startTime ?: return false
        val end = endTime ?: return false
        val startCal = DateUtils.parseTodayTime(start)
        val endCal = DateUtils.parseEndTime(startCal, end)
        // Integer division truncates to whole hours: a 4 h 59 min gap gives 4 and fails, 11 h 59
        // min gives 11 and passes, and exactly 12 h gives 12 and fails.
        val duration = (endCal.timeInMillis - startCal.timeInMillis) / 1000 / 60 / 60
        if (duration < 5) {
            toast("睡眠时间最少需要设置5个小时")
            return false
        }
        if (duration >= 12) {
            toast("睡眠时间不可以超过12个小时")
            return false
        }
        return true
    }

    /**
     * Days 1 to 5 become selected and days 6 and 7 are cleared, for example dayOfWeek 6 gets
     * isSelected false.
     */
    private fun selectWorkingDays() {
        weekItems.forEach { it.isSelected = it.dayOfWeek in 1..5 }
    }

    companion object {

        /**
         * Passed to showChoiceTimeDialog to tell the bedtime apart from the wake time
         * (EXTRA_END_TIME).
         */
        private const val EXTRA_START_TIME: Int = 1

        private const val EXTRA_END_TIME: Int = 2

        // Whether the sleep days follow all legal working days
        private var allWorkingDays = false

        /**
         * Takes the activity as a parameter because it lives in the companion object; Save runs
         * the same validation as the title bar, and only "don't save" closes the page without
         * saving.
         */
        private fun setupUnsavedDialog(dialog: CommonAlertDialog, activity: SleepTargetActivity) {
            dialog.setTitle("睡眠目标未保存")
            dialog.setContent("睡眠目标修改后还没保存哦，需要先保存吗？")
            dialog.setRightText("保存") {
                saveTarget(activity)
                dialog.dismiss()
            }
            dialog.setLeftText("不保存") {
                dialog.dismiss()
                activity.finish()
            }

        }

        private fun saveTarget(activity: SleepTargetActivity) {
            TrackHelper.onEvent("ClickSaveSleepTime")
            val target = activity.target
            if (target == null) {
                toast("目标实体为空")
                return
            }

            val startTime = activity.startTime
            val endTime = activity.endTime
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                printLog("startTime or endTime is NUll")
                return
            }

            val weeks = arrayListOf<TargetWeekItem>().apply {
                activity.weekItems.forEach {
                    if (it.isSelected) add(it)
                }
            }
            // With working-day mode on, the four-day minimum is skipped, so the selected days are
            // whatever the items currently hold (Monday to Friday after selectWorkingDays).
            if (weeks.size < 4 && !allWorkingDays) {
                toast("请至少设置4个睡眠日")
                return
            }
            val weekArr = weeks.map { it.dayOfWeek }
            // Runs after the day check, so when both fail the user sees only the day toast.
            if (!activity.checkDuration()) {
                return
            }

            if (activity.mBinding.cbClock.isChecked) {
                val startCal = DateUtils.parseTodayTime(startTime)
                val endCal = DateUtils.parseEndTime(startCal, endTime)
                // The alarm is placed relative to the same start calendar as the wake time; the
                // Calendar comparisons then require start <= alarm <= end, with both ends allowed.
                val clockCal = DateUtils.parseEndTime(startCal, target.clockTime!!)
                if (clockCal > endCal || clockCal < startCal) {
                    toast("闹钟时间需在就寝时间与起床时间之间")
                    return
                }
            }

            // The request is built only inside this callback, using the next start and end times
            // that SleepHelper works out for the chosen days.
            SleepHelper.computeJustInWorkDay(activity, startTime, endTime, weekArr, allWorkingDays) { nextStartTime, nextEndTime ->
                val body = SaveTargetBody(
                    startTime,
                    endTime,
                    weekArr,
                    nextStartTime,
                    nextEndTime,
                    allWorkingDays,
                    target.clockTime,
                    target.isOpenClock ?: false
                )
                activity.launchWithLoadingActivity {
                    // The network call runs on the IO dispatcher, and the result is handled back
                    // in the launching coroutine.
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.getSleepApi().updateSleepTarget(body)
                    }
                    // On failure the server message is shown and the page stays open with its
                    // edits.
                    if (result.respIsFail()) {
                        toast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    toast("目标设置完成，要加油完成哦~")
                    // The event carries the guide flag so listeners can tell a first-time setup
                    // from an edit.
                    EventBus.getDefault().post(UpdateTargetEvent(activity.isGuide))
                    if (activity.isGuide) {
                        activity.setResult(Activity.RESULT_OK)
                    }
                    activity.finish()
                }
            }
        }

        private fun showChoiceTimeDialog(activity: SleepTargetActivity, extra: Int) {
            // Despite its name, this holds whichever time is being edited, and it is handed to the
            // dialog as its starting value.
            val startTime = if (extra == EXTRA_START_TIME) activity.startTime else activity.endTime
            val bundle = Bundle()
            bundle.putString("extra_date", startTime)
            val dialog = ChoiceTimeDialog()
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "ChoiceTimeDialog")
            // Set after show(); the callback only fires once the user picks a time, so the order
            // does not matter here.
            dialog.onTimeSelected = { time ->
                if (extra == EXTRA_START_TIME) {
                    activity.startTime = time
                } else {
                    // The alarm time follows the wake time: it is copied into the target and the
                    // alarm text, so a new wake time also moves the alarm.
                    activity.endTime = time
                    activity.target?.clockTime = time
                    activity.mBinding.tvAlarmTime.text = time
                }
                activity.mBinding.brvTime.i()
                activity.updateDurationText()
                activity.checkDuration()
            }
        }
    }
}

/*
 * Collects a user's current and target bedtime, wake time and nap settings plus a set of sleep
 * days, checks them, and sends them to the sleep API before opening a preview screen with the
 * reply. initListeners fills weekItems with seven days (dayOfWeek 1 to 7) and seeds their
 * selection from the saved target through SleepHelper.withTarget. initData wires the pickers,
 * which write into the nullable fields and their text views. The workday checkbox and the day grid
 * share weekItems: while it is on, days 1 to 5 are forced on and taps on cells are refused.
 * createBinding builds the view binding by looking up each view and fails with the name of the
 * first absent one.
 */
package com.solnevik.sleep.pages.target

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.alarm.DateUtils
import app.binding.ActivitySleepTaskCustomBinding
import app.binding.MinuteWheelBinding
import app.util.ViewUtils
import extensions.click
import extensions.onClick
import extensions.showToast
import app.touch.StatusBarUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SleepTaskCustomBody
import com.solnevik.sleep.dialogs.ChoiceNapDurationDialog
import com.solnevik.sleep.dialogs.ChoiceTimeNewDialog
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.target.dialogs.WorkdayDiffDialog
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ui.ImageCheckBox
import java.util.Calendar

/**
 * 个性化睡眠计划
 */
@SuppressLint("NotifyDataSetChanged")
class SleepTaskCustomActivity : ViewBindingActivity<ActivitySleepTaskCustomBinding>() {

    /**
     * Opens the screen with a plain Intent and no extras; nothing here reads extras, so all state
     * comes from the saved target or from user input.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SleepTaskCustomActivity::class.java))
        }
    }

    /**
     * 当前睡眠时间
     */
    private var sleepTime: String? = null

    /**
     * 当前起床时间
     */
    private var wakeTime: String? = null

    /**
     * 当前午休是否开启
     */
    private var napEnabled: Boolean = false

    /**
     * 当前午休时长
     */
    private var napDuration: Int? = null

    /**
     * 目标睡眠时间
     */
    private var targetSleepTime: String? = null

    /**
     * 目标起床时间
     */
    private var targetWakeTime: String? = null

    /**
     * 目标午休是否开启
     */
    private var targetNapEnabled: Boolean = false

    /**
     * 目标午休时长
     */
    private var targetNapDuration: Int? = null

    /**
     * 靶点睡眠周信息
     */
    private val weekItems = arrayListOf<TargetWeekItem>()

    /**
     * 列表适配器
     */
    private val weekAdapter = MultiTypeAdapter(weekItems)

    /**
     * Sets up the status bar, the show-event tracking, the back button and the workday tip dialog.
     */
    override fun initView() {
        // 状态栏
        StatusBarUtils.applyStatusBar(this)
        TrackHelper.onEvent("SP.SetSleepPlan.Show")

        binding.ivBack.onClick {
            finish()
        }
        binding.ivWorkDayTip.click {
            WorkdayDiffDialog(context).show()
        }
    }

    override fun initListeners() {
        // Clearing first keeps the list at exactly seven items if this runs again; duplicates
        // would break both the seven-column grid and the index mapping wd - 1 used below.
        weekItems.clear()
        // Position in the list equals dayOfWeek - 1, and both the saved-target restore and
        // selectWorkdays rely on that order.
        weekItems.add(TargetWeekItem("一", 1))
        weekItems.add(TargetWeekItem("二", 2))
        weekItems.add(TargetWeekItem("三", 3))
        weekItems.add(TargetWeekItem("四", 4))
        weekItems.add(TargetWeekItem("五", 5))
        weekItems.add(TargetWeekItem("六", 6))
        weekItems.add(TargetWeekItem("日", 7))

        weekAdapter.register(
            TargetWeekItem::class.java,
            TargetWeekItemBinder().apply {
                // While binding.cbWorkday.b is true a tap only shows a toast, so workday mode
                // keeps exactly days 1 to 5; otherwise the cell flips and only that position is
                // redrawn.
                itemClickListener = { item, position ->
                    if (binding.cbWorkday.b) {
                        "当前睡眠日已设置为所有法定工作日".showToast()
                    } else {
                        item.isSelected = !item.isSelected
                        weekAdapter.notifyItemChanged(position)
                    }
                }
            })

        binding.rvWeek.apply {
            // Seven columns put the whole week in a single row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = weekAdapter
        }

        // 加载当前已设置的靶点计划
        SleepHelper.withTarget {
            // A saved target flagged legalWorkingDay takes the workday path and its week list is
            // not read.
            if (it.legalWorkingDay) {
                binding.cbWorkday.setChecked(true)
                selectWorkdays()
            } else {
                // Each saved day maps to index wd - 1, e.g. 3 selects weekItems[2]; a value
                // outside 1 to 7 would throw IndexOutOfBoundsException, and a null week leaves
                // every day unselected.
                it.week?.forEach { wd ->
                    weekItems[wd - 1].isSelected = true
                }
            }
            // A full refresh because any number of cells may have changed.
            weekAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        binding.viewSleepTime.click {
            // The dialog opens at the last chosen time, or with null when nothing has been picked
            // yet.
            showTimeDialog(sleepTime) { time ->
                sleepTime = time
                binding.tvNowSleepTime.text = sleepTime
                ViewUtils.setTextColorHex(binding.tvNowSleepTime, "#8B96E8")
            }
        }
        binding.viewWakeTime.click {
            showTimeDialog(wakeTime) { time ->
                wakeTime = time
                binding.tvNowWakeTime.text = wakeTime
                ViewUtils.setTextColorHex(binding.tvNowWakeTime, "#F88F8F")
            }
        }
        // Only the flag is stored; the chosen duration is kept when the nap is switched off and is
        // still sent in the request body.
        binding.cbNowNap.setOnCheckedListener { _, checked ->
            napEnabled = checked
        }
        binding.viewNapDuration.click {
            // The wheel is preset to 15 minutes when nothing is chosen, but napDuration stays null
            // until the user confirms, so validation still asks for a pick when the nap is on.
            showNapDurationDialog(napDuration ?: 15) { duration ->
                napDuration = duration
                // The number is shown with the minute suffix, e.g. 30 becomes "30分".
                binding.tvNowNapDuration.text = "%s分".format(napDuration)
            }
        }
        binding.viewTargetSleepTime.click {
            showTimeDialog(targetSleepTime) { time ->
                targetSleepTime = time
                binding.tvTargetSleepTime.text = targetSleepTime
                ViewUtils.setTextColorHex(binding.tvTargetSleepTime, "#8B96E8")
            }
        }
        binding.viewTargetWakeTime.click {
            showTimeDialog(targetWakeTime) { time ->
                targetWakeTime = time
                binding.tvTargetWakeTime.text = targetWakeTime
                ViewUtils.setTextColorHex(binding.tvTargetWakeTime, "#F88F8F")
            }
        }
        binding.cbTargetNap.setOnCheckedListener { _, checked ->
            targetNapEnabled = checked
        }
        binding.viewTargetNapDuration.click {
            showNapDurationDialog(targetNapDuration ?: 15) { duration ->
                targetNapDuration = duration
                binding.tvTargetNapDuration.text = "%s分".format(targetNapDuration)
            }
        }
        // Turning it on forces days 1 to 5; turning it off restores the saved target's week, and
        // if that week is null the previous selection stays as it was.
        binding.cbWorkday.setOnCheckedListener { _, checked ->
            if (checked) {
                selectWorkdays()
            } else {
                SleepHelper.withTarget {
                    it.week?.let {
                        weekItems.forEach { item ->
                            item.isSelected = it.contains(item.dayOfWeek)
                        }
                    }
                }
            }
            weekAdapter.notifyDataSetChanged()
        }
        binding.btnPost.click {
            // Checks run in a fixed order and the first failure shows its toast and stops; a nap
            // duration is required only when its nap flag is on.
            if (sleepTime == null || wakeTime == null) {
                "请先设置当前睡眠和起床时间".showToast()
                return@click
            } else if (napEnabled && napDuration == null) {
                "请先设置当前午休时长".showToast()
                return@click
            } else if (targetSleepTime == null || targetWakeTime == null) {
                "请先设置目标睡眠和起床时间".showToast()
                return@click
            } else if (targetNapEnabled && targetNapDuration == null) {
                "请先设置目标午休时长".showToast()
                return@click
            }

            // The !! assertions hold because the checks above returned whenever these were null.
            val sleep = DateUtils.parseDate(targetSleepTime!!, DateUtils.hourMinuteFormat)
            val wake = DateUtils.parseDate(targetWakeTime!!, DateUtils.hourMinuteFormat)
            // The difference in milliseconds is read as a GMT clock time, so only whole hours
            // count; if both times parse onto the same day, sleep 22:30 and wake 06:15 give -16 h
            // 15 min, which as a GMT time is 07:45 on the day before, so HOUR_OF_DAY is 7.
            val hdvTime =
                Calendar.getInstance().apply { timeInMillis = wake.timeInMillis - sleep.timeInMillis }
            // Calendar keeps timeInMillis when the zone changes and recomputes its fields, so
            // HOUR_OF_DAY is read in GMT and the device zone offset cannot shift the hour.
            hdvTime.timeZone = DateUtils.gmtTimeZone
            // The bounds apply to the hour field only, so a span of 4 h 59 min is rejected while
            // 12 h 59 min passes.
            if (hdvTime[Calendar.HOUR_OF_DAY] < 5) {
                "睡眠时长不可低于%s小时".format(5).showToast()
                return@click
            } else if (hdvTime[Calendar.HOUR_OF_DAY] > 12) {
                "睡眠时长不可超过%s小时".format(12).showToast()
                return@click
            }

            // At least four days must be selected; workday mode always selects five, so it passes
            // this check.
            val day = weekItems.filter { it.isSelected }
            if (day.size < 4) {
                "睡眠日最少设置%s天哦".format(4).showToast()
                return@click
            }

            // Only the target times are range-checked; the current times are sent as picked, and
            // both nap durations go out whatever their flags.
            val body = SleepTaskCustomBody(
                sleepTime = sleepTime!!,
                wakeTime = wakeTime!!,
                napFlag = napEnabled,
                napDuration = (napDuration ?: 0) * 60, // 当前午睡时长转秒
                targetSleepTime = targetSleepTime!!,
                targetWakeTime = targetWakeTime!!,
                targetNapFlag = targetNapEnabled,
                targetNapDuration = (targetNapDuration ?: 0) * 60, // 目标午睡时长转秒
                week = weekItems.filter { it.isSelected }.map { it.dayOfWeek },
                legalWd = binding.cbWorkday.b
            )
            // The request runs on Dispatchers.IO and its result is handled back in this block.
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.sleepApi.getCustomizedPlanDescription(body)
                }
                // On failure the server message is shown and the user stays on this screen with
                // all inputs intact.
                if (result.isFailure()) {
                    result.msg.showToast()
                    return@launchWithLoadingActivity
                }

                // The reply data is asserted non-null once the result is not a failure.
                val data = result.data!!
                val intent = Intent(context, SleepTaskCustomPreviewActivity::class.java)
                // The preview screen gets both the request body and the reply under these two
                // keys.
                intent.putExtra("extra_body", body)
                intent.putExtra("extra_data", data)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 逐个查找布局中的控件，缺少任何一个时抛出异常
     */
    override fun createBinding(): ActivitySleepTaskCustomBinding {
        // Inflated with no parent; the cast to ConstraintLayout in the return requires the layout
        // root to be a ConstraintLayout, or it throws ClassCastException.
        val view = layoutInflater.inflate(2131492982, null, false)
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // labelled run exits and the value left names the absent view.
        var missingId = 2131296523
        run bind@{
            val btnPost = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131296600
            // Lookups whose result is discarded still require the view to exist; a missing one
            // aborts the binding like any other.
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            missingId = 2131296605
            val cbNowNap = ViewBindings.findChildViewById<ImageCheckBox>(view, missingId) ?: return@bind
            missingId = 2131296606
            val cbTargetNap = ViewBindings.findChildViewById<ImageCheckBox>(view, missingId) ?: return@bind
            missingId = 2131296607
            val cbWorkday = ViewBindings.findChildViewById<ImageCheckBox>(view, missingId) ?: return@bind
            missingId = 2131296872
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296874
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296875
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297103
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297104
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297105
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297137
            val ivWorkDayTip = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297158
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
            missingId = 2131297159
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
            missingId = 2131297346
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
            missingId = 2131297347
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
            missingId = 2131297402
            val rvWeek = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = 2131297629
            ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297667
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131297732
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: return@bind
            missingId = 2131297733
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: return@bind
            missingId = 2131297865
            val tvNowNapDuration = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297866
            val tvNowSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297867
            val tvNowWakeTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297952
            val tvTargetNapDuration = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297953
            val tvTargetSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131297955
            val tvTargetWakeTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@bind
            missingId = 2131298077
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298078
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298139
            val viewNapDuration = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298154
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298185
            val viewSleepTime = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298192
            val viewTargetNapDuration =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298193
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298194
            val viewTargetSleepTime =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298195
            val viewTargetWakeTime =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298216
            val viewWakeTime = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298221
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            // Returns from createBinding itself, so the exception below is reached only after a
            // lookup failed.
            return ActivitySleepTaskCustomBinding(
                view as ConstraintLayout, btnPost,
                cbNowNap, cbTargetNap, cbWorkday, ivBack, ivWorkDayTip, rvWeek,
                tvNowNapDuration, tvNowSleepTime, tvNowWakeTime, tvTargetNapDuration, tvTargetSleepTime,
                tvTargetWakeTime, viewNapDuration, viewSleepTime, viewTargetNapDuration,
                viewTargetSleepTime, viewTargetWakeTime, viewWakeTime
            )
        }
        // Turns the ID into its resource name so the message names the view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the time picker preset with initialTime, which may be null, and forwards the picked
     * string to onChoice; the listener is attached to the dialog returned by apply, after show and
     * setTime have run.
     */
    private fun showTimeDialog(initialTime: String?, onChoice: (time: String) -> Unit) {
        ChoiceTimeNewDialog(context).apply {
            show()
            setTime(initialTime)
        }.onTimeSelected = { time ->
            onChoice(time)
        }
    }

    /**
     * Shows the nap wheel preset to initialValue minutes and forwards the chosen duration to
     * onChoice; as with the time picker, the listener is attached after the dialog is shown.
     */
    private fun showNapDurationDialog(initialValue: Int, onChoice: (duration: Int) -> Unit) {
        ChoiceNapDurationDialog(context).apply {
            show()
            (binding as MinuteWheelBinding).wheelView.setCurrentValue(initialValue)
        }.onChoice = { duration ->
            onChoice(duration)
        }
    }

    /**
     * Selects days 1 to 5 and clears 6 and 7 without notifying the adapter; both callers refresh
     * the list themselves.
     */
    private fun selectWorkdays() {
        weekItems.forEach {
            it.isSelected = it.dayOfWeek in 1..5
        }
    }
}

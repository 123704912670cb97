/*
 * Lets the user edit a sleep target across two pager pages and save it to the sleep API: page 0
 * holds bedtime, wake and alarm times, and page 1 holds the sleep days. The editing state lives in
 * the companion object, so it outlives any one page. getTarget fills that state from the server,
 * checkAndGoNext validates the times before page 1 is shown, and the save click turns the state
 * into a SaveTargetBody. onDestroy resets the calendars, the target and the day list. A shop
 * purchase event reloads the target, and a GetTargetEvent is posted after each successful load.
 */
package com.solnevik.sleep.pages.target

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DromitoryShopBuyEvent
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.target.dialogs.NotModifyNumDialog
import com.solnevik.sleep.pages.target.fragments.SetTimeFragment
import com.solnevik.sleep.pages.target.fragments.SetWeekFragment
import app.binding.ActivityTargetBinding
import app.alarm.DateUtils
import extensions.observeModificationNum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import events.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spans.SpanTextBuilder
import app.touch.StatusBarUtils
import density.DensityUtils
import app.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When opened with extra_by_guide set, back presses are ignored, the back icon is hidden, and a
 * successful save reports RESULT_OK.
 */
class SetTargetActivity :
    ViewBindingActivity<ActivityTargetBinding>() {

    companion object {

        /** Opens the target editor outside the guide flow (the router's "/target"). */
        fun start(context: android.content.Context) {
            // No extra is added here, so isByGuide reads false for screens opened this way.
            context.startActivity(android.content.Intent(context, SetTargetActivity::class.java))
        }

        /**
         * Sent as remindSwitch and passed to SleepHelper.computeJustInWorkDay on save.
         */
        var isRemindEnabled: Boolean = false //是否开启了提醒

        /**
         * Last target read by getTarget; the save click reads its modificationNum, and a null
         * target counts as zero uses left.
         */
        var targetResult: TargetResult? = null

        /**
         * All three hold the current time until getTarget parses the server's times, and onDestroy
         * puts fresh instances back.
         */
        var startCalendar: Calendar? = Calendar.getInstance()
        var endCalendar: Calendar? = Calendar.getInstance()
        var clockCalendar: Calendar? = Calendar.getInstance()

        /**
         * Only when true does checkAndGoNext require the alarm to fall between bedtime and wake
         * time.
         */
        var isAlarmEnabled: Boolean = true
        /**
         * Rebuilt in initView with seven entries, dayOfWeek 1 to 7 from Monday to Sunday; save
         * sends the dayOfWeek of each selected entry.
         */
        val weekItems = arrayListOf<TargetWeekItem>()

        /**
         * Validates page 0 and, if every check passes, clears the tip and moves the pager to page
         * 1; on a failed check it shows a shaking tip and stays put. The !! calls throw if a
         * calendar is null, and the btnNext click swallows that through runCatching.
         */
        fun checkAndGoNext(activity: SetTargetActivity) {
            // The millisecond gap is read as a time of day in the zone from
            // DateUtils.getGmtTimeZone(); with a zero offset, HOUR_OF_DAY is the gap's whole hours
            // modulo 24. A negative gap wraps: bedtime 23:00 and wake 07:00 on the same day give
            // -16 h, which reads as 08:00 of the previous day, so hour is 8.
            val duration = Calendar.getInstance().apply {
                timeInMillis = endCalendar!!.timeInMillis - startCalendar!!.timeInMillis
                timeZone = DateUtils.getGmtTimeZone()
            }

            val hour = duration.get(Calendar.HOUR_OF_DAY)
            // Minutes are dropped, so a gap of 4 h 59 min gives hour 4 and is refused, while 12 h
            // 59 min gives hour 12 and passes.
            if (hour < 5) {
                activity.showTip(SpanTextBuilder().apply {
                    append(
                        "·睡眠时长不可低于",
                        ForegroundColorSpan(Color.parseColor("#6F594C")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 15f).toInt()
                        )
                    )
                    append(
                        5.toString(),
                        ForegroundColorSpan(Color.parseColor("#FFE9B1")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 20f).toInt()
                        )
                    )
                    append(
                        "小时·",
                        ForegroundColorSpan(Color.parseColor("#6F594C")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 15f).toInt()
                        )
                    )
                })
                return
            } else if (hour > 12) {
                activity.showTip(SpanTextBuilder().apply {
                    append(
                        "·睡眠时长不可超过",
                        ForegroundColorSpan(Color.parseColor("#6F594C")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 15f).toInt()
                        )
                    )
                    append(
                        12.toString(),
                        ForegroundColorSpan(Color.parseColor("#FFE9B1")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 20f).toInt()
                        )
                    )
                    append(
                        "小时·",
                        ForegroundColorSpan(Color.parseColor("#6F594C")),
                        AbsoluteSizeSpan(
                            DensityUtils.spToPx(activity, 15f).toInt()
                        )
                    )
                })
                return
            }


            if (isAlarmEnabled) {
                // These are the same Calendar objects as the companion fields, not copies, so the
                // add calls below move endCalendar and clockCalendar forward a day for good. A
                // second call does not shift them again, because the moved time is no longer
                // before bedtime.
                val earlierTime = startCalendar!!
                val lastTime = endCalendar!!
                val remindTime = clockCalendar!!

                // 早于就寝时间的起床/闹钟时间视为次日
                if (endCalendar!!.before(startCalendar)) {
                    lastTime.add(Calendar.DAY_OF_YEAR, 1)
                }

                if (clockCalendar!!.before(startCalendar)) {
                    remindTime.add(Calendar.DAY_OF_YEAR, 1)
                }

                // Example: bedtime 23:00, wake 07:00 and alarm 06:30 move both later times to the
                // next day, and 06:30 lies inside the range, so the check passes. An alarm at
                // 22:00 also moves a day, lands after 07:00 and is refused.
                if (remindTime.after(lastTime) || remindTime.before(earlierTime)) {
                    activity.showTip("闹钟时间需在就寝时间与起床时间之间")
                    return
                }
            }

            activity.binding.tvTip.text = ""
            // Swiping is disabled, so this assignment and btnBackPage are the only ways the page
            // changes.
            activity.binding.vpContent.currentItem = 1
        }
    }

    /**
     * Lazy, so the intent extra is read on first use rather than while the activity is being
     * constructed.
     */
    val byGuideLazy = lazy {
        intent.getBooleanExtra("extra_by_guide", false)
    }

    override fun createBinding(): ActivityTargetBinding {
        return ActivityTargetBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Loads the saved target once the screen is set up; isBuy is false because no purchase
        // caused this load.
        getTarget(false)
    }

    override fun initView() {
        // Registers for DromitoryShopBuyEvent, which onBuySuccessEvent handles.
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.setTransparent(this)

        // Cleared first, so repeated initView calls never leave more than seven entries.
        weekItems.clear()
        weekItems.add(TargetWeekItem("一", 1))
        weekItems.add(TargetWeekItem("二", 2))
        weekItems.add(TargetWeekItem("三", 3))
        weekItems.add(TargetWeekItem("四", 4))
        weekItems.add(TargetWeekItem("五", 5))
        weekItems.add(TargetWeekItem("六", 6))
        weekItems.add(TargetWeekItem("日", 7))

        // In guide mode the back icon is hidden, matching the blocked back press, and the
        // remaining-count line is never shown.
        binding.ivBack.visibility = if (isByGuide) View.INVISIBLE else View.VISIBLE
        binding.tvRemainCount.visibility = if (!isByGuide) View.VISIBLE else View.GONE

        binding.vpContent.isUserInputEnabled = false
        binding.vpContent.adapter = TargetPagerAdapter(this@SetTargetActivity)
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Clears any tip left by the other page, then swaps the dots and shows btnNext on page
            // 0 or the save area on page 1.
            override fun onPageSelected(position: Int) {
                binding.tvTip.text = ""
                if (position == 0) {
                    binding.ivDotLeft.setImageResource(R.drawable.shape_dot_selected)
                    binding.ivDotRight.setImageResource(R.drawable.shape_dot_unselected)
                    ViewUtils.show(binding.btnNext)
                    ViewUtils.hide(binding.viewSave)
                } else {
                    binding.ivDotLeft.setImageResource(R.drawable.shape_dot_unselected)
                    binding.ivDotRight.setImageResource(R.drawable.shape_dot_selected)
                    ViewUtils.hide(binding.btnNext)
                    ViewUtils.show(binding.viewSave)
                }
            }
        })
    }

    override fun initData() {
        ViewUtils.setOnClick(binding.ivBack) {
            finish()
        }

        ViewUtils.setOnClick(binding.btnNext) {
            // runCatching swallows any exception from the check, such as a null calendar hitting
            // !!; the pager then stays where it is, and the track call below still runs.
            kotlin.runCatching {
                checkAndGoNext(this@SetTargetActivity)
            }

            TrackHelper.track("SleepTimeNext")
        }

        ViewUtils.setOnClick(binding.btnBackPage) {
            binding.vpContent.currentItem = 0
        }

        ViewUtils.setOnClick(binding.btnSave) {
            // A null target or a null count becomes 0, which opens NotModifyNumDialog instead of
            // saving.
            val modificationNum = targetResult?.modificationNum ?: 0
            if (modificationNum > 0) {
                val tmpList = weekItems.filter { it.isSelected }
                // At least four selected days are needed; with fewer, only a tip is shown.
                if (tmpList.size < 4) {
                    showTip(SpanTextBuilder().apply {
                        append(
                            "·睡眠日最少设置",
                            ForegroundColorSpan(Color.parseColor("#6F594C")),
                            AbsoluteSizeSpan(
                                DensityUtils.spToPx(this@SetTargetActivity, 15f).toInt()
                            )
                        )
                        append(
                            "4",
                            ForegroundColorSpan(Color.parseColor("#FFE9B1")),
                            AbsoluteSizeSpan(
                                DensityUtils.spToPx(this@SetTargetActivity, 20f).toInt()
                            )
                        )
                        append(
                            "天哦·",
                            ForegroundColorSpan(Color.parseColor("#6F594C")),
                            AbsoluteSizeSpan(
                                DensityUtils.spToPx(this@SetTargetActivity, 15f).toInt()
                            )
                        )
                    })
                } else {
                    // Only hour and minute reach the server, so any day shifts made by
                    // checkAndGoNext drop out here.
                    val sdf = SimpleDateFormat("HH:mm", Locale.CHINA)
                    val startTime = DateUtils.formatDate(startCalendar!!, sdf)
                    val endTime = DateUtils.formatDate(endCalendar!!, sdf)
                    val alarmTime = DateUtils.formatDate(clockCalendar!!, sdf)

                    val saveWeeks = weekItems.filter { it.isSelected }.map { it.dayOfWeek }

                    // The request is built only inside this callback, which supplies the two
                    // justWork times; they go into the body along with the raw times, the days and
                    // both switches.
                    SleepHelper.computeJustInWorkDay(
                        this@SetTargetActivity,
                        startTime,
                        endTime,
                        saveWeeks,
                        isRemindEnabled
                    ) { nextStartTime, nextEndTime ->
                        val saveTargetBody = SaveTargetBody(
                            checkStartTime = startTime,
                            checkEndTime = endTime,
                            checkDayofWeek = saveWeeks,
                            justWorkStartTime = nextStartTime,
                            justWorkEndTime = nextEndTime,
                            remindSwitch = isRemindEnabled,
                            clockTime = alarmTime,
                            clockSwitch = isAlarmEnabled
                        )

                        launchWithLoadingActivity {
                            // The API call runs on Dispatchers.IO, and the result is handled back
                            // in the launching scope.
                            val respCommon = withContext(Dispatchers.IO) {
                                ApiHelper.getSleepApi().updateSleepTarget(saveTargetBody)
                            }
                            if (respCommon.respIsFail()) {
                                ViewUtils.showToast(respCommon.msg)
                            } else {
                                ViewUtils.showToast("目标设置完成，要加油完成哦~")

                                // Posted before finish, carrying whether the save came from the
                                // guide.
                                EventBus.getDefault().post(UpdateTargetEvent(isByGuide))
                                if (isByGuide) {
                                    setResult(RESULT_OK)
                                }

                                finish()
                            }
                        }
                    }
                }
            } else {
                // With no modifications left, the dialog's right button opens DonateActivity with
                // the "Target" source and then closes the dialog.
                val modifyDialog = NotModifyNumDialog(this@SetTargetActivity).also {
                    it.show()
                }
                modifyDialog.setRightBtnClick("开通饲养员") {
                    DonateActivity.start(getActivity(), "Target")
                    modifyDialog.dismiss()
                }
            }

            // Tracked on every save click, whether the click saved, showed a tip or opened the
            // dialog.
            TrackHelper.track("SleepDaySave")
        }
    }

    /**
     * Page 0 is SetTimeFragment and page 1 is SetWeekFragment; these positions match the checks in
     * onPageSelected and the pager moves elsewhere.
     */
    inner class TargetPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SetTimeFragment()
            } else {
                SetWeekFragment()
            }
        }
    }

    fun showTip(sequence: CharSequence) {
        binding.tvTip.text = sequence
        // Shakes the tip sideways: left 30, centre, right 30, centre over 300 ms. repeatCount 1
        // makes it play twice.
        ObjectAnimator.ofFloat(
            binding.tvTip,
            View.TRANSLATION_X,
            -30f, 0f, 30f, 0f
        ).apply {
            duration = 300
            repeatCount = 1
        }.start()
    }

    override fun onBackPressed() {
        // In guide mode back does nothing, so saving is the only way off this screen.
        if (isByGuide) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared state, so the next screen starts from the current time with no target
        // and an empty day list; the two switch flags keep their values.
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        clockCalendar = Calendar.getInstance()
        targetResult = null
        weekItems.clear()
    }

    private fun getTarget(isBuy: Boolean) {
        launchWithLoadingActivity {
            val respOpt = withContext(Dispatchers.IO) {
                ApiHelper.getSleepApi().getSleepTarget()
            }
            // On failure only a toast is shown, and the companion state is left untouched.
            if (respOpt.isFailure()) {
                ViewUtils.showToast(respOpt.msg)
            } else {
                targetResult = respOpt.data

                // Each time string replaces its calendar only when it is present and non-empty,
                // and it is parsed onto today's date; otherwise the earlier value stays.
                targetResult?.startTime
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        startCalendar = DateUtils.parseTodayTime(it)
                    }

                targetResult?.endTime
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        endCalendar = DateUtils.parseTodayTime(it)
                    }

                targetResult?.clockTime
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        clockCalendar = DateUtils.parseTodayTime(it)
                    }

                // The observeModificationNum callback writes the remaining count as styled text,
                // but only outside guide mode.
                targetResult?.modificationNum
                    .observeModificationNum { remainCount ->
                        if (!isByGuide) {
                            ViewUtils.show(binding.tvRemainCount)
                            binding.tvRemainCount.text = SpanTextBuilder().apply {
                                append(
                                    "剩余目标修改券:",
                                    ForegroundColorSpan(Color.parseColor("#8A92DC")),
                                    AbsoluteSizeSpan(
                                        DensityUtils.spToPx(
                                            binding.tvRemainCount,
                                            15f
                                        ).toInt()
                                    )
                                )
                                append(
                                    remainCount.toString(),
                                    ForegroundColorSpan(Color.parseColor("#F88282")),
                                    AbsoluteSizeSpan(
                                        DensityUtils.spToPx(
                                            binding.tvRemainCount,
                                            20f
                                        ).toInt()
                                    )
                                )
                                append(
                                    "张",
                                    ForegroundColorSpan(Color.parseColor("#8A92DC")),
                                    AbsoluteSizeSpan(
                                        DensityUtils.spToPx(
                                            binding.tvRemainCount,
                                            15f
                                        ).toInt()
                                    )
                                )
                            }
                        }
                    }

                // Posted after the companion fields are filled; isBuy marks whether this reload
                // followed a purchase.
                EventBus.getDefault().post(GetTargetEvent(isBuy))
            }
        }
    }

    /**
     * Delivered on the main thread; after a shop purchase the target is reloaded, so
     * modificationNum and the count line are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySuccessEvent(event: DromitoryShopBuyEvent) {
        getTarget(true)
    }

    /**
     * Reads the lazily cached extra; it is false when the screen is started without the extra, as
     * start() does.
     */
    val isByGuide: Boolean
        get() = byGuideLazy.value
}

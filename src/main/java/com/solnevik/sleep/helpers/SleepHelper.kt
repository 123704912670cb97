/*
 * Holds process-wide sleep state. The sleep target and the enabled alarm list are cached in memory
 * and loaded lazily from JSON in SpConfig and MMKV, and saves write both the cache and storage.
 * The sleepModeOn and ringBlocked flags gate checkAlarmRing, which matches snooze entries and
 * alarms against the current time to the second and calls ringAlarm. ringAlarm sets ringBlocked,
 * posts SleepAlarmEvent, and one second later shows an overlay and plays the sound. Ringing then
 * stays blocked until unblockRing runs or the overlay fails to show. The object also finds the
 * next work-day times, the charging state, noise-level texts and the white-list mode.
 */
package com.solnevik.sleep.helpers

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.alarm.AlarmTimeComparator
import app.alarm.DateUtils
import app.alarm.WakeLaterStore
import app.util.setOnClick
import app.util.showToast
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.local.NoiseLevelBean
import com.solnevik.sleep.beans.resp.AlarmClockResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.nets.loadCalendarData
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.main.PostStartResultLambda
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.AlarmClockView
import org.greenrobot.eventbus.EventBus
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

object SleepHelper {
    /**
     * Starts true, so checkAlarmRing rings nothing until unblockRing is called. ringAlarm sets it
     * true again so that later checks cannot fire a second ring over the one already showing.
     */
    val ringBlocked = AtomicBoolean(true)

    /**
     * In-memory copy of the JSON stored under "target_json". Null means either not loaded yet or
     * nothing saved, so while nothing is saved every read goes back to storage.
     */
    var cachedTarget: TargetResult? = null

    fun getTargetResult(): TargetResult? = getTarget()

    /**
     * Returns the cache when it is set; otherwise decodes the stored JSON and caches it. A missing
     * or empty string gives null and caches nothing, and malformed JSON throws to the caller.
     */
    fun getTarget(): TargetResult? {
        if (cachedTarget != null) return cachedTarget
        val json = SpConfig.getConfig().getString("target_json")
        if (json.isNullOrEmpty()) return null

        cachedTarget = NetHelper.json.decodeFromString<TargetResult>(json)
        return cachedTarget
    }

    /**
     * Same lookup as getTarget, but block runs only when a target exists; with nothing stored the
     * block is skipped without notice.
     */
    fun withTarget(block: (targer: TargetResult) -> Unit) {
        if (cachedTarget != null) {
            block(cachedTarget!!)
            return;
        }
        val json = SpConfig.getConfig().getString("target_json")
        if (json.isNullOrEmpty()) return
        cachedTarget = NetHelper.json.decodeFromString<TargetResult>(json)
        block(cachedTarget!!)
    }

    /**
     * Null clears the cache and stores "", which getTarget and withTarget read as no target.
     */
    fun saveTarget(textStatusResult: TargetResult?) {
        cachedTarget = textStatusResult
        SpConfig.getConfig().commit("target_json", textStatusResult?.let { NetHelper.json.encodeToString(it) } ?: "")
    }

    /**
     * Holds only the alarms with isOpenClock set. Being empty also means "not loaded", so when no
     * alarm is enabled each read decodes the stored JSON again.
     */
    val alarmClocks = ArrayList<AlarmClockResult.DetailsData>()

    /**
     * Returns the shared list itself, so holders see later saves. The stored JSON keeps disabled
     * alarms too, and they are filtered out here.
     */
    fun getAlarmClocks(): List<AlarmClockResult.DetailsData> {
        if (alarmClocks.isNotEmpty()) return alarmClocks
        val json = KVConfig.getMMKV().getString("alarm_ring_list", "") ?: ""
        if (json.isEmpty()) {
            return emptyList()
        }
        val value = NetHelper.json.decodeFromString<AlarmClockResult>(json)
        alarmClocks.clear()
        alarmClocks.addAll(value.detailsData.filter { it.isOpenClock })
        return alarmClocks
    }

    /**
     * Null is ignored and leaves cache and storage unchanged. Storage keeps the whole result,
     * disabled alarms included, while the cache keeps only enabled ones.
     */
    fun saveAlarmClocks(data: AlarmClockResult?) {
        if (data == null) return
        this.alarmClocks.clear()
        this.alarmClocks.addAll(data.detailsData.filter { it.isOpenClock })
        val json = NetHelper.json.encodeToString(data)
        KVConfig.getMMKV().putString("alarm_ring_list", json).apply()
    }

    /** The next alarm's time under the name the flip clock reads ("" with none set). */
    fun getAlarmTime(): String = getNextRingTimeText()

    /**
     * Merges snooze times with each enabled alarm's clockTime resolved by parseEndTime against
     * now, then picks the first time strictly after now, or the latest when none is. For example,
     * with times 100 and 200: now 150 gives 200, and now 250 also gives 200.
     */
    fun getNextRingTimeText(): String {
        val timers = ArrayList<Long>()
        timers.addAll(WakeLaterStore.wakeLaterList.map { it.timeInMillis })
        val calendar = Calendar.getInstance()
        timers.addAll(getAlarmClocks().map {
            DateUtils.parseEndTime(calendar, it.clockTime).timeInMillis
        })
        if (timers.isEmpty()) return ""
        if (timers.size > 1) {
            timers.sort()
        }
        val current = Calendar.getInstance()
        val nextTimer = timers.firstOrNull { it > current.timeInMillis } ?: timers.last()
        current.timeInMillis = nextTimer
        return DateUtils.formatDate(current, DateUtils.hourMinuteFormat)
    }

    /**
     * The lock covers only this writer; readers rely on the AtomicBoolean for visibility.
     */
    @Synchronized
    fun enterSleepMode() {
        sleepModeOn.set(true)
    }

    fun isSleepMode(): Boolean {
        return sleepModeOn.get()
    }

    /**
     * isSleepModeOn, isSleeping and sleeping all return this same instance, so setting it through
     * any of them changes sleep mode for checkAlarmRing as well.
     */
    @Volatile
    var sleepModeOn = AtomicBoolean(false)

    val isSleepModeOn: AtomicBoolean get() = sleepModeOn

    /**
     * 开始睡眠，已有进行中的睡眠时直接进入睡眠页
     */
    suspend fun startSleep(activity: MainNewActivity) {
        // Runs the request on the IO dispatcher. The loading state is hidden before the result is
        // checked, so it clears on failure too.
        val result = withContext(Dispatchers.IO) {
            ApiHelper.getSleepApi().startSleep()
        }
        activity.hideLoading()
        if (result.isFailure) {
            ViewUtils.toast(result.msg)
            return
        }
        val data = result.data!!
        // Status -1 means a sleep is already in progress, so sleep mode is switched on and the
        // sleep page opens at once.
        if (data.status == -1) {
            isSleepModeOn.set(true)
            ViewUtils.toast("已经有正在进行的睡眠")
            SleepIngActivity.start(activity)
        } else {
            // The new target shows on the main page, and a started sleep opens the sleep page.
            Repo.getTarget(activity, completion = { target ->
                activity.bindViews(target)
                if (target.isSleeping()) PostStartResultLambda(activity).invoke(target)
            })
        }
    }


    /**
     * Runs only with a target whose isOpenClock is not false (null passes), sleep mode on, ringing
     * unblocked and a non-empty sleep start time. Snooze entries are checked first. Because a ring
     * sets ringBlocked, the second check stops an alarm from also firing in the same call. Any
     * exception is reported rather than thrown.
     */
    fun checkAlarmRing(result: TargetResult?) {
        try {
            if (result == null) return
            if (result.isOpenClock == false) return
            if (!sleepModeOn.get()) return
            if (ringBlocked.get()) {
                return
            }
            val sleepStart = result.sleepData?.startTime
            if (sleepStart.isNullOrEmpty()) return
            if (result.sleepData?.startTime.isNullOrEmpty()) return
            val startTime =
                DateUtils.parseDate(result.sleepData?.startTime, DateUtils.dateTimeFormat)
            val now = Calendar.getInstance()
            // Only the first matching snooze entry rings; it rings without buttons and without
            // callbacks.
            val iterator = WakeLaterStore.wakeLaterList
            for (setting in iterator) {
                val tm = Calendar.getInstance()
                tm.timeInMillis = setting.timeInMillis
                if (isAlarmTime(now, tm)) {
                    ringAlarm(setting.ringPath, false, null, null)
                    break
                }
            }

            if (ringBlocked.get()) {
                return
            }

            // Alarm times are resolved from the sleep's start time rather than from now. The first
            // alarm that is due and not yet rung rings, and both lambdas mark it rung so it fires
            // once.
            val alarms = this.getAlarmClocks().sortedWith(AlarmTimeComparator<Any>())
            alarms.forEach { setting ->
                val tm = DateUtils.parseEndTime(startTime, setting.clockTime)
                if (isAlarmTime(now, tm) && !setting.isRang) {
                    ringAlarm(setting.ringUrlOrPath, true, {
                        setting.isRang = true
                    }, {
                        setting.isRang = true
                    })
                    return
                }
            }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /**
     * True only for the same calendar day and equal hour, minute and second; milliseconds are
     * ignored. For example, now 07:00:00.900 matches an alarm at 07:00:00.000, but 07:00:01 does
     * not, so a caller must check during that exact second.
     */
    fun isAlarmTime(
        todayTime: Calendar,
        alarmTime: Calendar,
    ): Boolean {
        // 今天是否是设置的闹钟那天
        if (!DateUtils.isSameDay(todayTime, alarmTime)) {
            return false
        }
        // 小时
        if (todayTime.get(Calendar.HOUR_OF_DAY) != alarmTime.get(Calendar.HOUR_OF_DAY)) {
            "还没到时间 闹钟 = ${DateUtils.formatDateTime(alarmTime)}"
            return false
        }
        // 分钟
        if (todayTime.get(Calendar.MINUTE) != alarmTime.get(Calendar.MINUTE)) {
            "还没到时间 闹钟 = ${DateUtils.formatDateTime(alarmTime)}"
            return false
        }
        if (todayTime.get(Calendar.SECOND) != alarmTime.get(Calendar.SECOND)) {
            return false
        }
        return true
    }

    /**
     * Moves the start and end a day at a time until a qualifying day is found, then passes both,
     * formatted with dateTimeFormat, to onSuccess. The qualifying test uses the end date's
     * weekday. The loop ends only on a qualifying day, so days needs at least one index that
     * getWeekdayIndex can return.
     */
    fun computeJustInWorkDay(
        owner: LifecycleOwner,
        startTime: String,
        endTime: String,
        days: List<Int>,
        isCustomer: Boolean,
        onSuccess: (nextWorkStartTime: String, nextWorkEndTime: String) -> Unit,
    ) {
        if (!isCustomer) {
            val startDate = DateUtils.parseTodayTime(startTime)
            val endDate = DateUtils.parseEndTime(startDate, endTime)
            val calendar = Calendar.getInstance()
            var dayOfWeek = DateUtils.getWeekdayIndex(endDate)
            while (true) {
                // A pair counts only when both of its times are still ahead of now; otherwise both
                // shift by one day.
                if (calendar.after(endDate) || calendar.after(startDate)) {
                    startDate.add(Calendar.DATE, 1)
                    endDate.add(Calendar.DATE, 1)
                } else {
                    if (!days.contains(dayOfWeek)) {
                        startDate.add(Calendar.DATE, 1)
                        endDate.add(Calendar.DATE, 1)
                    } else {
                        // 找到了
                        break
                    }
                }
                // The weekday is recomputed after each shift, so the next pass tests the new end
                // date.
                dayOfWeek = DateUtils.getWeekdayIndex(endDate)
            }
            val nextDayStartDate = DateUtils.formatDate(startDate, DateUtils.dateTimeFormat)
            val nextDayEndDate = DateUtils.formatDate(endDate, DateUtils.dateTimeFormat)
            onSuccess(nextDayStartDate, nextDayEndDate)
        } else {
            // onSuccess runs later, from the calendar-data callback. A day is skipped when its end
            // date appears in the map with a value other than "2", or when its weekday index is 6
            // or 7. An entry of "2" on a weekend is still skipped by the weekend check.
            Repo.loadCalendarData(owner) {
                val startDate = DateUtils.parseTodayTime(startTime)
                val endDate = DateUtils.parseEndTime(startDate, endTime)

                val calendar = Calendar.getInstance()

                while (true) {
                    if (calendar.after(endDate)) {
                        startDate.add(Calendar.DATE, 1)
                        endDate.add(Calendar.DATE, 1)
                    } else {
                        val currDate = DateUtils.formatDate(endDate, DateUtils.compactDateFormat)
                        // 是否为节假日
                        if (it.containsKey(currDate) && it[currDate] != "2") {
                            // 包含
                            startDate.add(Calendar.DATE, 1)
                            endDate.add(Calendar.DATE, 1)
                        } else {
                            // 不包含这一天，是否为周末
                            var dayOfWeek = DateUtils.getWeekdayIndex(endDate)
                            val isInWeekendDay = dayOfWeek in 6..7
                            if (isInWeekendDay) {
                                // 周末
                                startDate.add(Calendar.DATE, 1)
                                endDate.add(Calendar.DATE, 1)
                            } else {
                                // 找到了
                                break
                            }
                        }
                    }
                }

                val nextDayStartDate = DateUtils.formatDate(startDate, DateUtils.dateTimeFormat)
                val nextDayEndDate = DateUtils.formatDate(endDate, DateUtils.dateTimeFormat)
                onSuccess(nextDayStartDate, nextDayEndDate)
            }
        }

    }

    /**
     * Blocks ringing and posts the event at once, then waits 1000 ms before showing anything.
     * Without overlay permission only a toast appears and ringBlocked stays true. When previewView
     * already exists, nothing is shown or played.
     */
    fun ringAlarm(
        ringPath: String?,
        isShowButton: Boolean,
        exitCallback: (() -> Unit)?,
        ringCallback: (() -> Unit)?,
    ) {
        ringBlocked.set(true)
        EventBus.getDefault().post(SleepAlarmEvent())
        Handler(Looper.getMainLooper()).postDelayed({
            if (!Settings.canDrawOverlays(App.getAppContext())) {
                showToast("请先授权悬浮窗权限")
            } else {
                if (WindowHelper.previewView == null) {
                    try {
                        if (WindowHelper.previewView == null) {
                            WindowHelper.previewView = LayoutInflater.from(App.getAppContext())
                                .inflate(R.layout.alarm_preview_view, null)
                        }
                        WindowHelper.previewView?.run {
                            val textViewTime = findViewById<TextView>(R.id.tv_time)
                            val textViewDate = findViewById<TextView>(R.id.tv_date)
                            val timeView = findViewById<AlarmClockView>(R.id.clockView)
                            val tvMoreSleep = findViewById<TextView>(R.id.tvMoreSleep)
                            val confirmView = findViewById<View>(R.id.confirmView)
                            val giveUpView = findViewById<View>(R.id.giveUpView)

                            // With buttons, the clock view's exit is refused and the ring must be
                            // closed with a button. Without buttons, exit runs NewSleepExitAction.
                            confirmView?.isVisible = isShowButton
                            giveUpView?.isVisible = isShowButton

                            // Stops both players and removes the overlay before ringCallback runs.
                            confirmView?.setOnClick {
                                MixerAudioPlayer.stopAll()
                                AlarmMediaHelper.stopAlarm()
                                WindowHelper.removeOverlayView()
                                ringCallback?.invoke()
                            }
                            // 稍后叫我: the ring comes again after the snooze minutes
                            giveUpView?.setOnClick(NewSleepAlarmClickAction(ringCallback, ringPath.orEmpty()))
                            // Shows the text "null" when there is no stored target.
                            tvMoreSleep.text = getTarget()?.moreSleep.toString()

                            // The time and date show when the overlay opens, not the alarm's own
                            // time.
                            val currentTime = Calendar.getInstance()
                            textViewTime.text =
                                DateUtils.formatDate(currentTime, DateUtils.hourMinuteFormat)
                            val dateText = DateUtils.formatDate(
                                currentTime,
                                DateUtils.monthDayFormat
                            ) + " " + DateUtils.getWeekdayFullName(
                                currentTime
                            )
                            textViewDate.text = dateText
                            timeView.onExit = {
                                // 限制退出的 不能退出
                                if (isShowButton) {
                                    showToast("请点击按钮关闭响铃")
                                } else {
                                    NewSleepExitAction(exitCallback, isShowButton).invoke()
                                }
                            }
                        }
                        // Other audio is stopped before the alarm plays, and the overlay is added
                        // only after its views are set up.
                        MixerAudioPlayer.stopAll()
                        AlarmMediaHelper.playAlarm(ringPath, stream = 4)
                        WindowHelper.addOverlayView(WindowHelper.previewView!!)
                    } catch (e: Throwable) {
                        // Clears the view so the next ring inflates a fresh one, and unblocks
                        // ringing so later checks can try again.
                        NetHelper.reportError(e)
                        ringBlocked.set(false)
                        WindowHelper.previewView = null
                    }
                }
            }
        }, 1000)
    }


    /** Whether the phone is charging (isPluggedIn), the name the home pages ask. */
    fun isCharging(): Boolean = isPluggedIn()

    /** The next alarm's ring time text, as the home's alarm row shows it. */
    val alarmAtTime: String get() = getNextRingTimeText()

    /** Whether a self-discipline sleep is on (sleepModeOn). */
    val isSleeping: AtomicBoolean get() = sleepModeOn

    fun unblockRing() {
        ringBlocked.set(false)
    }

    fun isPluggedIn(): Boolean {
        // A null receiver returns the sticky battery intent without registering anything; if there
        // is no intent, the result is false.
        val intent = App.getAppContext().registerReceiver(
            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        ) ?: return false
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // Only 0 counts as unplugged, so the -1 default for a missing extra counts as plugged.
        return plugged != 0
    }

    /**
     * Thresholds are strictly greater-than. For example, 61 and above gives the first level, 60
     * the second, 40 the third, and 20 or less, negatives included, the last.
     */
    fun getNoiseLevel(max: Int): NoiseLevelBean {
        if (max > 60) {
            return NoiseLevelBean(
                colorInt = "#FF8687".toColorInt(),
                title = "噪音嘈杂",
                content = "60分贝以上相当于大声喊叫，对神经有一定影响，长期在这种环境下学习和生活，会使人的神经细胞逐渐受到破坏"
            )
        } else if (max > 40) {
            return NoiseLevelBean(
                colorInt = "#FDA084".toColorInt(),
                title = "稍有吵闹",
                content = "41～60分贝相当于日常交流的声音，对于睡眠来说稍有吵闹，长期在该环境中睡觉会对睡眠质量有一定影响。孕妇等特殊人群长期处于该环境对睡眠和健康的影响更为严重，需要特别注意哦"
            )
        } else if (max > 20) {
            return NoiseLevelBean(
                colorInt = "#C191EE".toColorInt(),
                title = "柔声细语",
                content = "20～40分贝相当于轻声说话，属于相对安静的环境，有利于快速入睡并且不会影响睡眠质量及大脑健康，能够更加容易进入熟睡状态哦！"
            )
        } else {
            return NoiseLevelBean(
                colorInt = "#80D1FE".toColorInt(),
                title = "万籁俱寂",
                content = "10～19分贝相当于人的呼吸声，非常安静且很有利于进入熟睡状态哦！"
            )
        }
    }

    /**
     * Requires both the stored white-list flag and a running AppUsageService.
     */
    fun isWhiteListActive(): Boolean {
        return SleepHelper.isWhiteListModel() && AppUsageService.isActive()
    }

    fun isWhiteListModel(): Boolean {
        return SpConfig.getConfig().getBoolean("is_white_list_model", false)
    }

    // The names the sleeping page calls these by.
    fun getTarget(block: (target: TargetResult) -> Unit) = withTarget(block)

    fun onSleepStart() = enterSleepMode()

    fun startMonitor() = AppUsageService.startMonitor(App.getAppContext())

    fun isWhiteListOpen(): Boolean = isWhiteListModel()

    val sleeping: AtomicBoolean get() = sleepModeOn

    /** The enabled alarms that ring during the sleep. */
    val earlyAlarm: List<AlarmClockResult.DetailsData> get() = getAlarmClocks()

    fun getAlarmTimeText(): String = getNextRingTimeText()
}

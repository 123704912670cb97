/*
 * Runs the screen shown during a sleep session. initView starts the session: it registers for
 * EventBus, starts SleepHelper and the foreground SleepIngService, listens for battery broadcasts,
 * draws either the saved video background or a default image, and may start audio classification.
 * The page's controls are redrawn from SleepHelper.getTarget callbacks on each onResume and on the
 * subscribed events. Every way out of a sleep (long press, wake button, debug button,
 * StopSleepEvent) goes through postEnd. postEnd reports the stop to the server, tears down the
 * services and audio, saves records, broadcasts refresh events and finishes. onDestroy undoes the
 * receiver, the pending runnables and the one-second clock loop that initView and onResume set up.
 */
package com.solnevik.sleep.pages.sleep

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.activity.result.InlineHelpers
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.db.SleepAudioEntity
import com.solnevik.sleep.beans.db.SleepNoiseEntity
import com.solnevik.sleep.beans.event.ExitAlarmEvent
import com.solnevik.sleep.beans.event.FinishSleepIngPageEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.event.SleepRefreshEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.WakeLaterEvent
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ChoiceDynamicBackgroundDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.negativeButton
import com.solnevik.sleep.dialogs.positiveButton
import com.solnevik.sleep.helpers.AudioClassificationHelper
import com.solnevik.sleep.helpers.DbHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.VideoCacheHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launch
import com.solnevik.sleep.ktx.pressClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.clock.FlipClockSettingActivity
import com.solnevik.sleep.pages.clock.MyAlarmClockActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.sleep.dialogs.OpenSpeechRecordDialog
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.SleepIngService

import databinding.ActivitySleepIngBinding

import app.drawable.bitmap.BitmapListDrawable

import events.safeRegister
import fragments.showDialog
import app.ui.helpers2.ActionRunnable
import app.ui.helpers2.HidePowerStatusRunnable
import runnable.HidePowerTipRunnable

import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils

import app.alarm.DateUtils
import app.alarm.UserSession

import extensions.click
import ext.gone
import ext.singleClick
import extensions.toast
import extensions.visible
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 睡眠中页面：睡眠背景、倒计时、录音开关、取消/醒来操作与目标状态更新。
 */
class SleepIngActivity : ViewBindingActivity<ActivitySleepIngBinding>() {

    /**
     * Opens the page and logs a page view with the home page as its source; the caller's context
     * is used, so a non-activity context would need its own new-task flag.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SleepIngActivity::class.java))
            ThinkingHelper.trackPage("睡眠页展现", "首页")
        }
    }

    /**
     * Null until startClassification receives a target that has a sleepId. stopClassification
     * stops the recorder but keeps this reference, so a later startClassification reuses the same
     * instance and only calls start() on it again.
     */
    @JvmField
    var classificationHelper: AudioClassificationHelper? = null
    /**
     * True while a stopSleep request is in flight. A second postEnd in that window only closes the
     * page and sends no second request. It is reset on success, on failure and on exception.
     */
    private val isEnding = AtomicBoolean(false)
    var mode = 1

    /**
     * Lazy because it needs the activity. It is enabled in onResume and disabled in onStop, and
     * only when the device can detect orientation.
     */
    private val orientationListener by lazy { SleepIngOrientationListener(this, activity) }

    /**
     * 开启录音后延时执行的任务
     * */
    private val canClassifyRun by lazy { ActionRunnable(this, 0) }

    /**
     * 电池管理器
     * */
    private val batteryManager by lazy { (getSystemService(BATTERY_SERVICE) as BatteryManager) }

    /**
     * 充电状态广播接收者
     * */
    private val powerReceiver = object : BroadcastReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this runs once right after registration
        // in initView and then on every battery change. Each call posts a new 3-second hide
        // runnable without removing earlier ones.
        override fun onReceive(context: Context?, intent: Intent?) {
            binding.viewPowerStatus.visibility = if (SleepHelper.isCharging()) View.GONE else View.VISIBLE
            binding.root.postDelayed(HidePowerStatusRunnable(binding), 3000)
            // The hint is logged only when it is actually shown, that is, when the phone is not
            // charging.
            if (binding.viewPowerStatus.visibility == View.VISIBLE) {
                TrackHelper.track("DreamVoice.Hint.IM")
            }
        }
    }

    /**
     * 更新时间
     * */
    private val timeHandler = object : Handler(Looper.getMainLooper()) {
        // Every message ends in updateTime, which queues message 1 again after one second. This
        // keeps a once-per-second loop going until onDestroy clears the handler.
        override fun handleMessage(msg: Message) {
            updateTime()
        }
    }

    /**
     * The order matters: the bus is registered first, then the background, then the session
     * services, the receiver, the recording decision, the cancel controls and the target-driven
     * text.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        EventBus.getDefault().safeRegister(this)
        StatusBarUtils.immersive(this)
        // An empty value selects the static default image and stops the video view. Any other
        // value is decoded as DetailsData, its video is played and its clock colour applied.
        val useItem = VideoCacheHelper.getUseItem()
        if (useItem.isEmpty()) {
            setDefaultBackground()
            binding.backgroundView.visibility = View.GONE
            binding.backgroundView.stop()
        } else {
            val jsonObject = NetHelper.json.decodeFromString<DynamicBackgroundResult.DetailsData>(useItem)
            binding.backgroundView.play(jsonObject.video)
            applyBackgroundColor(jsonObject)
        }
        // The service is started through the application instance rather than the activity. On API
        // 26 and above ContextCompat uses startForegroundService, which requires the service to
        // call startForeground promptly.
        SleepHelper.onSleepStart()
        val context = App.instance
        ContextCompat.startForegroundService(context, Intent(context, SleepIngService::class.java))
        SleepHelper.startMonitor()
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered would throw IllegalArgumentException.
        registerReceiver(powerReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Asks for the microphone only if permission is missing and the user has not chosen never
        // to be asked. Passing true shows the never-tip line in the dialog.
        if (!hasRecordPermission()) {
            val never = KVConfig.kv.getBoolean("never_tip_open_speech_record", false)
            if (!never) {
                showOpenRecordDialog(true)
            }
        }
        // Checked again on its own because the dialog above is asynchronous and has granted
        // nothing yet. A grant made later through the dialog starts classification through
        // onRecordEnabled instead.
        if (hasRecordPermission()) {
            // Sound analysis and the 20-minute runnable start only when permission is granted and
            // the stored switch is on. Both other cases are logged as Off.
            if (KVConfig.isRecordOpen()) {
                /*开启声音分析*/
                startClassification()
                scheduleAutoEnd()
                TrackHelper.trackWithValue("DreamVoice.Status", "On")
            } else {
                TrackHelper.trackWithValue("DreamVoice.Status", "Off")
            }
        } else {
            TrackHelper.trackWithValue("DreamVoice.Status", "Off")
        }

        // An ARGB colour: 0x4D alpha is 77/255, about 30% opaque white, for the progress track.
        binding.cancelProgressBar.bgColor = Color.parseColor("#4DFFFFFF")
        // Completing the long-press progress ends the sleep. The image forwards its presses to the
        // bar, shows alpha 1 while held and returns to 0.7 when released.
        binding.cancelProgressBar.onCancelListener = {
            postEnd()
        }
        binding.cancelImageView.napProgressBar = binding.cancelProgressBar
        binding.cancelImageView.onActionDown = {
            binding.cancelImageView.alpha = 1f
        }
        binding.cancelImageView.onActionUp = {
            binding.cancelImageView.alpha = 0.7f
        }
        // Shows the range from canGetUpTime to planEndTime as hour:minute, for example
        // "06:30~08:00". A parse error is passed to NetHelper.handleError instead of crashing the
        // page.
        SleepHelper.getTarget {
            it.sleepData?.let {
                try {
                    val start = DateUtils.formatTime(it.canGetUpTime, DateUtils.hourMinuteFormat)
                    val end = DateUtils.formatTime(it.planEndTime, DateUtils.hourMinuteFormat)
                    binding.tvSleepRange.text = String.format("%s~%s", start, end)
                } catch (e: Throwable) {
                    NetHelper.handleError(e, true)
                }
            }
        }
        // The white-list button shows when the feature is on and usage access is granted. The
        // strict-mode callback below can only show it, never hide it, so strict targets show it
        // even without access; its click then asks for the permission.
        if (SleepHelper.isWhiteListOpen() && AppUsageService.hasPermission()) {
            binding.btnAppWhiteList.visible()
        } else {
            binding.btnAppWhiteList.gone()
        }
        SleepHelper.getTarget {
            if (it.isStrict) {
                binding.btnAppWhiteList.visible()
            }
        }
    }

    /**
     * Draws target-dependent views first, then loads the dormitory entry from the network.
     */
    override fun initData() {
        bindViews()
        getDormitoryData()
    }

    /**
     * Redraws the alarm and the phase controls once the target is available. It is also used when
     * an UpdateTargetEvent arrives.
     */
    private fun bindViews() {
        SleepHelper.getTarget {
            updateAlarmTime()
            checkStatus()
        }
    }

    /**
     * 加载宿舍信息
     * */
    private fun getDormitoryData() = launch {
        // The request runs on Dispatchers.Default. On failure the dormitory icon keeps its layout
        // visibility and gets no click handler.
        val result = withContext(Dispatchers.Default) { ApiHelper.dormitoryApi.getDormitoryChatUnreadNum()
        }
        if (result.isFailure()) {
            return@launch
        }
        val data = result.data!!
        binding.ivGoDormitory.apply {
            // Hidden for a null or empty dormitory id, yet the click handler is attached either
            // way, capturing that id.
            visibility = if (data.myDormitoryId.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.ivGoDormitory.click {
            OurDormitoryNewActivity.start(activity, data.myDormitoryId)
        }
    }

    override fun initListener() {
        // Each entry opens a page and logs which button was used.
        binding.viewMusic.click {
            WhiteNoiseActivity.start(activity)
            TrackHelper.trackWithValue("ClickWhiteNoise", "Sleep")
        }
        binding.viewFlipClock.click {
            startFlipClock()
            TrackHelper.track("S.Clock.click")
        }

        binding.viewAlarm.click {
            MyAlarmClockActivity.start(activity, null)
            TrackHelper.trackWithValue("A.Alarm.Show", "Sleep Page")
        }

        // Without usage-stats access it explains and requests the permission; otherwise it opens
        // the white-list page. The click is logged in both cases.
        binding.btnAppWhiteList.click {
            if (!AppUsageService.hasPermission()) {
                showAppUsageDialog()
            } else {
                InlineHelpers.startActivity(activity, WhiteListAppActivity::class.java)
            }
            TrackHelper.trackWithValue("ClickWhiteList", "首页进入")
        }
        // Ends the sleep at once, without the long-press progress.
        binding.btnDebugCancel.click {
            postEnd()
        }
        // enabled is the new state, the inverse of the stored one. Turning on without permission
        // only shows the dialog (without the never-tip line) and leaves the stored switch
        // unchanged.
        binding.viewRecord.click {
            val enabled = !KVConfig.isRecordOpen()
            if (enabled && !hasRecordPermission()) {
                showOpenRecordDialog(false)
                return@click
            }
            // resume is called through ?. so it does nothing while no helper exists. Turning off
            // stops the recorder but keeps the helper.
            if (enabled) {
                startClassification()
                classificationHelper?.resume()
                TrackHelper.trackWithValue("DreamVoice.Switch", "On")
            } else {
                stopClassification()
                TrackHelper.trackWithValue("DreamVoice.Switch", "Off")
            }
            // The switch is stored first and the icon then redrawn from storage, so the picture
            // always matches the saved value.
            KVConfig.setRecordOpen(enabled)
            updateRecordSwitch()
            TrackHelper.trackWithValue("DreamVoice.Pop.Mic.C", if (enabled) "On" else "Off")
        }
        // Shows the power tip text, which a runnable hides 3 seconds later.
        binding.ivPowerStatus.singleClick {
            binding.tvViewPowerStatus.visible()
            binding.root.postDelayed(HidePowerTipRunnable(binding), 3000)
        }
        binding.btnBreath.pressClick {
            InlineHelpers.startActivity(activity, BreatheHelpSleepActivity::class.java)
            ThinkingHelper.trackPage("呼吸助眠页", null)
        }


        // Opens the background picker; its selection handler saves and applies the choice.
        binding.btnBackground.singleClick {
            showChoiceBackgroundDialog()
            ThinkingHelper.trackClick("睡眠模式背景按钮", null)
        }
    }

    override fun createBinding(): ActivitySleepIngBinding {
        return ActivitySleepIngBinding.inflate(layoutInflater)
    }

    /**
     * Drops every queued copy of canClassifyRun so none runs after destruction. It then stops
     * recording, balances the receiver registered in initView, and clears all handler messages (a
     * null token matches all) to end the clock loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        /*取消睡觉检测*/
        binding.root.removeCallbacks(canClassifyRun)
        stopClassification()
        unregisterReceiver(powerReceiver)
        timeHandler.removeCallbacksAndMessages(null)
    }

    /*刷新页面UI*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: SleepRefreshEvent) {
        // When the phone is not charging and the capacity is below 20, for example 19,
        // classification stops; at 20 it keeps running. The stored switch is not changed, so the
        // icon still shows on.
        checkStatus()
        /*获取当前电池电量*/
        if (!SleepHelper.isCharging()) {
            val i = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            if (i < 20) {
                stopClassification()
            }
        }
    }

    /**
     * Rebuilds the whole page on every return from another screen and restarts the clock.
     * updateTime clears any pending tick first, so repeated resumes do not stack loops.
     */
    override fun onResume() {
        super.onResume()
        checkStatus()
        updateTime()
        updateRecordSwitch()
        updateAlarmTime()
        // Enabled here and disabled in onStop, so the listener stays active while the page is
        // paused but still visible.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
        updateMusicState()
    }

    override fun onStop() {
        super.onStop()
        if (orientationListener.canDetectOrientation()) {
            orientationListener.disable()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitAlarmEvent(event: ExitAlarmEvent) {
        // Alarm exits and snoozes both change the early alarm, so only the alarm row is redrawn.
        updateAlarmTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWakeLaterEvent(event: WakeLaterEvent) {
        updateAlarmTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSleepEvent(event: StopSleepEvent) {
        // A stop coming from elsewhere follows the same server call and teardown as a long press.
        postEnd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        updateMusicState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishSleepIngPageEvent(event: FinishSleepIngPageEvent) {
        // Closes the page without calling stopSleep or any of the teardown in postEnd.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepAlarmEvent(event: SleepAlarmEvent) {
        WindowHelper.showAlarm(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent) {
        // postEnd posts this same event before finishing, so this page also redraws itself once at
        // the end of a sleep.
        bindViews()
    }

    private fun setDefaultBackground() {
        // The bitmap arrives in a callback and is wrapped in a BitmapListDrawable set on the root
        // view.
        ImageLoadHelper.loadBitmap(this, R.drawable.img_sleep_bg) { bitmap ->
            binding.root.background = BitmapListDrawable().apply {
                addBitmaps(bitmap)
            }
        }
    }

    /** Opens the clock when the phone is turned on its side. */
    fun openFlipClock() = startFlipClock()

    /**
     * Used by postEnd when a stop request is already in flight.
     */
    private fun finishPage() = finish()

    /**
     * Non-VIP users get the clock settings page and VIP users the clock itself; both receive
     * extra_type 2.
     */
    private fun startFlipClock() {
        val context = activity
        ThinkingHelper.trackPage("沉浸时钟", "睡眠页")
        if (!UserSession.isVip()) {
            val intent = Intent(context, FlipClockSettingActivity::class.java)
            intent.putExtra("extra_type", 2)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, FlipClockActivity::class.java)
            intent.putExtra("extra_type", 2)
            context.startActivity(intent)
        }
    }

    /**
     * Title, content and buttons are set in a posted block that runs on a later main-loop pass
     * than the show call. "Good" requests usage access and closes the dialog; "Cancel" only closes
     * it.
     */
    private fun showAppUsageDialog() {
        val dialog = CommonAlertDialog()
        dialog.showDialog(supportFragmentManager)
        binding.root.post {
            dialog.setTitle("提示")
            dialog.setContent("开启白名单需要授权'应用使用情况'读取权限")
            dialog.positiveButton("好的") {
                AppUsageService.requestPermission(activity)
                dialog.dismiss()
            }
            dialog.negativeButton("取消") {
                dialog.dismiss()
            }
        }
    }

    /**
     * The colour is applied for every item, including id -1. Id -1 stores an empty use_item, so
     * the next initView also falls back to the default image, and hides the video view. Any other
     * item is stored as JSON and played.
     */
    private fun showChoiceBackgroundDialog() {
        val dialog = ChoiceDynamicBackgroundDialog()
        dialog.showDialog(supportFragmentManager)
        dialog.onItemSelected = { item ->
            applyBackgroundColor(item)
            if (item.id == -1) {
                VideoCacheHelper.kv.put("use_item", "")
                setDefaultBackground()
                binding.backgroundView.visibility = View.GONE
            } else {
                VideoCacheHelper.kv.put("use_item", NetHelper.json.encodeToString(item))
                binding.backgroundView.visibility = View.VISIBLE
                binding.backgroundView.play(item.video)
            }
        }
    }

    private fun applyBackgroundColor(data: DynamicBackgroundResult.DetailsData) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else.
        val color = Color.parseColor(data.colorJsonData.clockBackgroundColor)
        binding.viewAlarmTime.shapeDrawableBuilder.apply {
            setSolidColor(color)
            intoBackground()
        }
        binding.cancelImageView.shapeDrawableBuilder.apply {
            setSolidColor(color)
            intoBackground()
        }
    }

    private fun updateAlarmTime() {
        // A non-empty earlyAlarm shows the alarm row with the on toggle; otherwise the row is
        // hidden with the off toggle. The text is set in both cases.
        if (SleepHelper.earlyAlarm.isNotEmpty()) {
            binding.viewAlarmTime.visible()
            binding.ivAlarmSwitch.setImageResource(R.drawable.bg_toggle_on)
        } else {
            binding.viewAlarmTime.gone()
            binding.ivAlarmSwitch.setImageResource(R.drawable.bg_toggle_off)
        }
        binding.tvAlarmTime.text = SleepHelper.getAlarmTimeText()
    }

    private fun updateMusicState() {
        // Shown only while MixerAudioPlayer reports playback. It is refreshed on resume and on
        // SoundTimerEvent.
        binding.musicStateWrapper.visibility = if (MixerAudioPlayer.isPlaying()) View.VISIBLE else View.GONE
    }

    private fun updateTime() {
        binding.tvTime.text = DateUtils.format(Calendar.getInstance(), DateUtils.hourMinuteFormat)
        // Removing message 1 before queuing it leaves at most one pending tick, so a call from
        // onResume and a handler tick at about the same time do not double the rate.
        timeHandler.removeMessages(1)
        timeHandler.sendEmptyMessageDelayed(1, 1000L)
    }

    fun hasRecordPermission(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Does nothing until the target has a sleepId. The helper is built once, and its recording
     * callback captures the target from that first call, so later saves use that sleep's id.
     */
    fun startClassification() {
        SleepHelper.getTarget { sleepEntity ->
            if (sleepEntity.sleepData?.sleepId == null) {
                return@getTarget
            }
            if (classificationHelper == null) {
                classificationHelper = AudioClassificationHelper(this@SleepIngActivity, sleepEntity.sleepData!!.sleepId)
                classificationHelper?.onAudioRecorded = { path, type, duration ->
                    saveAudio(sleepEntity, path, type, duration)
                }
            }
            classificationHelper?.start()
        }
    }

    /**
     * 保存睡眠声音
     * */
    private fun saveAudio(sleepEntity: TargetResult, path: String, type: Int, duration: Int) {
        // Both the user id and the sleepId are asserted non-null. startTime and the day string
        // come from the moment the callback saves the entry.
        UserSession.getUser { user ->
            val date = Date()
            val audioEntity = SleepAudioEntity(
                userId = user.id!!,
                sleepId = sleepEntity.sleepData!!.sleepId!!,
                filePath = path,
                startTime = date.time,
                date = DateUtils.dayFormat.format(date),
                type = type,
                duration = duration
            )
            DbHelper.audioBox.put(audioEntity)
        }
    }

    /*更新录音开关的状态*/
    private fun updateRecordSwitch() {
        val resource = if (KVConfig.isRecordOpen()) R.drawable.bg_toggle_on else R.drawable.bg_toggle_off
        binding.ivRecordSwitch.setImageResource(resource)
    }

    /*20分钟后执行 canClassifyRun*/
    private fun scheduleAutoEnd() {
        // 20 × 60 × 1000 = 1,200,000 ms. Each call queues another copy; removeCallbacks in
        // onDestroy removes all of them.
        binding.root.postDelayed(canClassifyRun, 20 * 60 * 1000L)
    }


    /**
     * 关闭页面并结束睡眠
     * */
    private fun postEnd() {
        // A repeated call while a request is pending only closes the page, for example a long
        // press followed by StopSleepEvent.
        if (isEnding.get()) {
            finishPage()
            return
        }
        isEnding.set(true)
        // If the coroutine throws, the flag is cleared so the user can try again.
        launch(onException = {
            isEnding.set(false)
        }) {
            val req = TimeBody(DateUtils.now())
            val result = withContext(Dispatchers.Default) { ApiHelper.sleepApi.stopSleep(req)
            }
            // Cleared before the result is checked, so a failed stop shows its message and allows
            // a retry.
            isEnding.set(false)
            if (result.isFailure()) {
                result.msg.toast()
                return@launch
            }
            val data = result.data!!
            /*停止睡眠服务*/
            val context = App.instance
            // The teardown runs before any status check, so even a status of -1 leaves the
            // service, the sleeping flag, the windows, usage tracking and audio all stopped.
            context.stopService(Intent(context, SleepIngService::class.java))
            /*将睡眠状态还原*/
            SleepHelper.sleeping.set(false)
            WindowHelper.hideAll()
            WindowHelper.release()
            AppUsageService.stop(activity)
            MixerAudioPlayer.stopAll()
            // -1 means the server has no sleep in progress: the page shows a toast and closes,
            // skipping records, report and events.
            if (data.status == -1) {
                "没有正在进行的睡眠".toast()
                finish()
                return@launch
            }
            // For a cancelled sleep, the cancel time is stored locally and the audio saved for
            // that sleep is deleted.
            if (data.isSleepCancel()) {
                //将本次取消睡眠时间记录到本地
                val timestamp = DateUtils.format(Calendar.getInstance(), DateUtils.dateTimeFormat)
                KVConfig.setLastCancelTime(timestamp)
                //删除本次睡眠的录音记录
                data.sleepId?.let {
                    DbHelper.deleteSleepAudio(it.toLong())
                }
            } else {
                MixerAudioPlayer.stopAll()
            }
            ThinkingHelper.trackSleepEnd(data)
            // For a completed sleep, the noise summary is stored only if the helper exists and its
            // .mp3 file is on disk. recordFile is then cleared so the summary cannot be stored
            // twice. The daily report opens afterwards.
            if (data.isSleepDone()) {
                TrackHelper.trackWithValue("S.SleepS.Show", "success")
                classificationHelper?.let { helper ->
                    val path = "${helper.recordFile?.path}.mp3"
                    if (InlineHelpers.fileExists(path)) {
                        val msg = SleepNoiseEntity(
                            0L,
                            helper.sleepId,
                            helper.maxDb,
                            helper.averageDb,
                            path,
                            helper.maxDbRecordTime,
                            15
                        )
                        DbHelper.noiseBox.put(msg)
                        helper.recordFile = null
                    }
                }
                TodayReportActivity.start(activity, data)
            }
            if (data.isSleepFail()) {
                TrackHelper.trackWithValue("S.SleepS.Show", "fail")
            }
            // Runs on every non-(-1) path, after the noise data has been read from the helper.
            stopClassification()
            // These events let other pages refresh the target, lodger and user (the medals a sleep
            // earns) after the sleep has ended.
            EventBus.getDefault().post(UpdateTargetEvent())
            EventBus.getDefault().post(RefreshLodgerEvent())
            EventBus.getDefault().post(UpdateUserUIEvent())
            finish()
            // Only operationType 2 and 3 are logged; other values log nothing.
            when (data.operationType) {
                2 -> TrackHelper.track("SleepSuccess")
                3 -> TrackHelper.track("SleepFailed")
            }
        }
    }

    /**
     * 停止音频分类检测
     * */
    fun stopClassification() {
        // Safe to call with no helper. After shutdownNow the helper's executor accepts no new
        // tasks, but the helper itself is kept.
        classificationHelper?.let {
            it.audioRecord?.stop()
            it.executor.shutdownNow()
        }
    }


    /*睡眠中不响应返回键*/
    override fun onBackPressed() {

    }

    /**
     * 提示用户开启录音
     * */
    fun showOpenRecordDialog(showNeverTip: Boolean) {
        // Confirming in the dialog starts classification, schedules the 20-minute runnable and
        // redraws the switch. The never-tip line appears only for the prompt shown from initView.
        OpenSpeechRecordDialog(activity).also {
            it.show()
            it.onRecordEnabled = {
                startClassification()
                scheduleAutoEnd()
                updateRecordSwitch()
                TrackHelper.track("DreamVoice.Pop.Yes.C")
            }
            if (showNeverTip) {
                it.binding.tvNeverTip.visible()
            }
            TrackHelper.track("DreamVoice.Pop.IM")
        }
    }

    /**
     * 根据当前时间所处的阶段展示不同样式
     * */
    private fun checkStatus() {
        // Picks a phase by comparing now with three server times. With cancel 23:30, wake 06:30
        // and forced stop 09:00: at 23:10 the page shows "long-press to cancel", at 02:00
        // "long-press to give up", and at 07:00 the wake button. Strict targets show viewStrict in
        // place of the cancel controls. At exactly a boundary, or after the forced stop, nothing
        // changes. A null time throws at !! and is reported by handleError, leaving the views as
        // they were.
        SleepHelper.getTarget { sleepTargetEntity ->
            if (sleepTargetEntity.sleepData != null) {
                val curDate = Calendar.getInstance()
                try {
                    val cancelDate = DateUtils.parse(
                        sleepTargetEntity.sleepData!!.lastCancelledTime!!,
                        DateUtils.dateTimeFormat
                    )
                    val wakeTime = DateUtils.parse(
                        sleepTargetEntity.sleepData!!.canGetUpTime!!,
                        DateUtils.dateTimeFormat
                    )
                    val useTime = DateUtils.parse(
                        sleepTargetEntity.sleepData!!.forcedStopTime!!,
                        DateUtils.dateTimeFormat
                    )
                    binding.run {
                        if (curDate.before(cancelDate)) {
                            if (sleepTargetEntity.isStrict) {
                                binding.viewStrict.visible()
                            } else {
                                binding.cancelImageView.visible()
                                binding.ivCancelStatus.visible()
                                binding.ivCancelStatus.text = "长按取消睡眠"
                            }
                            binding.ivWakeUp.gone()
                        } else if (curDate.after(cancelDate) && curDate.before(wakeTime)) {
                            if (sleepTargetEntity.isStrict) {
                                binding.viewStrict.visible()
                            } else {
                                binding.cancelImageView.visible()
                                binding.ivCancelStatus.visible()
                                binding.ivCancelStatus.text = "长按放弃睡眠"
                            }
                            binding.ivWakeUp.gone()
                        } else if (curDate.after(wakeTime) && curDate.before(useTime)) {
                            binding.run {
                                cancelImageView.gone()
                                ivCancelStatus.gone()
                                ivWakeUp.visible()
                                // The click handler is replaced on each check; the wake button
                                // ends the sleep through the same postEnd path.
                                ivWakeUp.click {
                                    postEnd()
                                }
                                viewStrict.gone()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    NetHelper.handleError(e, true)
                }
            }
        }
    }
}

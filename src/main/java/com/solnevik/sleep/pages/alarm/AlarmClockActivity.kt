/*
 * Shows and edits the alarm settings of a TargetResult passed in the launch intent. The settings
 * are the clock time, the switch state, the snooze minutes, the volume and the alarm sound. The
 * sound arrives through an EventBus subscription, so the activity registers in initView and
 * unregisters in onDestroy. The seek bar and the preview share previewBean, which receives the
 * sound path from events and laterMinute at preview time. Releasing the seek bar plays the sound
 * and queues message 1 on stopAlarmHandler 20 seconds later; a new release or onDestroy removes
 * that message. Saving sends laterMinute to the API, refetches the target, then posts
 * UpdateTargetEvent and closes.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.widget.SeekBar
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.AlarmClockSettingBody
import com.solnevik.sleep.beans.local.PreviewAlarmBean
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.alarm.dialogs.WakeLaterDialog
import events.EventBusHelper
import app.binding.SwitchSeekBarPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import ext.clicks
import ext.initTracker
import views.onceClicks

class AlarmClockActivity : ViewBindingActivity<SwitchSeekBarPanelBinding>() {

    companion object {
        /**
         * Does nothing for a null result; otherwise it passes the result under "extra_target" and
         * records the tracking event after launching.
         */
        fun start(context: Context, result: TargetResult?) {
            if (result == null) return
            context.startActivity(
                Intent(context, AlarmClockActivity::class.java).putExtra(
                    "extra_target", result
                )
            )
            ThinkingHelper.track("闹钟设置", null)
        }

        /**
         * Without overlay permission it shows PermissionDialog, whose confirm listener calls this
         * method again; if permission is still missing, the dialog appears again.
         */
        fun previewAlarmClock(activity: AlarmClockActivity) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                activity.previewBean.laterMinute = activity.laterMinute
                WindowHelper.showPreviewAlarmView(activity.previewBean)
            } else {
                val dialog = PermissionDialog()
                EventBusHelper.showDialog(dialog, activity.supportFragmentManager)
                dialog.onSureListener = { previewAlarmClock(activity) }
            }
        }
    }

    /**
     * Null when the extra is missing; the time dialog writes into this same object, so changes
     * exist only in memory until saved.
     */
    private val targetResult: TargetResult? by lazy {
        intent.getParcelableExtra("extra_target")
    }
    /**
     * Every volume, playback and stop call in this activity uses the music stream.
     */
    private val streamType: Int = AudioManager.STREAM_MUSIC
    private val previewBean: PreviewAlarmBean by lazy {
        PreviewAlarmBean()
    }
    /**
     * Runs on the main looper, so message 1 is handled on the UI thread.
     */
    private val stopAlarmHandler: AlarmMediaHandler by lazy {
        AlarmMediaHandler(Looper.getMainLooper())
    }
    /**
     * Seeded from SleepHelper's stored target rather than the intent extra, and falls back to 1
     * when there is no target or moreSleep is null.
     */
    private var laterMinute: Int = SleepHelper.getTargetResult()?.moreSleep ?: 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkedAlarmSoundEvent(event: CheckedAlarmSoundEvent) {
        // Type 1 takes the system item's name and url; any other type takes the local item's name
        // and path, and a null item clears both.
        if (event.type == 1) {
            binding.detailText.text = event.systemItem?.name
            previewBean.soundPath = event.systemItem?.url
        } else {
            binding.detailText.text = event.localItem?.name
            previewBean.soundPath = event.localItem?.path
        }
    }

    override fun initView() {
        StatusBarUtils.applyTransparent(this)
        EventBusHelper.register(EventBus.getDefault(),this)
        binding.ivBack.clicks { finish() }
        binding.summaryText.text = targetResult?.clockTime
        // Only an exact true turns the switch on; a null target or flag leaves it off.
        binding.toggleSwitch.isChecked = targetResult?.isOpenClock == true

        refreshLaterMinuteText()

        val alarmMediaHelper = AlarmMediaHelper
        // Writes the volume just read back to the stream before the seek bar copies it as its
        // progress.
        alarmMediaHelper.setVolume(alarmMediaHelper.getAlarmVolume(streamType), streamType)
        binding.seekBar.apply {
            // SeekBar.min exists only from API 26; on older versions the minimum stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                min = alarmMediaHelper.getMinVolume(streamType)
            }
            max = alarmMediaHelper.audioManager.getStreamMaxVolume(streamType)
            progress = alarmMediaHelper.getAlarmVolume(streamType)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Runs only when the touch ends. For example, two releases 5 s apart cancel the
                // first timer, so message 1 arrives 20 s after the second release.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (stopAlarmHandler.hasMessages(1)) {
                        stopAlarmHandler.removeMessages(1)
                    }
                    alarmMediaHelper.setVolume(seekBar.progress, streamType)
                    alarmMediaHelper.playAlarm(previewBean.soundPath, streamType)
                    stopAlarmHandler.sendEmptyMessageDelayed(1, 20000L)
                }
            })
        }
    }

    override fun initData() {
        binding.btnSetting.onceClicks {
            AlarmClockPermissionDialog().show(
                supportFragmentManager,
                "AlarmClockPermissionDialog"
            )
        }
        binding.toggleSwitch.setOnCheckedListener { _, _ ->
        }
        binding.btnSave.onceClicks {
            // The request body is built from laterMinute alone.
            val body = AlarmClockSettingBody(
                laterMinute
            )

            launchWithLoadingActivity(this, {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.alarmClockApi.updateGeneralSetting(body)
                }
                // On failure the message goes to initTracker and the screen stays open. On success
                // the volume is stored before the target refetch, which posts the event and
                // finishes only in its callback.
                if (result.respIsFail()) {
                    initTracker(result.msg)
                } else {
                    KVConfig.editor().putInt("alarm_volume", binding.seekBar.progress).apply()
                    Repo.getTarget(hostActivity) { EventBusHelper.post(UpdateTargetEvent()); finish() }
                }
            })
        }

        binding.viewTime.onceClicks {
            SetAlarmClockDialog(this).apply {
                show()
                showHintText(targetResult?.startTime, targetResult?.endTime)
                applyTimeText(targetResult?.clockTime)
                // The chosen time updates both targetResult.clockTime and the summary text.
                onTimeSetListener = {
                    targetResult?.clockTime = it
                    this@AlarmClockActivity.binding.summaryText.text = it
                }
            }
        }
        binding.viewAlarmSound.onceClicks {
            TrackHelper.trackEvent("AlarmBellEntry")
            startActivity(Intent(this, AlarmClockSoundsActivity::class.java))
        }
        binding.viewWakeLater.onceClicks {
            val dialog = WakeLaterDialog(hostActivity).apply { show() }
            // The wheel starts at the current laterMinute. A selection updates the field and hint,
            // and previewBean gets the value only when a preview starts.
            dialog.binding.minuteWheel.value = laterMinute
            dialog.onMinuteSelected = {
                laterMinute = it
                refreshLaterMinuteText()
            }
        }
        binding.btnPreview.onceClicks {
            previewAlarmClock(this)
        }
    }

    override fun createBinding(): SwitchSeekBarPanelBinding =
        SwitchSeekBarPanelBinding.inflate(layoutInflater)

    private fun refreshLaterMinuteText() {
        binding.hintText.text = "${laterMinute}分钟".format()
    }

    override fun initListeners() {

    }

    /**
     * Cancels any pending message 1 and stops playback, so leaving the screen ends a running
     * preview sound.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (stopAlarmHandler.hasMessages(1)) {
            stopAlarmHandler.removeMessages(1)
        }
        val alarmMediaHelper = AlarmMediaHelper
        alarmMediaHelper.stopAlarm(streamType)
    }
}

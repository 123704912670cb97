/*
 * Runs the screen shown while a nap is in progress. It starts the nap foreground service, draws a
 * saved or default background, and shows either a countdown to the nap's end or the time elapsed
 * since it began. The start comes from AppState.text and the planned length in minutes from
 * AppState.timestamp. Each NapRefreshEvent redraws the time from those values, and once the end
 * has passed it posts NapAlarmEvent and stops the service. The nap is ended through postEnd, which
 * asks the server to stop it and then tears down the service, alarm view and audio before showing
 * the result dialog.
 */
package com.solnevik.sleep.pages.nap

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.alarm.AppState
import app.alarm.DateUtils
import app.alarm.UserSession
import databinding.ActivityNapIngBinding
import app.drawable.bitmap.BitmapListDrawable
import events.EventBusHelper
import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils
import app.util.ViewUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.NapAlarmEvent
import com.solnevik.sleep.beans.event.NapRefreshEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.dialogs.ChoiceDynamicBackgroundDialog
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.VideoCacheHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.clock.FlipClockSettingActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.services.NapIngService
import com.solnevik.sleep.widgets.DynamicBackgroundView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 小憩中
 */
class NapIngActivity : ViewBindingActivity<ActivityNapIngBinding>() {

    override fun createBinding(): ActivityNapIngBinding {
        return ActivityNapIngBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra counts as 3, the countdown mode that shows the alarm time panel; any other
     * value shows elapsed time and hides that panel.
     */
    private val type by lazy {
        intent.getIntExtra("extra_type", 3)
    }

    override fun initView() {
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.setTransparent(this)

        val context = App.context
        // postEnd and the end-of-nap branch of onRefreshEvent are the places that stop this
        // service again.
        ContextCompat.startForegroundService(context, Intent(context, NapIngService::class.java))
        AppState.enabled = true

        // An empty value means no dynamic background was chosen, so the bundled bitmap becomes the
        // root background and the video view is hidden. Otherwise the stored JSON is decoded back
        // into the chosen item, and a malformed value makes decodeFromString throw.
        val napUseItem = VideoCacheHelper.config.prefs.getString("nap_use_item", "").orEmpty()
        if (napUseItem.isEmpty()) {
            ImageLoadHelper.loadVersionedBitmap(this, R.drawable.bg_nap_rect) {
                binding.root.background = BitmapListDrawable().also { bmpDrawable -> bmpDrawable.addBitmaps(it) }
            }
            binding.backgroundView.visibility = View.GONE

            DynamicBackgroundView.playRaw(binding.backgroundView)
        } else {
            val napItem = NetHelper.KTJson.decodeFromString<DynamicBackgroundResult.DetailsData>(napUseItem)
            DynamicBackgroundView.playUrl(binding.backgroundView, napItem.video)
            applyClockColor(napItem)
        }
        binding.cancelProgressBar.bgColor = "#4DFFFFFF".toColorInt()
        // Completing the cancel progress bar is the way to end the nap, since onBackPressed does
        // nothing. The button dims to 0.7 alpha on release.
        binding.cancelProgressBar.setOnCancelListener {
            postEnd(this)
        }
        binding.btnCancel.napProgressBar = binding.cancelProgressBar
        binding.btnCancel.setOnActionDown {
            binding.btnCancel.alpha = 1f
        }
        binding.btnCancel.setOnActionUp {
            binding.btnCancel.alpha = 0.7f
        }

        if (type == 3) {
            // The end time is the start plus AppState.timestamp minutes, so a start of 14:00 with
            // 30 puts 14:30 in tvEndTime.
            val calendar = DateUtils.parseDate(AppState.text, DateUtils.dateTimeFormat)
            val calendarDuration = DateUtils.copyCalendar(calendar)
            calendarDuration.add(Calendar.MINUTE, AppState.timestamp.toInt())
            val napEndTime = DateUtils.formatDate(calendarDuration, DateUtils.hourMinuteFormat)
            val durations = DateUtils.splitDuration(calendar, calendarDuration)
            val durationString = String.format("%02d:%02d", durations[1], durations[2])
            binding.tvDuration.text = durationString
            binding.tvEndTime.text = napEndTime
            ViewUtils.show(binding.viewAlarmTime)
        } else {
            ViewUtils.hide(binding.viewAlarmTime)
        }
    }

    override fun initListeners() {
        val calendar = DateUtils.copyCalendar(DateUtils.parseDate(AppState.text, DateUtils.dateTimeFormat))
        calendar.add(Calendar.MINUTE, AppState.timestamp.toInt())
    }

    override fun initData() {
        ViewUtils.onClick(binding.viewFlipClock) {
            openFlipClock(this)
            TrackHelper.track("R.Clock.click")
        }
        ViewUtils.onClick(binding.viewMusic) {
            WhiteNoiseActivity.start(getActivityContext())
            TrackHelper.trackWithParam("ClickWhiteNoise", "Rest")
        }

        ViewUtils.onClickDebounced(binding.btnBackground) {
            val jumper = ChoiceDynamicBackgroundDialog()
            val fragmentManager = supportFragmentManager
            EventBusHelper.show(jumper, fragmentManager)

            // The clock color is applied for every selection, including the default item. Id -1
            // clears the saved choice, so the next start falls back to the bundled bitmap; any
            // other item is saved as JSON and played from its video URL.
            jumper.onItemSelected = {
                applyClockColor(it)
                if (it.id == -1) {
                    VideoCacheHelper.config.put("nap_use_item", "")
                    ImageLoadHelper.loadVersionedBitmap(this@NapIngActivity, R.drawable.bg_nap_rect) {
                        binding.root.background = BitmapListDrawable().also { bmpDrawable -> bmpDrawable.addBitmaps(it) }
                    }
                    binding.backgroundView.visibility = View.GONE
                } else {
                    VideoCacheHelper.config.put("nap_use_item", NetHelper.KTJson.encodeToString(it))

                    binding.backgroundView.visibility = View.VISIBLE
                    DynamicBackgroundView.playUrl(binding.backgroundView, it.video)
                }
            }

            ThinkingHelper.trackClick("小憩背景按钮", null)
        }
    }

    /**
     * Not calling super means back never finishes the activity; the cancel progress bar and
     * postEnd are the way out.
     */
    override fun onBackPressed() {
        // Back navigation is disabled while napping
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: NapRefreshEvent) {
        // Remaining time is the end minus now, and minutes are not wrapped at 60. With 5,430,000
        // ms left that is 5430 s, or 90 min 30 s, shown as "90:30"; a non-positive remainder shows
        // "00:00".
        if (type == 3) {
            val calendar = DateUtils.parseDate(AppState.text, DateUtils.dateTimeFormat)
            val calendarDuration = DateUtils.copyCalendar(calendar)
            calendarDuration.add(Calendar.MINUTE, AppState.timestamp.toInt())
            val currentCalendar = Calendar.getInstance()
            val diffInMillis = calendarDuration.timeInMillis - currentCalendar.timeInMillis
            if (diffInMillis > 0) {
                val minutes = (diffInMillis / 1000) / 60
                val seconds = (diffInMillis / 1000) % 60
                val durationString = String.format("%02d:%02d", minutes, seconds)
                binding.tvDuration.text = durationString
            } else {
                binding.tvDuration.text = String.format("%02d:%02d", 0, 0)
            }
            // Past the end, the alarm event is posted, the screen is woken, the service is stopped
            // and RefreshTimingTask runs two seconds later. This branch runs on every refresh
            // event that arrives after the end.
            if (currentCalendar.after(calendarDuration)) {
                EventBus.getDefault().post(NapAlarmEvent())
                WindowHelper.lightUpScreen(getActivityContext())
                NapIngService.stop()

                binding.root.postDelayed(RefreshTimingTask(this), 2000)
            }
        } else {
            // Elapsed mode formats the time since the start the same way, so 754,000 ms shows
            // "12:34". When the start is not in the past, the text is left unchanged.
            val calendar = DateUtils.parseDate(AppState.text, DateUtils.dateTimeFormat)
            val diffInMillis = Calendar.getInstance().timeInMillis - calendar.timeInMillis
            if (diffInMillis > 0) {
                val minutes = (diffInMillis / 1000) / 60
                val seconds = (diffInMillis / 1000) % 60
                val durationString = String.format("%02d:%02d", minutes, seconds)
                binding.tvDuration.text = durationString
            }
        }
    }

    /**
     * It is enabled in onResume and disabled in onStop, so it keeps running while the activity is
     * paused but still visible.
     */
    private val orientationListener by lazy {
        NapIngOrientationListener(this, getActivityContext())
    }

    var orientation = Configuration.ORIENTATION_PORTRAIT

    /** Set once the server has ended the nap: a ring that a tick scheduled before that is not shown. */
    var napEnded = false

    override fun onResume() {
        super.onResume()
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }

        refreshMusicState()
    }

    override fun onStop() {
        super.onStop()
        if (orientationListener.canDetectOrientation()) {
            orientationListener.disable()
        }
    }

    /**
     * toColorInt throws on a color string it cannot parse; the same color goes to both the alarm
     * time panel and the cancel button.
     */
    fun applyClockColor(detailsData: DynamicBackgroundResult.DetailsData) {
        val clockColor = detailsData.colorJsonData.clockBackgroundColor.toColorInt()
        binding.viewAlarmTime.shapeDrawableBuilder.apply {
            e = clockColor
            o = null
        }.b()
        binding.btnCancel.shapeDrawableBuilder.apply {
            e = clockColor
            o = null
        }.b()
    }

    companion object {

        fun start(context: Context, type: Int) {
            val intent = Intent(context, NapIngActivity::class.java)
            intent.putExtra("extra_type", type)
            context.startActivity(intent)
        }

        fun postEnd(activity: NapIngActivity) {
            // The request runs on Dispatchers.IO inside the loading wrapper, and the result is
            // handled back on the activity's coroutine.
            val timestamp = DateUtils.getNowTimestamp()
            val body = NapEndBody(timestamp)
            activity.launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.napApi.stopSmallSleep(body)
                }
                if (result.isFailure) {
                    ViewUtils.showToast(result.msg)
                } else {
                    val napResult = result.data!!
                    Repo.getTarget(activity.getActivityContext())
                    NapIngService.stop()
                    activity.napEnded = true
                    WindowHelper.removeNewNapAlarmView()
                    MixerAudioPlayer.stop()
                    if (napResult.status == -1) { //没有正在进行的小憩
                        ViewUtils.showToast("没有正在进行的小憩")
                    } else {
                        val jumper = NapEndDialog.newInstance(napResult)
                        val fragmentManager = activity.supportFragmentManager
                        EventBusHelper.show(jumper, fragmentManager)
                        // Confirming finishes this screen, opens NapNewActivity with true and
                        // posts RefreshLodgerEvent so that subscribers can reload.
                        jumper.onConfirm = {
                            activity.finish()
                            NapNewActivity.start(activity.getActivityContext(), true)
                            EventBus.getDefault().post(RefreshLodgerEvent())
                        }
                    }
                }
            }
        }

        fun openFlipClock(activity: NapIngActivity) {
            val ctx = activity.getActivityContext()
            val type = activity.type
            ThinkingHelper.trackEvent("沉浸时钟", "小憩")

            // When UserSession.requireVip() returns true the flip clock opens directly, otherwise
            // its setting screen does; both receive this activity's mode.
            if (UserSession.requireVip()) {
                val intent = Intent(ctx, FlipClockActivity::class.java)
                intent.putExtra("extra_type", type)
                ctx.startActivity(intent)
            } else {
                val intent = Intent(ctx, FlipClockSettingActivity::class.java)
                intent.putExtra("extra_type", type)
                ctx.startActivity(intent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        refreshMusicState()
    }

    /**
     * The indicator follows MixerAudioPlayer only when rechecked, which happens on resume and on
     * each SoundTimerEvent.
     */
    fun refreshMusicState() {
        binding.musicStateWrapper.visibility = if (MixerAudioPlayer.isPlaying()) View.VISIBLE else View.GONE
    }
}

/*
 * Runs the focus timer screen. The user picks a mode (normal or strict), a timer style and a
 * length, then starts a session, watches it tick, and ends or cancels it; ending makes a server
 * call whose result is shown in a dialog. Session state lives in FocusModeConfig and TomatoConfig
 * rather than in the activity: startFocus writes it, initView restores a running session from it,
 * onRefreshEvent reads it on every FocusingRefreshEvent, and resetFocusState clears it. Tomato
 * sessions end through endTomatoFocus and all other kinds through endOtherFocus. Both call
 * resetFocusState after the server answers, except that endOtherFocus keeps the session running
 * when the response is a failure.
 */
package com.solnevik.sleep.pages.focus

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FocusingRefreshEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.event.TomatoCompleteEvent
import com.solnevik.sleep.beans.event.UpdateFocusTitleEvent
import com.solnevik.sleep.beans.req.EndTomatoBody
import com.solnevik.sleep.beans.req.FocusBody
import com.solnevik.sleep.beans.resp.FocusTitleResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.dialogs.CommonAlertDialog2
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.dialogs.UseFocusCardDialog
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchRequest
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.focus.dialogs.ChoiceFocusTitleDialog
import com.solnevik.sleep.pages.focus.dialogs.FocusEndDialog
import com.solnevik.sleep.pages.focus.dialogs.FocusSettingDialog
import com.solnevik.sleep.pages.focus.dialogs.ModeMenuPop
import com.solnevik.sleep.pages.focus.dialogs.TomatoEndDialog
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.FocusingService
import app.alarm.DateUtils
import app.alarm.UserSession
import databinding.ActivityFocusModeBinding
import density.dp2px
import app.drawable.bitmap.CenterCropBitmapDrawable
import events.safeRegister
import fragments.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import me.simple.ui.ImageCheckBox
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.PickerFillListener
import app.touch.StatusBarUtils
import extensions.click
import extensions.onClick
import extensions.showToast
import java.util.Calendar

class FocusModeActivity : ViewBindingActivity<ActivityFocusModeBinding>() {
    /**
     * Holds the picked minutes × 60 after startFocus, or the seconds still left after a non-tomato
     * restore, and is zeroed by resetFocusState. The end requests and onRefreshEvent read
     * FocusModeConfig.planSeconds, not this field.
     */
    var planSeconds = 0
    var titleDialog: ChoiceFocusTitleDialog? = null
    var cardDialog: UseFocusCardDialog? = null
    /**
     * 0 is the normal mode and 1 is the strict mode. The popup changes it in memory only; it is
     * written to "mode_type" in startFocus, so a mode that is picked but never started is not kept
     * when the screen reopens.
     */
    var mode = FocusModeConfig.modeType
    /**
     * Flipped by taps on focusingView during non-tomato sessions; showControls applies it to
     * controlViews.
     */
    var controlsVisible = true
    /**
     * Lazy because binding can only be read once the activity has inflated it, which is after
     * construction.
     */
    val controlViews by lazy {
        listOf(binding.focusingTitleBar, binding.bottomContainer)
    }

    companion object {
        /**
         * A companion field, so it outlives this activity instance. getData fills it, and the
         * title row only opens the chooser once it is non-null; otherwise a tap triggers another
         * load.
         */
        var focusTitles: FocusTitleResult? = null
        /**
         * Cleared in onDestroy, so the next visit picks its title again in getData from the saved
         * "selected_title_id", or falls back to the first entry.
         */
        var selectedTitle: FocusTitleResult.DetailsData? = null

        fun start(context: Context) {
            context.startActivity(Intent(context, FocusModeActivity::class.java))
        }
    }

    /**
     * Shows the selected title as "name >". Nothing changes when no title is selected, so a stale
     * label stays on screen.
     */
    fun refreshTitle() {
        selectedTitle?.let {
            binding.tvFocusTitle.text = String.format("%s >", it.name)
            // Only the countdown style (normalType 0) presets the picker from the title. A title
            // with planSeconds 1500 gives the item "25", which startFocus later turns back into
            // 1500 seconds.
            if (FocusModeConfig.normalType == 0) {
                binding.pickerView.g(String.format("%02d", it.planSeconds / 60))
            }
        }
    }

    /**
     * Starts a session, gated for the strict mode (1) twice. First, a non-VIP user is sent to
     * DonateActivity with the tracking extra. Next, a permission dialog appears unless three
     * conditions all hold: overlay permission is granted, usage access is granted or the device is
     * not a white-list model, and notifications are enabled. Only the normal mode, or a strict
     * mode that passes both gates, reaches the else branch that stores state and switches the UI.
     */
    fun startFocus() {
        if (mode == 1 && !UserSession.requireVip()) {
            val context = currentActivity()
            val intent = Intent(context, DonateActivity::class.java)
            TrackHelper.onEvent("RewardEntry", "严格模式开始按钮")
            intent.putExtra("extra_track_event", "严格模式开始按钮")
            context.startActivity(intent)
        } else if (mode == 1 && !(PermissionUtils.isGrantedDrawOverlays() && (AppUsageService.hasUsageAccess() || !SleepHelper.isWhiteListModel()) && PermissionHelper.isNotificationEnabled)) {
            // 严格模式缺少权限时先弹出权限说明
            val dialog = PermissionDialog()
            // The dialog is shown before its listener is set, and the listener is read only when
            // the user confirms, so setting it afterwards still takes effect.
            dialog.showDialog(supportFragmentManager)
            // Confirming calls startFocus again, which re-runs both gates; if permissions are
            // still missing, the same dialog appears again.
            dialog.onSureListener = {
                startFocus()
            }
        } else {
            // The chosen mode is stored first, so the service, the server body and a restore read it.
            FocusModeConfig.config.putInt("mode_type", mode)
            startFocusService()
            val startTime = DateUtils.getNowTimestamp()
            // The picker items are zero-padded minute strings, so "05" parses to 5, and "25" gives
            // 25 minutes, making planSeconds 1500. In count-up the only item is "00", so
            // planSeconds is 0.
            val minute = Integer.parseInt(binding.pickerView.selectedItem)
            planSeconds = minute * 60
            TomatoConfig.config.putInt("selected_minute", minute)
            FocusModeConfig.config.putString("start_time", startTime)
            FocusModeConfig.config.putInt("plan_seconds", planSeconds)
            // With no title selected the id is stored as 0 and the title as an empty string; both
            // end requests send this id from "title_id".
            FocusModeConfig.titleId = selectedTitle?.id ?: 0L
            FocusModeConfig.config.putString("title", selectedTitle?.name ?: "")
            // A tomato session also resets its own stage tracking: the stage start is the session
            // start, the state is 1, the stage index is 0, and the stored stage list is emptied.
            if (isTomatoMode) {
                TomatoConfig.startTime = startTime
                TomatoConfig.currentState = 1
                TomatoConfig.focusIndex = 0
                TomatoConfig.config.putString("stage_json", "")
            }
            // Called after every value above is stored, because bindFocusingView reads
            // isTomatoMode, modeType and normalType from FocusModeConfig.
            bindFocusingView()
            ThinkingHelper.trackFocusAction(
                "开始",
                planSeconds,
                MixerAudioPlayer.isPlaying(),
                FocusModeConfig.isLightOpen
            )
        }
    }

    /**
     * Ends a tomato session. If no stages are recorded yet, or the current state is not -3, the
     * running stage is first closed and added, so the server gets the full timeline. For example,
     * a stage started at 10:00:00 and ended at 10:25:00 is stored as 1500 seconds. The body then
     * counts stages of type 1 and converts the minute settings to seconds, for example 25 → 1500.
     */
    fun endTomatoFocus() {
        var stages = TomatoConfig.stages
        if (stages.isEmpty() || TomatoConfig.currentState != -3) {
            // 记录当前未结束的阶段
            val nowCalendar = Calendar.getInstance()
            val startCalendar = DateUtils.parseDate(TomatoConfig.startTime, DateUtils.dateTimeFormat)
            TomatoConfig.addStage(
                EndTomatoBody.SleepData(
                    type = TomatoConfig.currentState,
                    startTime = TomatoConfig.startTime,
                    endTime = DateUtils.formatDateTime(nowCalendar),
                    seconds = ((nowCalendar.timeInMillis - startCalendar.timeInMillis) / 1000).toInt()
                )
            )
            // Clearing the stage start marks that no stage is open; the list is then re-read so
            // the body includes the stage just added.
            TomatoConfig.startTime = ""
            stages = TomatoConfig.stages
        }
        val body = EndTomatoBody(
            FocusModeConfig.startTime,
            DateUtils.getNowTimestamp(),
            FocusModeConfig.config.prefs.getLong("title_id", 0L),
            TomatoConfig.tomatoCount,
            TomatoConfig.selectedMinute * 60,
            stages.count { it.type == 1 },
            TomatoConfig.longRestTime * 60,
            TomatoConfig.shortRestTime * 60,
            stages
        )
        // The request runs on the IO dispatcher; the rest of the block continues back in
        // launchRequest's scope and updates views.
        launchRequest {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.stopFocusTomato(body)
            }
            dismissLoading()
            // Unlike endOtherFocus, a failed tomato end still removes the tomato fragment and
            // clears all session state, so the session is gone either way.
            if (result.isFailure()) {
                showToast(result.msg)
                hideFocusFragment()
                resetFocusState()
                return@launchRequest
            }
            // The data is treated as non-null whenever the response is not a failure.
            val focusResult = result.data!!
            val dialog = TomatoEndDialog()
            dialog.showDialog(supportFragmentManager)
            val dialogView = dialog.binding
            dialogView.tvTime.text = focusResult.endTime
            dialogView.tvTargetDuration.text = String.format("%d", focusResult.planSeconds / 60)
            dialogView.tvFocusDuration.text = String.format("%d", focusResult.sleepSeconds / 60)
            //奖励
            if (focusResult.reward.isEmpty()) {
                //是暂无
                dialogView.rvReward.visibility = View.GONE
                dialogView.ivEmpty.visibility = View.VISIBLE
            } else {
                dialogView.rvReward.visibility = View.VISIBLE
                dialogView.ivEmpty.visibility = View.GONE
                // Each reward is given the response's operationType and rewardIsFull before the
                // list replaces the dialog's old contents and the adapter is told about the
                // change.
                dialog.rewards.clear()
                for (reward in focusResult.reward) {
                    reward.operationType = focusResult.operationType
                    reward.rewardIsFull = focusResult.rewardIsFull
                }
                dialog.rewards.addAll(focusResult.reward)
                dialog.adapter.notifyDataSetChanged()
            }

            // The user shown in the dialog comes from UserSession, or else from the "user" JSON
            // saved in KVConfig, which is decoded and cached back into UserSession. When neither
            // exists, the avatar and name are left unset.
            var user: User? = null
            val cachedUser = UserSession.currentUser
            if (cachedUser != null) {
                user = cachedUser
            } else {
                val string = KVConfig.kv.getString("user", "")
                if (!string.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(string)
                    UserSession.currentUser = user
                }
            }
            user?.let {
                dialogView.avatarView.setAvatar(it.headimgurl, 0, 0)
                dialogView.tvUserName.text = it.nickName
            }
            // The four result flags are checked in order and only the first true one styles the
            // dialog. If none is set, the dialog keeps its layout defaults.
            if (focusResult.isSuccess) {
                //成功
                dialogView.bgView.setBackgroundResource(2131231127)
                dialogView.tvTitle.text = if (focusResult.reward.isNotEmpty()) {
                    "累计获得${focusResult.succTomatoNum}个番茄"
                } else {
                    "今日奖励已达上限"
                }
                dialogView.tvTitle.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvTitle.setBackgroundResource(2131232883)
                dialogView.tvStatus.text = "成功"
                dialogView.tvStatus.setBackgroundResource(2131231774)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.vLine.setBackgroundResource(2131232684)
                // Both tomato rows get tomatoCount as their maximum. The first is shown full, and
                // the second shows the earned count, for example 4 slots with 3 filled.
                dialogView.rvTomato.setMaxCount(TomatoConfig.tomatoCount)
                //设置满点
                dialogView.rvTomato.setCompleteCount(TomatoConfig.tomatoCount)

                dialogView.rvEarnedTomato.setMaxCount(TomatoConfig.tomatoCount)
                dialogView.rvEarnedTomato.setCompleteCount(focusResult.succTomatoNum)
            } else if (focusResult.isFail) {
                //失败
                dialogView.bgView.setBackgroundResource(2131230949)
                // The title branches here are the reverse of the success case, but they give the
                // same text: an empty reward list shows the daily limit message, and otherwise the
                // earned count.
                dialogView.tvTitle.text = if (focusResult.reward.isEmpty()) {
                    "今日奖励已达上限"
                } else {
                    "累计获得${focusResult.succTomatoNum}个番茄"
                }
                dialogView.tvTitle.setTextColor(Color.parseColor("#F28080"))
                dialogView.tvTitle.setBackgroundResource(2131232878)
                dialogView.tvStatus.text = "失败"
                dialogView.tvStatus.setBackgroundResource(2131231773)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#F38787"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#F38787"))
                dialogView.vLine.setBackgroundResource(2131232683)
                dialogView.rvTomato.setMaxCount(TomatoConfig.tomatoCount)
                //设置满点
                dialogView.rvTomato.setCompleteCount(TomatoConfig.tomatoCount)

                dialogView.rvEarnedTomato.setMaxCount(TomatoConfig.tomatoCount)
                dialogView.rvEarnedTomato.setCompleteCount(focusResult.succTomatoNum)
            } else if (focusResult.isCancel) {
                //失败
                dialogView.bgView.setBackgroundResource(2131230950)
                // The cancel and overtime results leave the two tomato rows untouched.
                dialogView.tvTitle.text = "暂未获得番茄，继续努力！"
                dialogView.tvTitle.setTextColor(Color.parseColor("#F28080"))
                dialogView.tvTitle.setBackgroundResource(2131232878)
                dialogView.tvStatus.text = "失败"
                dialogView.tvStatus.setBackgroundResource(2131231773)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#F38787"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#F38787"))
                dialogView.vLine.setBackgroundResource(2131232683)
            } else if (focusResult.isOverTime) {
                //超时
                dialogView.bgView.setBackgroundResource(2131230951)
                dialogView.tvTitle.text = "来晚了，超过30分钟后，奖励会消失哦!"
                dialogView.tvTitle.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvTitle.setBackgroundResource(2131232879)
                dialogView.tvStatus.text = "成功"
                dialogView.tvStatus.setBackgroundResource(2131231774)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.vLine.setBackgroundResource(2131232683)
            }
            // Runs after the dialog is filled, so the result stays visible while the screen goes
            // back to its idle state underneath.
            hideFocusFragment()
            resetFocusState()
        }
    }

    /**
     * The tomato timer is the normal mode (0) combined with timer style -1. The indicator maps tab
     * position p to normalType p − 1: 0 → -1 tomato, 1 → 0 countdown, 2 → 1 count-up.
     */
    val isTomatoMode: Boolean
        get() = FocusModeConfig.modeType == 0 && FocusModeConfig.normalType == -1

    /**
     * VIP users get a video background; everyone else gets a static bitmap. For VIP, playback
     * follows isDynamicEnable: it pauses when disabled and starts when enabled. The first call
     * prepares the video and starts it once ready if enabled.
     */
    fun updateBackground() {
        // The lock flag shows for non-VIP users and the on/off state icon only for VIP users, so
        // exactly one of the two is visible.
        binding.ivDynamicVipFlag.visibility = if (!UserSession.requireVip()) View.VISIBLE else View.GONE
        binding.ivDynamicState.visibility = if (UserSession.requireVip()) View.VISIBLE else View.GONE
        binding.ivDynamicState.setImageResource(
            if (FocusModeConfig.isDynamicEnable) 2131231778 else 2131231777
        )
        // vip才能开启
        if (UserSession.requireVip()) {
            binding.backgroundView.visibility = View.VISIBLE
            binding.backgroundView.isAvailable
            // isDynamicEnable picks the icon and decides whether the video plays.
            val backgroundView = binding.backgroundView
            // isPrepared guards the one-time setRawData and prepare. Later calls only pause or
            // restart the player that already exists.
            if (!backgroundView.isPrepared) {
                backgroundView.setRawData(2131755009)
                backgroundView.prepare {
                    if (FocusModeConfig.isDynamicEnable) {
                        binding.backgroundView.mediaPlayer.start()
                    }
                }
            } else if (!FocusModeConfig.isDynamicEnable) {
                if (backgroundView.mediaPlayer.isPlaying) {
                    binding.backgroundView.mediaPlayer.pause()
                }
            } else {
                binding.backgroundView.mediaPlayer.start()
            }
        } else {
            binding.backgroundView.visibility = View.GONE
            // Non-VIP users get a fresh drawable on each call. The list is cleared before the
            // bitmaps are decoded, and invalidateSelf is called before the drawable becomes the
            // root background.
            val background = CenterCropBitmapDrawable()
            val activity = currentActivity()
            val ids = intArrayOf(2131230953)
            background.bitmaps.clear()
            for (id in ids) {
                val bitmap = BitmapFactory.decodeResource(activity.resources, id)
                background.bitmaps.add(bitmap)
            }
            background.invalidateSelf()
            binding.root.background = background
        }
    }

    /**
     * Keeps the screen awake exactly while the light setting is on. The flag belongs to this
     * window, so it ends when the activity closes.
     */
    fun updateScreenLight() {
        binding.ivLightState.setImageResource(
            if (FocusModeConfig.isLightOpen) 2131231778 else 2131231777
        )
        if (FocusModeConfig.isLightOpen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Despite its parameter name, this takes any count of seconds and prints it as
     * minutes:seconds, for example 905 → "15:05" and 3725 → "62:05". It also refreshes the
     * long-press hint, since that depends on elapsed time.
     */
    fun showElapsed(planSeconds: Int) {
        binding.tvTime.text = String.format(
            "%02d:%02d",
            planSeconds / 60,
            planSeconds % 60
        )

        updateStartLabel()
    }

    /**
     * Brings back the plain timer views and removes whatever fragment sits in the container, if
     * any. Both end paths and non-tomato sessions use it.
     */
    fun hideFocusFragment() {
        binding.timeContainer.visibility = View.VISIBLE
        binding.focusingTitleBar.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        supportFragmentManager.findFragmentById(2131296768)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Clears every persisted session key that startFocus wrote, stops the service and all mixer
     * audio, and puts the mask back over the focusing view. "mode_type" and "normal_type" are
     * kept, so the next start keeps the last choices.
     */
    fun resetFocusState() {
        FocusingService.stop()
        TomatoConfig.config.putInt("selected_minute", 0)
        FocusModeConfig.config.putString("start_time", "")
        FocusModeConfig.config.putInt("plan_seconds", 0)
        FocusModeConfig.titleId = 0L
        FocusModeConfig.config.putString("title", "")
        TomatoConfig.startTime = ""
        TomatoConfig.currentState = 1
        TomatoConfig.focusIndex = 0
        TomatoConfig.config.putString("stage_json", "")
        MixerAudioPlayer.stopAll()
        planSeconds = 0
        binding.maskView.visibility = View.VISIBLE
        binding.focusingView.visibility = View.GONE
        binding.btnComplete.visibility = View.GONE
    }

    /**
     * Fills the picker with zero-padded values from `from` to `to` in steps of `interval`. For
     * example, 10, 60, 5 gives "10", "15" … "60", which is 11 items.
     */
    fun setPickerData(from: Int, to: Int, interval: Int, selected: Int) {
        val list: MutableList<String> = ArrayList()
        for (value in from..to step interval) {
            list.add(String.format("%02d", value))
        }
        val picker = binding.pickerView
        picker.setData(list)
        // The selection is posted to run after the current message, so it is applied after
        // setData.
        picker.postDelayed({
            picker.g(String.format("%02d", selected))
        }, 0L)
    }

    /**
     * Uses the application context, so the service start does not hold a reference to this
     * activity.
     */
    fun startFocusService() {
        val context = App.context
        ContextCompat.startForegroundService(context, Intent(context, FocusingService::class.java))
    }

    /**
     * Sets up the window and the cancel gesture, then restores any running session before
     * updateMode and the indicator build the idle picker.
     */
    override fun initView() {
        //透明主题
        StatusBarUtils.setTransparent(this)

        // Registration lets the four @Subscribe methods receive events.
        EventBus.getDefault().safeRegister(this)
        // 标题栏避开状态栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.focusingTitleBar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        binding.ivBack.click {
            finish()
        }

        binding.cancelProgressBar.setBgColor(Color.parseColor("#4DFFFFFF"))
        // Fires when the long press on cancelView completes the progress bar. The normal mode uses
        // a 180-second grace period. The strict mode shows the card dialog before the plan ends
        // and ends the session normally once it has passed.
        binding.cancelProgressBar.onCancelListener = {
            if (mode == 0) {
                val startTime = DateUtils.parseDate(
                    FocusModeConfig.startTime,
                    DateUtils.dateTimeFormat
                ).timeInMillis
                val nowTime = Calendar.getInstance().timeInMillis
                val duration = (nowTime - startTime) / 1000

                // 超过3分钟结束专注，3分钟内直接取消
                if (duration > 180L) {
                    if (isTomatoMode) {
                        endTomatoFocus()
                    } else {
                        endOtherFocus()
                    }
                } else {
                    ThinkingHelper.trackFocusAction(
                        "取消",
                        FocusModeConfig.planSeconds,
                        MixerAudioPlayer.isPlaying(),
                        FocusModeConfig.isLightOpen
                    )
                    resetFocusState()
                }
            } else {
                val startTime = DateUtils.parseDate(
                    FocusModeConfig.startTime,
                    DateUtils.dateTimeFormat,
                ).timeInMillis
                val nowTime = Calendar.getInstance().timeInMillis
                val duration: Long = (nowTime - startTime) / 1000

                // For example, with a 1500-second plan, a press at 900 seconds opens the card
                // dialog; at 1600 seconds the session ends without a card.
                if (duration < FocusModeConfig.planSeconds) {
                    getCardInfo()
                } else {
                    endOtherFocus()
                }
            }
        }
        // The cancel view drives the progress bar it is given, and the bar is only visible while a
        // finger is down.
        binding.cancelView.progressBar = binding.cancelProgressBar
        binding.cancelView.setOnActionDown {
            binding.cancelProgressBar.visibility = View.VISIBLE
        }
        binding.cancelView.setOnActionUp {
            binding.cancelProgressBar.visibility = View.GONE
        }

        // The statistics button is hidden when the app config has no statistics URL or has not
        // loaded.
        binding.ivFocusStat.visibility =
            if (KVConfig.appConfig?.focusStatisticalUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateBackground()
        FontHelper.setNumberFont(binding.tvMinute)
        FontHelper.setNumberFont(binding.tvTime)
        binding.pickerView.d(PickerFillListener())
        updateScreenLight()
        // Restores a running session when a start time is stored. For non-tomato sessions the
        // seconds left are the plan minus the elapsed time: a 1800-second plan started 2000
        // seconds ago gives -200 and is ended at once. A count-up session (mode 0, style 1) is
        // resumed even with a result of zero or less, since it has no end.
        if (FocusModeConfig.hasStartTime()) {
            // 恢复进行中的专注
            if (!isTomatoMode) {
                val startCalendar = DateUtils.parseDate(FocusModeConfig.startTime, DateUtils.dateTimeFormat)
                val nowCalendar = Calendar.getInstance()
                planSeconds = (FocusModeConfig.planSeconds
                        - (nowCalendar.timeInMillis - startCalendar.timeInMillis) / 1000).toInt()
                if (planSeconds <= 0 && !(FocusModeConfig.modeType == 0 && FocusModeConfig.normalType == 1)) {
                    endOtherFocus()
                } else {
                    startFocusService()
                    bindFocusingView()
                }
            } else {
                startFocusService()
                bindFocusingView()
            }
        } else {
            // With no running session the timer style is reset to tomato (-1), so updateMode fills
            // the picker with tomato lengths.
            FocusModeConfig.config.putInt("normal_type", -1)
        }
        updateMode()
        IndicatorHelper.applyFocus(
            currentActivity(),
            mutableListOf("番茄钟", "倒计时", "正计时"),
            binding.magicIndicator
        ) { position ->
            FocusModeConfig.config.putInt("normal_type", position - 1)
            updatePicker()
        }
    }

    /**
     * Loads the focus titles and, separately, the tomato texts, using launchRequest(false) for
     * both.
     */
    override fun initData() {
        getData()
        launchRequest(false) {
            loadTomatoTexts()
        }
    }

    override fun initListeners() {
        binding.btnStart.click {
            startFocus()
        }

        //音效
        binding.btnMusic.click {
            WhiteNoiseActivity.start(currentActivity())
        }

        //开启手机亮屏
        binding.btnScreenLight.onClick {
            // Flips the stored light setting and applies it at once.
            FocusModeConfig.config.putBoolean("light_is_open", !FocusModeConfig.isLightOpen)
            updateScreenLight()
        }

        binding.ivFocusStat.click {
            KVConfig.appConfig?.focusStatisticalUrl?.let {
                WebActivity.start(currentActivity(), it)
            }
        }

        //切换模式
        binding.titleView.click {
            // The popup's two check boxes mirror the current in-memory mode. Picking a mode
            // rebuilds the picker and the hint, but nothing is stored until startFocus.
            val popup = ModeMenuPop(currentActivity())
            popup.setPopupGravity(81)
            popup.setOffsetY(dp2px(12f).toInt())
            popup.showPopupWindow(binding.titleView)
            (popup.findViewById<View>(2131296762) as ImageCheckBox).setChecked(mode == 0)
            (popup.findViewById<View>(2131296766) as ImageCheckBox).setChecked(mode == 1)
            popup.onModeSelected = { selectedMode ->
                mode = selectedMode
                updateMode()
                updateStartLabel()
            }
        }

        //专注主题
        binding.viewFocusTitle.click {
            // Until the titles have loaded, a tap retries the load instead of opening an empty
            // chooser.
            if (focusTitles == null) {
                getData()
            } else {
                // A new dialog is made on each tap and kept in titleDialog, so a later getData can
                // refresh its list.
                titleDialog = ChoiceFocusTitleDialog(currentActivity())
                titleDialog?.show()
                titleDialog?.onTitleSelected = { title ->
                    selectedTitle = title
                    refreshTitle()
                }
            }
        }

        binding.btnDynamic.click {
            // Non-VIP users are sent to DonateActivity without the tracking extra that startFocus
            // adds.
            if (!UserSession.requireVip()) {
                val context = currentActivity()
                context.startActivity(Intent(context, DonateActivity::class.java))
            } else {
                FocusModeConfig.config.putBoolean("dynamic_enable", !FocusModeConfig.isDynamicEnable)
                updateBackground()
            }
        }

        binding.ivFocusSetting.click {
            val dialog = FocusSettingDialog()
            dialog.showDialog(supportFragmentManager)
            dialog.onValueChanged = {
                updateScreenLight()
            }
        }

        //时钟
        binding.btnClock.click {
            // Only the countdown style passes 2 to TomatoFlipClockActivity; every other style
            // passes 3.
            if (FocusModeConfig.normalType == 0) {
                TomatoFlipClockActivity.start(currentActivity(), 2)
            } else {
                TomatoFlipClockActivity.start(currentActivity(), 3)
            }
            ThinkingHelper.trackClick("专注模式时钟按钮", null)
        }

        // btnComplete is shown only for a tomato session at state -3, after a TomatoCompleteEvent
        // without performClick, or by a restore. It picks its end path the same way the cancel
        // gesture does.
        binding.btnComplete.click {
            if (isTomatoMode) {
                endTomatoFocus()
            } else {
                endOtherFocus()
            }
        }
    }

    override fun createBinding() = ActivityFocusModeBinding.inflate(layoutInflater)

    /**
     * During a session, the strict mode opens the card dialog and never leaves directly. The
     * normal mode asks for confirmation, and only confirming clears state and lets the default
     * back handling close the screen.
     */
    override fun onBackPressed() {
        if (FocusModeConfig.hasStartTime()) {
            if (FocusModeConfig.modeType == 1) {
                getCardInfo()
            } else {
                //放弃专注提示
                val onGiveUp = {
                    resetFocusState()
                    super.onBackPressed()
                }
                val dialog = CommonAlertDialog2(currentActivity())
                dialog.show()
                dialog.setTitleText("提示")
                dialog.setContent("确定放弃本次专注吗，放弃后不会有奖励")
                dialog.setLeftButton("取消") {
                    dialog.dismiss()
                }
                dialog.setRightButton("确定") {
                    dialog.dismiss()
                    onGiveUp()
                }
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * The service is stopped even if a session is still stored. A restore in the next initView
     * starts it again.
     */
    override fun onDestroy() {
        FocusingService.stop()
        selectedTitle = null
        super.onDestroy()
    }

    /**
     * Each tick redraws the clock. Count-up (style 1 in the normal mode) shows elapsed seconds. A
     * tomato session in the normal mode (style -1) draws nothing here. Countdown and the strict
     * mode show the seconds left. For example, a 1500-second plan 600 seconds in shows "15:00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FocusingRefreshEvent) {
        if (FocusModeConfig.normalType != 0 && FocusModeConfig.modeType != 1) {
            if (FocusModeConfig.normalType == 1) {
                val startTime = DateUtils.parseDate(FocusModeConfig.startTime, DateUtils.dateTimeFormat).timeInMillis
                showElapsed(((System.currentTimeMillis() - startTime) / 1000).toInt())
            }
        } else {
            val startTime = DateUtils.parseDate(FocusModeConfig.startTime, DateUtils.dateTimeFormat).timeInMillis
            val elapsed = (System.currentTimeMillis() - startTime) / 1000
            val remaining = FocusModeConfig.planSeconds - elapsed.toInt()
            showElapsed(remaining)
            // When the countdown reaches zero, a notification is posted, unless "push_enable" is
            // false (it defaults to true). The notification carries the mode name and the title.
            // The service is then stopped and the normal end request is sent.
            if (remaining <= 0) {
                if (FocusModeConfig.config.prefs.getBoolean("push_enable", true)) {
                    val title = selectedTitle?.name ?: ""
                    val modeName = if (FocusModeConfig.modeType == 0) "专注模式" else "严格模式"
                    NotificationUtils.notify(12) { builder ->
                        builder.setContentTitle(modeName).setContentText(title)
                    }
                }
                FocusingService.stop()
                endOtherFocus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateStartLabel()
        updateMusicState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTomatoCompleteEvent(event: TomatoCompleteEvent) {
        // performClick asks for the session to end immediately; otherwise the user is only offered
        // the complete button.
        if (event.performClick) {
            endTomatoFocus()
        } else {
            binding.btnComplete.visibility = View.VISIBLE
        }
    }

    /**
     * Switches from the idle mask to the running view. Tomato sessions get a fresh
     * TomatoFocusFragment in the container, replacing any earlier one. Other sessions keep the
     * plain clock and toggle their controls on each tap.
     */
    fun bindFocusingView() {
        binding.maskView.visibility = View.GONE
        binding.focusingView.visibility = View.VISIBLE
        if (isTomatoMode) {
            binding.timeContainer.visibility = View.GONE
            binding.focusingTitleBar.visibility = View.GONE
            binding.fragmentContainer.visibility = View.VISIBLE
            binding.btnComplete.visibility =
                if (TomatoConfig.currentState == -3) View.VISIBLE else View.GONE
            val fragment = TomatoFocusFragment()
            supportFragmentManager.beginTransaction().replace(2131296768, fragment).commit()
        } else {
            hideFocusFragment()
            // 点击切换控件显示
            binding.focusingView.onTap = {
                controlsVisible = !controlsVisible
                showControls(controlsVisible)
            }
        }
        // The label follows the stored config, not the in-memory mode field, so a restored session
        // shows the mode it was started with.
        val label = if (FocusModeConfig.modeType == 1) {
            "严格模式"
        } else {
            when (FocusModeConfig.normalType) {
                -1 -> "番茄钟"
                0 -> "倒计时"
                1 -> "正计时"
                else -> "番茄钟"
            }
        }
        binding.tvFocusType.text = label
    }

    /**
     * Tomato lengths run 10–60 minutes in steps of 5, starting at TomatoConfig.initialMinute.
     * Countdown runs 10–60 in steps of 1, starting at 10, which is 51 items. Count-up gets the
     * single item "00". Any other stored value leaves the picker as it is.
     */
    fun updatePicker() {
        when (FocusModeConfig.normalType) {
            -1 -> setPickerData(10, 60, 5, TomatoConfig.initialMinute)
            0 -> setPickerData(10, 60, 1, 10)
            1 -> setPickerData(0, 0, 1, 0)
        }
    }

    /**
     * The strict mode always shows the end hint. The normal mode switches from the cancel hint to
     * the end hint once more than 180 seconds have passed since the stored start, matching the
     * cancel gesture's threshold.
     */
    fun updateStartLabel() {
        if (mode == 1) {
            binding.tvCancelHint.text = "长按结束专注"
        } else {
            val startTime = DateUtils.parseDate(
                FocusModeConfig.startTime,
                DateUtils.dateTimeFormat
            ).timeInMillis
            val nowTime = Calendar.getInstance().timeInMillis
            val duration: Long = (nowTime - startTime) / 1000

            //开始时间3分钟内是长按取消专注
            if (duration > 180L) {
                binding.tvCancelHint.text = "长按结束专注"
            } else {
                binding.tvCancelHint.text = "长按取消专注"
            }
        }
    }

    /**
     * The strict mode hides the style tabs and the clock, and fills the picker with every minute
     * from 10 to 60 without choosing a selection. The normal mode rebuilds the picker for the
     * stored style through updatePicker.
     */
    fun updateMode() {
        if (mode == 0) {
            binding.tvTitle.text = "专注模式"
            binding.tvForceTip.visibility = View.GONE
            binding.ivVipFlag.visibility = View.GONE
            binding.magicIndicator.visibility = View.VISIBLE
            binding.btnClock.visibility = View.VISIBLE
            updatePicker()
        } else if (mode == 1) {
            binding.tvTitle.text = "严格模式"
            binding.tvForceTip.visibility = View.VISIBLE
            binding.ivVipFlag.visibility = View.VISIBLE
            binding.magicIndicator.visibility = View.GONE
            binding.btnClock.visibility = View.GONE
            val list = ArrayList<String>()
            for (minute in 10..60) {
                list.add(String.format("%02d", minute))
            }
            binding.pickerView.setData(list)
        }
    }

    fun showControls(visible: Boolean) {
        for (view in controlViews) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called on resume and on each SoundTimerEvent, so the music badge follows the mixer's playing
     * state.
     */
    fun updateMusicState() {
        binding.musicStateWrapper.visibility = if (MixerAudioPlayer.isPlaying()) View.VISIBLE else View.GONE
    }

    /**
     * Ends any non-tomato session. focusCardType is 1 when a focus card is used, and cardNum is
     * forwarded only to tracking. A failed response only shows a toast, and the session state and
     * service stay as they were.
     */
    fun endOtherFocus(focusCardType: Int = 0, cardNum: Int = 0) {
        val endTime = DateUtils.getNowTimestamp()
        val body = FocusBody(
            FocusModeConfig.startTime,
            FocusModeConfig.planSeconds,
            endTime,
            FocusModeConfig.modeType,
            focusCardType,
            FocusModeConfig.config.prefs.getLong("title_id", 0L),
            FocusModeConfig.normalType,
        )
        launchRequest {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.stopFocusNew(body)
            }
            dismissLoading()
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchRequest
            }
            val focusResult = result.data!!
            val dialog = FocusEndDialog()
            dialog.showDialog(supportFragmentManager)
            val dialogView = dialog.binding
            dialogView.tvTime.text = focusResult.endTime
            dialogView.tvTargetDuration.text = String.format("%d", focusResult.planSeconds / 60)
            dialogView.tvFocusDuration.text = String.format("%d", focusResult.sleepSeconds / 60)
            //奖励
            if (focusResult.reward.isEmpty()) {
                //是暂无
                dialogView.rvReward.visibility = View.GONE
                dialogView.ivEmpty.visibility = View.VISIBLE
            } else {
                dialogView.rvReward.visibility = View.VISIBLE
                dialogView.ivEmpty.visibility = View.GONE
                dialog.rewards.clear()
                // Only operationType is copied to each reward here; the tomato path also copies
                // rewardIsFull.
                for (reward in focusResult.reward) {
                    reward.operationType = focusResult.operationType
                }
                dialog.rewards.addAll(focusResult.reward)
                dialog.adapter.notifyDataSetChanged()
            }

            var user: User? = null
            val cachedUser = UserSession.currentUser
            if (cachedUser != null) {
                user = cachedUser
            } else {
                val string = KVConfig.kv.getString("user", "")
                if (!string.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(string)
                    UserSession.currentUser = user
                }
            }
            user?.let {
                dialogView.avatarView.setAvatar(it.headimgurl, 0, 0)
                dialogView.tvUserName.text = it.nickName
            }
            // The first true result flag picks the styling. On success the title shows whole
            // minutes: 1530 seconds reads as 25 minutes.
            if (focusResult.isSuccess) {
                //成功
                val minutes = focusResult.sleepSeconds / 60
                dialogView.bgView.setBackgroundResource(2131230951)
                dialogView.tvTitle.text = "优秀的你已经专注" + minutes + "分钟"
                dialogView.tvTitle.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvTitle.setBackgroundResource(2131232879)
                dialogView.tvStatus.text = "成功"
                dialogView.tvStatus.setBackgroundResource(2131231774)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.vLine.setBackgroundResource(2131232684)
            } else if (focusResult.isFail) {
                //失败
                dialogView.bgView.setBackgroundResource(2131230949)
                dialogView.tvTitle.text = "下次一定要得到星星哦~"
                dialogView.tvTitle.setTextColor(Color.parseColor("#F28080"))
                dialogView.tvTitle.setBackgroundResource(2131232878)
                dialogView.tvStatus.text = "失败"
                dialogView.tvStatus.setBackgroundResource(2131231773)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#F38787"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#F38787"))
                dialogView.vLine.setBackgroundResource(2131232683)
            } else if (focusResult.isCancel) {
                //失败
                dialogView.bgView.setBackgroundResource(2131230950)
                dialogView.tvTitle.text = "下次一定要得到星星哦~"
                dialogView.tvTitle.setTextColor(Color.parseColor("#F28080"))
                dialogView.tvTitle.setBackgroundResource(2131232878)
                dialogView.tvStatus.text = "失败"
                dialogView.tvStatus.setBackgroundResource(2131231773)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#F38787"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#F38787"))
                dialogView.vLine.setBackgroundResource(2131232683)
            } else if (focusResult.isOverTime) {
                //超时
                dialogView.bgView.setBackgroundResource(2131230951)
                dialogView.tvTitle.text = "来晚了，超过30分钟后，奖励会消失哦!"
                dialogView.tvTitle.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvTitle.setBackgroundResource(2131232879)
                dialogView.tvStatus.text = "成功"
                dialogView.tvStatus.setBackgroundResource(2131231774)
                dialogView.tvTargetDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute1.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.tvFocusDuration.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.textMinute2.setTextColor(Color.parseColor("#5BABF0"))
                dialogView.vLine.setBackgroundResource(2131232683)
            }
            // Tracked after the dialog is filled and before resetFocusState stops the audio, so
            // the music state reflects the session.
            ThinkingHelper.trackFocusResult(
                "结束",
                focusResult.planSeconds,
                focusResult.sleepSeconds,
                MixerAudioPlayer.isPlaying(),
                FocusModeConfig.isLightOpen,
                focusResult.isSuccess,
                focusResult.reward.isNotEmpty(),
                focusCardType == 1,
                cardNum
            )
            resetFocusState()
        }
    }

    /**
     * Fetches the card count and shows UseFocusCardDialog. The first time, the dialog gets its
     * data as arguments and its three callbacks are attached. Later calls reuse the same dialog
     * through setData, so the callbacks from the first call stay in place. In those callbacks the
     * card count is read from that first response.
     */
    fun getCardInfo() {
        launchRequest {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.getFocusCardNum()
            }
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchRequest
            }
            val cardInfo = result.data!!
            val dialog = cardDialog
            if (dialog != null) {
                dialog.setData(cardInfo)
                cardDialog?.showDialog(supportFragmentManager)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("data", cardInfo)
                val newDialog = UseFocusCardDialog()
                newDialog.arguments = bundle
                cardDialog = newDialog
                newDialog.showDialog(supportFragmentManager)
                cardDialog?.onUseClick = {
                    endOtherFocus(1, cardInfo.itemData.num)
                }
                cardDialog?.onGiveUpClick = {
                    endOtherFocus()
                }
                cardDialog?.onBuyClick = {
                    startActivity(Intent(this@FocusModeActivity, DonateActivity::class.java))
                }
            }
        }
    }

    /**
     * Loads the focus titles into the companion fields. With no current selection, the title whose
     * id matches the saved "selected_title_id" is chosen, or else the first entry. With a current
     * selection, the same id is looked up again, and the selection becomes null if that id is
     * gone. An open title dialog then gets the new list.
     */
    fun getData() {
        launchRequest(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.getFocusTitle()
            }
            dismissLoading()
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchRequest
            }
            focusTitles = result.data!!
            //默认选择上次选择的标题
            val title = if (selectedTitle == null) {
                focusTitles!!.detailsData.firstOrNull {
                    it.id == FocusModeConfig.config.prefs.getLong("selected_title_id", 0L)
                } ?: focusTitles!!.detailsData[0]
            } else {
                focusTitles!!.detailsData.firstOrNull { it.id == selectedTitle!!.id }
            }
            selectedTitle = title
            refreshTitle()
            titleDialog?.let { dialog ->
                focusTitles?.let {
                    dialog.titles.clear()
                    dialog.titles.addAll(it.detailsData)
                    dialog.titleAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sent when the sound timer changes, so the music badge is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        updateMusicState()
    }

    /**
     * A title change elsewhere reloads the titles, which also refreshes the selection and any open
     * title dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTitleEvent(event: UpdateFocusTitleEvent) {
        getData()
    }
}

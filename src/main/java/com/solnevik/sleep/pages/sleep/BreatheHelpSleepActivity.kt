/*
 * Runs a timed breathing session: the user picks 1 to 10 minutes and taps start, which fades the
 * setup controls out and the session views in. BreatheHelpHandler then counts remainingSeconds
 * down once a second while BreatheView reports each breathing step. Later taps on start toggle
 * pause, which pauses the view's animator set and drops the pending tick, or resumes both. The
 * started and remainingSeconds fields are shared with the handler, which resets them when the
 * count reaches zero. Back is gated on remainingSeconds and asks for confirmation while a session
 * is running.
 */
package com.solnevik.sleep.pages.sleep

import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.binding.BreatheScreenBinding
import com.airbnb.lottie.LottieAnimationView
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.dialogs.CommonAlertDialog2
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.widgets.BreatheView
import com.solnevik.sleep.widgets.textview.XLTextView
import extensions.onClick
import extensions.onClickSafe
import extensions.vibrate
import app.ui.callbacks.ModuleHandler
import me.simple.picker.widget.TextPickerView
import spans.SpanTextBuilder
import app.touch.StatusBarUtils
import app.ui.helpers2.ActionRunnable
import app.ui.helpers2.BreatheSequenceRunnable
import app.ui.helpers2.HideOnAnimationEndListener
import app.ui.helpers2.PickerFontListener

class BreatheHelpSleepActivity : ViewBindingActivity<BreatheScreenBinding>() {

    /**
     * Session views: made visible and faded in on start, then set to GONE by the handler when the
     * countdown ends; the list is built from binding on first access.
     */
    val showViews: List<View> by lazy {
        listOf(
            binding.tvStep,
            binding.tvTime,
            binding.breatheView,
            binding.lottieView
        )
    }
    /**
     * Setup views: faded out on start, then made VISIBLE with alpha 1 by the handler at the end,
     * which is needed because the fade leaves their alpha at 0.
     */
    val hideViews: List<View> by lazy {
        listOf(
            binding.tvSetTimeTip,
            binding.tvSetTimeTip,
            binding.ivArrow,
            binding.tvMinute,
            binding.pickerView
        )
    }

    // 剩余时间（秒）
    var remainingSeconds: Int = 0
    /**
     * True from the first start tap until the handler finishes the countdown; it decides whether a
     * tap on start begins a session or toggles pause.
     */
    var started = false
    /**
     * Only changed by the start button while started is true; the handler does not reset it when a
     * session ends.
     */
    var paused = false

    /**
     * Created on first use on the main looper, so ticks and their view updates run on the UI
     * thread; it holds this activity, so onDestroy clears its pending tick message.
     */
    val handler by lazy {
        BreatheHelpHandler(this, Looper.getMainLooper())
    }

    override fun createBinding(): BreatheScreenBinding {
        // Inflates the layout unattached and looks up each required child in a fixed order.
        // missingId is set before each lookup, so when one returns null the nesting falls through
        // with missingId naming the first absent view.
        val view = layoutInflater.inflate(2131492903, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = 2131296429
        val breatheView = ViewBindings.findChildViewById<BreatheView>(view, missingId)
        if (breatheView != null) {
            missingId = 2131296509
            val btnMusic = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (btnMusic != null) {
                missingId = 2131296551
                val btnShake = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (btnShake != null) {
                    missingId = 2131296556
                    val btnStart = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (btnStart != null) {
                        missingId = 2131296872
                        val ivArrow = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (ivArrow != null) {
                            missingId = 2131296879
                            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (ivBack != null) {
                                missingId = 2131297182
                                val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                                if (lottieView != null) {
                                    missingId = 2131297298
                                    val pickerView = ViewBindings.findChildViewById<TextPickerView>(view, missingId)
                                    if (pickerView != null) {
                                        missingId = 2131297667
                                        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                        if (contentLayout != null) {
                                            missingId = 2131297845
                                            val tvMinute = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (tvMinute != null) {
                                                missingId = 2131297913
                                                val tvSetTimeTip = ViewBindings.findChildViewById<XLTextView>(view, missingId)
                                                if (tvSetTimeTip != null) {
                                                    missingId = 2131297938
                                                    val subtitleText = ViewBindings.findChildViewById<XLTextView>(view, missingId)
                                                    if (subtitleText != null) {
                                                        missingId = 2131297942
                                                        val tvStep = ViewBindings.findChildViewById<XLTextView>(view, missingId)
                                                        if (tvStep != null) {
                                                            missingId = 2131297959
                                                            val tvTime = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                            if (tvTime != null) {
                                                                // Only reached when all fourteen children were
                                                                // found; the root view itself is cast to
                                                                // ConstraintLayout.
                                                                return BreatheScreenBinding(
                                                                    view as ConstraintLayout, breatheView, btnMusic,
                                                                    btnShake, btnStart, ivArrow, ivBack, lottieView,
                                                                    pickerView, contentLayout, tvMinute, tvSetTimeTip,
                                                                    subtitleText, tvStep, tvTime
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // 状态栏设置
        StatusBarUtils.applyImmersive(this)

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.contentLayout,
            ModuleHandler.breatheInsets
        )

        // Called by BreatheView for each breathing step; canShake is read on every step, so
        // toggling the shake button changes a running session at once.
        binding.breatheView.onStepCallback = { step ->
            binding.tvStep.text = step.label
            if (FocusModeConfig.canShake) {
                vibrate(80L)
            }
        }

        // 关闭
        binding.ivBack.onClick {
            onBackPressed()
        }

        // 构造分钟列表
        val mins = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10")
        // The two-digit strings are parsed with toInt() when a session starts, so "05" becomes 5
        // minutes, or 300 seconds.
        binding.pickerView.setData(mins)

        binding.pickerView.post(ActionRunnable(binding, 2))

        FontHelper.getLtyNumTypeface(binding.tvMinute)
        FontHelper.getLtyNumTypeface(binding.tvTime)


        // 设置自定义字体
        binding.pickerView.d(PickerFontListener())
        // 应用字体到所有TextView
        binding.pickerView.post {
            // Posted so it runs after initView returns, walking whatever children the picker holds
            // at that point.
            applyFontRecursively(binding.pickerView)
        }

        // remainingSeconds is still 0 here, so the time reads 00:00 until a session starts.
        updateTimeText()
        updateShakeButton()
    }

    override fun initListeners() {

    }

    override fun initData() {
        // 开始按钮
        binding.btnStart.onClickSafe {
            if (!started) {
                // 开始编排
                started = true
                // Minutes from the picker become the countdown length, e.g. "10" gives 600
                // seconds.
                remainingSeconds = binding.pickerView.getSelectedItem().toInt() * 60
                updateTimeText()

                // 显示 Lottie
                binding.lottieView.visibility = View.VISIBLE

                hideViews.forEach { view ->
                    view.animate().alpha(0f).setDuration(500L)
                        .setListener(HideOnAnimationEndListener(view))
                        .start()
                }
                showViews.forEach { view ->
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                    view.animate().alpha(1f).setDuration(1000L).start()
                }

                // Delayed by the same one second as the fade-in, so the sequence begins once the
                // session views are shown.
                handler.postDelayed(BreatheSequenceRunnable(this), 1000L)
            } else {
                // 切换暂停/开始
                if (!paused) {
                    // 暂停
                    paused = true
                    // Pausing stops both the breathing animation and the countdown: removing
                    // message 1 cancels the scheduled tick, so handleMessage stops rescheduling
                    // itself.
                    binding.breatheView.animatorSet.pause()
                    binding.btnStart.setImageResource(2131231431)
                    binding.subtitleText.text = "开始"
                    handler.removeMessages(1)
                } else {
                    // 恢复
                    paused = false
                    binding.breatheView.animatorSet.resume()
                    binding.btnStart.setImageResource(2131231428)
                    binding.subtitleText.text = "暂停"
                    // Sends a tick with no delay, so resuming redraws the time and counts down one
                    // second immediately, then continues at one-second intervals.
                    handler.sendEmptyMessage(1)
                }
            }
            // Tracked on every tap, whether the tap starts, pauses or resumes.
            ThinkingHelper.track("呼吸助眠开始按钮", null)
        }

        // 音符
        binding.btnMusic.onClickSafe {

            WhiteNoiseActivity.start(activityContext)
        }
        // 振动（切换）
        binding.btnShake.onClickSafe {
            val canShake = !FocusModeConfig.canShake
            // Stores the inverted flag, then updateShakeButton reads FocusModeConfig.canShake
            // again to pick the icon.
            FocusModeConfig.storage().putBoolean("can_shake", canShake)
            updateShakeButton()
        }
    }

    override fun onBackPressed() {
        // 0 is the value before any session and 350 the value BreatheHelpHandler sets when a
        // session ends, so both count as idle. Any other value, including a paused session, goes
        // through the confirmation dialog.
        if (remainingSeconds == 0 || remainingSeconds == 350) {
            super.onBackPressed()
        } else {
            CommonAlertDialog2(activityContext).apply {
                show()
                setTitleText("提示")
                val content = SpanTextBuilder()
                content.item("呼吸助眠", ForegroundColorSpan(Color.parseColor("#6F594C")))
                content.item("正在进行", ForegroundColorSpan(Color.parseColor("#F88282")))
                content.item("，确定要退出吗", ForegroundColorSpan(Color.parseColor("#6F594C")))
                setContent(content)
                setLeftBtnClick("取消") {
                    dismiss()
                }
                setRightBtnClick("确定") {
                    // Clearing the step callback first stops further label updates and vibration.
                    // The animator set is then paused, cancelled and stripped of its listeners
                    // before the activity finishes.
                    this@BreatheHelpSleepActivity.binding.breatheView.apply {
                        onStepCallback = null
                        animatorSet.pause()
                        animatorSet.cancel()
                        animatorSet.removeAllListeners()
                    }
                    dismiss()
                    this@BreatheHelpSleepActivity.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending tick message so the countdown loop does not run on after destruction.
        handler.removeMessages(1)
        super.onDestroy()
    }


    fun updateShakeButton() {
        // The icon follows the stored shake setting; this is called at start-up and after every
        // toggle.
        if (FocusModeConfig.canShake) {
            binding.btnShake.setImageResource(2131231429)
        } else {
            binding.btnShake.setImageResource(2131231430)
        }
    }

    fun updateTimeText() {
        // Splits the count into minutes and seconds, e.g. 350 gives 5 and 50, shown as "05:50",
        // and 600 shows "10:00".
        val m = remainingSeconds / 60
        val s = remainingSeconds % 60
        binding.tvTime.text = "%02d:%02d".format(m, s)
    }

    fun applyFontRecursively(viewGroup: ViewGroup) {
        // Works depth-first: every TextView at any depth is passed to
        // FontHelper.getLtyNumTypeface, and every nested ViewGroup is searched in turn.
        for (view in viewGroup.children) {
            if (view is TextView) {
                FontHelper.getLtyNumTypeface(view)
            }
            if (view is ViewGroup) {
                applyFontRecursively(view)
            }
        }
    }

    companion object
}

/*
 * Runs a focus and rest timer screen whose phase is held in TomatoConfig.currentState. Button
 * handlers and the refresh event change or advance that state, bindState redraws the labels and
 * picks which single button in btnContainer is visible, and TomatoConfig.performState runs
 * afterwards. The countdown comes from FocusingRefreshEvent, which subtracts the seconds elapsed
 * since TomatoConfig.startTime from the phase length and advances the phase once the result
 * reaches zero. initData registers this fragment on the default EventBus, so both @Subscribe
 * handlers run on the main thread and need the binding to exist.
 */
package com.solnevik.sleep.pages.focus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.beans.event.FocusingRefreshEvent
import com.solnevik.sleep.beans.event.TomatoStateChangeEvent
import com.solnevik.sleep.beans.resp.TomatoTextResult
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.setDoubleTapListener
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.TomatoProgressView
import com.solnevik.sleep.widgets.textview.XLAdaptTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.FragmentTomatoFocusBinding
import events.EventBusHelper
import ext.setOnDebouncedClickListener
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.DateUtils
import java.util.Random

class TomatoFocusFragment : BaseBindingPageFragment<FragmentTomatoFocusBinding>() {

    /**
     * Built on each access, so the list always holds the views of the current binding.
     */
    private val canGoneViews get() = run {
        mutableListOf(binding.tvTitle, binding.btnClock, binding.tvText, binding.tomatoView, binding.btnContainer)
    }
    /**
     * Starts true. The double-tap handler shows the canGoneViews while this is true and makes them
     * INVISIBLE while it is false, then passes the same value to the host's showControls.
     */
    private var viewsHidden: Boolean = true

    override fun initViews() {
        // Calls TomatoConfig.addFocusIndex before refreshAfterAction, so bindState and
        // performState read TomatoConfig after that call.
        binding.btnStart.setOnDebouncedClickListener {
            TomatoConfig.run {
                addFocusIndex()
                refreshAfterAction()
            }
        }
        binding.btnRest.setOnDebouncedClickListener {
            TomatoConfig.run {
                // Sets state 3 when isLastFocus is true and 2 otherwise. onRefreshEvent then times
                // these states with longRestTime or shortRestTime.
                currentState = if (!TomatoConfig.isLastFocus) 2 else 3
                refreshAfterAction()
            }
        }
        binding.btnSkipRest.setOnDebouncedClickListener {
            TomatoConfig.run {
                // Skipping rest sets -3 or -2, using the same isLastFocus test. bindState draws -3
                // as 00:00 with no buttons and -2 as the start state.
                currentState = if (!TomatoConfig.isLastFocus) -2 else -3
                refreshAfterAction()
            }
        }
        binding.btnClock.setOnDebouncedClickListener {
            TomatoFlipClockActivity.start(requireContext(), 1)
            ThinkingHelper.track("专注模式时钟按钮", null)
        }
        // For example, the first double tap flips viewsHidden from true to false, so all five
        // views turn INVISIBLE while keeping their layout space, and showControls(false) is
        // called. A second tap makes them VISIBLE again. Because of the as? cast, the call does
        // nothing in any other host activity.
        binding.root.setDoubleTapListener{
            viewsHidden = !viewsHidden
            canGoneViews.forEach {
                it.visibility = if (!viewsHidden) View.INVISIBLE else View.VISIBLE
            }
            (activity as? FocusModeActivity)?.showControls(viewsHidden)
        }

        binding.btnNext.setOnDebouncedClickListener {
            TomatoConfig.changeToNextState()
            refreshAfterAction()
        }

    }

    companion object {
        /**
         * Declared as an extension in the companion so the click handlers can call it like a
         * member. It redraws with bindState first, then calls performState in TomatoConfig's
         * scope. onRefreshEvent repeats these two steps inline.
         */
        fun TomatoFocusFragment.refreshAfterAction() {
            bindState()
            TomatoConfig.run {
                performState()
            }
        }
    }

    override fun initData() {
        // This registration is what lets onRefreshEvent and onTomatoStateChangeEvent receive
        // events. Both handlers read binding, so they depend on the view having been created.
        EventBusHelper.register(EventBus.getDefault(), this)
        // Pads only the top and bottom by the system bar insets and returns the insets unchanged,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
        binding.tomatoView.setMaxCount(TomatoConfig.tomatoCount)
        FontHelper.setLtyNumTypeface(binding.tvTime)
        // Reads the JSON stored under tomato_texts. An empty string or any exception while
        // decoding gives null, which leaves tvText empty.
        val tomatoTextResult =
            if (TomatoConfig.config.prefs.getString("tomato_texts", "").isNotEmpty())
                try {
                    NetHelper.KTJson.decodeFromString<TomatoTextResult>(TomatoConfig.config.prefs.getString("tomato_texts", ""))
                } catch (e: Exception) {
                    null
                }
            else null
        if (tomatoTextResult == null || tomatoTextResult.detailData!!.isEmpty()) {
            binding.tvText.text = ""
        } else {
            val data = tomatoTextResult.detailData!!
            // The isEmpty check above guarantees data.size is at least 1, which nextInt requires.
            // With three entries, the index is 0, 1 or 2.
            val random = Random().nextInt(data.size)
            binding.tvText.text = data[random].content
        }
        bindState()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTomatoFocusBinding {
        val view = inflater.inflate(2131493194, group, false)
        // 依次查找布局中的控件，缺少时抛出带资源名的异常
        var id = 2131296462
        val btnClock = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnClock != null) {
            id = 2131296468
            val btnContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (btnContainer != null) {
                id = 2131296512
                val btnNext = ViewBindings.findChildViewById<Button>(view, id)
                if (btnNext != null) {
                    id = 2131296542
                    val btnRest = ViewBindings.findChildViewById<XLTextView>(view, id)
                    if (btnRest != null) {
                        id = 2131296554
                        val btnSkipRest = ViewBindings.findChildViewById<XLTextView>(view, id)
                        if (btnSkipRest != null) {
                            id = 2131296556
                            val btnStart = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                            if (btnStart != null) {
                                id = 2131297095
                                // This view must be present for the binding to be built, but it is
                                // not passed to the binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                    id = 2131297677
                                    val tomatoView = ViewBindings.findChildViewById<TomatoProgressView>(view, id)
                                    if (tomatoView != null) {
                                        id = 2131297940
                                        val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvStatus != null) {
                                            id = 2131297957
                                            val tvText = ViewBindings.findChildViewById<XLTextView>(view, id)
                                            if (tvText != null) {
                                                id = 2131297959
                                                val tvTime = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvTime != null) {
                                                    id = 2131297970
                                                    val tvTitle = ViewBindings.findChildViewById<XLAdaptTextView>(view, id)
                                                    if (tvTitle != null) {
                                                        // The root view is cast to ConstraintLayout, so the
                                                        // layout's root must be that type or this cast
                                                        // throws.
                                                        return FragmentTomatoFocusBinding(
                                                            view as ConstraintLayout, btnClock, btnContainer, btnNext,
                                                            btnRest, btnSkipRest, btnStart, tomatoView, tvStatus,
                                                            tvText, tvTime, tvTitle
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FocusingRefreshEvent) {
        // 获取时间倒计时
        if (TomatoConfig.startTime.isNotEmpty()) {
            val nowDate = System.currentTimeMillis()
            val intervalTime =
                DateUtils.parseDate(TomatoConfig.startTime, DateUtils.dateTimeFormat).timeInMillis
            // Integer division truncates to whole seconds, so 90.9 seconds elapsed counts as 90.
            val diffTime = (nowDate - intervalTime) / 1000
            // The phase length in minutes depends on the state: 2 uses shortRestTime, 3 uses
            // longRestTime, and any other state uses selectedMinute. It is converted to seconds
            // before subtracting. For example, selectedMinute 25 and diffTime 90 give 1500 − 90 =
            // 1410 seconds remaining, shown as 23:30.
            val tomatoTime = when (TomatoConfig.currentState) {
                2 -> {
                    TomatoConfig.shortRestTime
                }

                3 -> {
                    TomatoConfig.longRestTime
                }

                else -> {
                    TomatoConfig.selectedMinute
                }
            } * 60 - diffTime
            // At zero or below, the phase ends. A notification is posted only if
            // tomato_next_notify is set, which defaults to true. The fragment then advances,
            // redraws and calls performState, the same sequence the Next button uses.
            if (tomatoTime <= 0) {
                binding.tvTime.text = "00:00"
                if (TomatoConfig.config.prefs.getBoolean("tomato_next_notify", true)) {
                    var title = ""
                    var message = ""
                    when (TomatoConfig.currentState) {
                        2 -> {
                            title = "番茄钟时间已到"
                            message = "点击开始番茄，进入下一阶段哦！"
                        }

                        3 -> {
                            title = "恭喜完成番茄钟"
                            message = "番茄钟已经完成了，请及时领取奖励哦！"
                        }

                        1 -> {
                            title = "休息时间已到"
                            message = "点击开始休息，进入下一阶段哦！"
                        }
                    }
                    NotificationUtils.notify(13) { builder ->
                        builder.setContentTitle(title).setContentText(message)
                    }
                }
                // 切换到下一个阶段
                TomatoConfig.changeToNextState()
                bindState()
                TomatoConfig.performState()
            } else {
                binding.tvTime.text = String.format(
                    "%02d:%02d",
                    tomatoTime.toInt() / 60,
                    tomatoTime.toInt() % 60
                )
                // 如果是专注阶段，更新进度条
                if (TomatoConfig.currentState == 1) {
                    // The progress bar moves only in state 1. Its maximum is the focus length in
                    // seconds and its progress is the elapsed seconds, for example 1500 and 90.
                    binding.tomatoView.setMaxProgress(TomatoConfig.selectedMinute * 60)
                    binding.tomatoView.setProgress(diffTime.toInt())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTomatoStateChangeEvent(event: TomatoStateChangeEvent) {
        // Redraws the screen and recounts completed stages whenever a state change event arrives.
        bindState()
        updateProgress()
    }


    /**
     * Every branch sets tvStatus and calls hideButtons, then at most one button is shown again.
     * State 1 and state -3 also make btnContainer invisible, so no button is visible in those
     * states.
     */
    private fun bindState() {
        when (TomatoConfig.currentState) {
            // 专注中
            1 -> {
                binding.tvStatus.text = "专注中"
                binding.btnContainer.isInvisible = true
                hideButtons()
            }

            // 休息中
            2, 3 -> {
                binding.tvStatus.text = "休息中"
                binding.btnContainer.isVisible = true
                hideButtons()
                binding.btnSkipRest.isVisible = true
            }

            -1 -> {
                binding.tvStatus.text = "专注完成"
                val currentMinute = if (TomatoConfig.isLastFocus) {
                    TomatoConfig.longRestTime
                } else {
                    TomatoConfig.shortRestTime
                }
                // currentMinute * 60 / 60 equals currentMinute, and the % 60 part is always 0. For
                // example, a 5-minute rest prints 05:00.
                binding.tvTime.text = String.format(
                    "%02d:%02d",
                    currentMinute * 60 / 60,
                    currentMinute * 60 % 60
                )
                binding.btnContainer.isVisible = true
                hideButtons()
                binding.btnRest.isVisible = true
                updateProgress()
            }

            -3 -> {
                binding.tvTime.text = "00:00"
                binding.tvStatus.text = "专注完成"
                binding.btnContainer.isInvisible = true
                hideButtons()
                updateProgress()
            }

            -2 -> {
                showStartState()
            }

            else -> {
                showStartState()
            }
        }
    }

    /**
     * isInvisible keeps each child's layout space, so btnContainer keeps its size while bindState
     * switches which button is shown.
     */
    private fun hideButtons() {
        binding.btnContainer.children.forEach {
            it.isInvisible = true
        }
    }

    private fun updateProgress() {
        // 统计完成进度
        val completeProgress = TomatoConfig.stages.count { it.type == 1 }
        binding.tomatoView.setProgressCount(completeProgress)
    }

    private fun showStartState() {
        binding.tvStatus.text = "休息结束"
        // As in the rest preview, the seconds part is always 00, so a selectedMinute of 25 shows
        // 25:00.
        binding.tvTime.text = String.format(
            "%02d:%02d",
            TomatoConfig.selectedMinute * 60 / 60,
            TomatoConfig.selectedMinute * 60 % 60
        )
        binding.btnContainer.isVisible = true
        hideButtons()
        binding.btnStart.isVisible = true
    }

    override fun setupListeners() {}

    override fun onResume() {
        super.onResume()
    }

}

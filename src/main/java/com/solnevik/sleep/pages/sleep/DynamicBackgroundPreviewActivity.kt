/*
 * Shows a full-screen preview of a dynamic background, whose video comes from the details in the
 * "data" extra and plays in DynamicBackgroundView. A PreviewCountdownTimer built from this
 * activity runs alongside the preview. Exit simply closes the screen, while unlock closes it and
 * opens DonateActivity with a label for this feature. The timer is kept in countDownTimer so it
 * can be cancelled before being replaced and again in onDestroy.
 */
package com.solnevik.sleep.pages.sleep

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DynamicBackgroundPreviewBinding
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.DynamicBackgroundView
import com.solnevik.sleep.widgets.textview.XLTextView
import extensions.onClick
import app.touch.StatusBarUtils
import app.ui.helpers2.PreviewCountdownTimer

class DynamicBackgroundPreviewActivity : ViewBindingActivity<DynamicBackgroundPreviewBinding>() {
    var countDownTimer: PreviewCountdownTimer? = null
    /**
     * Read lazily from the intent; it is null when the extra is missing, and then no video is
     * played.
     */
    val detailsData by lazy {
        intent.getParcelableExtra<DynamicBackgroundResult.DetailsData>("data")
    }

    override fun createBinding(): DynamicBackgroundPreviewBinding {
        val view = layoutInflater.inflate(2131492931, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = 2131296390
        val backgroundView = ViewBindings.findChildViewById<DynamicBackgroundView>(view, missingId)
        if (backgroundView != null) {
            missingId = 2131296484
            val btnExit = ViewBindings.findChildViewById<XLTextView>(view, missingId)
            if (btnExit != null) {
                missingId = 2131296566
                val btnUnlock = ViewBindings.findChildViewById<XLTextView>(view, missingId)
                if (btnUnlock != null) {
                    missingId = 2131297959
                    val tvTime = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvTime != null) {
                        return DynamicBackgroundPreviewBinding(
                            view as ConstraintLayout, backgroundView, btnExit, btnUnlock, tvTime
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        // Any earlier timer is cancelled before a new one is created, so the field never drops a
        // timer without cancelling it first.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = PreviewCountdownTimer(this).apply {
            start()
        }
    }

    override fun initView() {
        StatusBarUtils.applyImmersive(this)
        binding.apply {
            detailsData?.let {
                DynamicBackgroundView.playUrl(backgroundView, it.video)
            }
        }
    }

    override fun initData() {
        binding.apply {
            btnExit.onClick {
                finish()
            }
            btnUnlock.onClick {
                // finish() only schedules closing, so the DonateActivity start below still runs
                // with this activity's context.
                finish()
                DonateActivity.start(activityContext, "睡眠模式背景")
            }
        }
    }

    override fun onDestroy() {
        // Cancels and releases the timer together with the activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
    }
}

/*
 * Non-cancelable dialog that pulses its open button and forwards taps on open, use and cancel to
 * callbacks the caller sets. It can also run a three-second countdown that posts money-value
 * updates to the dialog's root view. The pulse keeps repeating by chaining a grow and a shrink
 * animation, each starting the next from its end listener. The countdown keeps its ticker in
 * countDownTimer so that detaching the dialog cancels it along with timer. createBinding inflates
 * the layout and verifies each required child before building the binding, and initViews then
 * wires those views.
 */
package com.solnevik.sleep.pages.award.dialogs

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import anim.setAnimationEndListener
import app.binding.DialogDetainmentNewBinding
import app.callbacks.SwitchRunnable
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.widgets.textview.XLTextView
import java.util.Timer
import kotlin.jvm.internal.Ref
import app.ui.base.BaseBindingDialog
import app.util.ViewUtils

class DetainmentNewDialog(context: Context) : BaseBindingDialog<DialogDetainmentNewBinding>(context) {

    var openCallback: (() -> Unit)? = null
    var useCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Scales the view from 1.0 to 1.2 about its centre over 500 ms, then back to 1.0 over another
     * 500 ms, then calls itself again, so one cycle takes one second.
     */
    fun startPulse(view: View) {
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.2f, 1.0f, 1.2f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500 // 动画持续时间为500毫秒
        }
        scaleAnimation.setAnimationEndListener {
            // Drops the finished grow animation before the shrink animation starts on the same
            // view.
            view.clearAnimation()
            val backScaleAnimation = ScaleAnimation(
                1.2f, 1.0f, 1.2f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500 // 回复动画持续时间
            }
            view.startAnimation(backScaleAnimation)
            backScaleAnimation.setAnimationEndListener {
                view.clearAnimation()
                startPulse(view)
            }
        }
        view.startAnimation(scaleAnimation)
    }


    var countDownTimer: CountdownTicker? = null
    fun startCountdown(callback: () -> Unit) {
        // 3秒倒计时，每100毫秒投递一次金额刷新，结束后回调
        val moneys = arrayOf("0.5", "1", "3", "5", "6.6", "9", "12", "15")
        // Shared index into moneys, starting at 0; the ticker reads it each tick and hands it to
        // SwitchRunnable, so the first tick posts "0.5".
        val idx = Ref.IntRef()
        // Stored so onDetachedFromWindow can cancel it.
        countDownTimer = CountdownTicker(moneys, idx, this, callback)
        countDownTimer?.start()
    }


    /**
     * Holds the dialog and the shared index rather than copies, so each tick reads the index as it
     * stands at that moment.
     */
    class CountdownTicker(
        private val options: Array<String>,
        private val indexRef: Ref.IntRef,
        private val dialog: DetainmentNewDialog,
        private val finishCallback: () -> Unit
    ) : CountDownTimer(3000, 100) {

        /**
         * Looked up on each access, so a tick uses whatever binding the dialog holds when it
         * fires.
         */
        private val dialogBind get() = dialog.binding as DialogDetainmentNewBinding

        override fun onTick(p0: Long) {
            val money = options[indexRef.element]
            // Posting queues the update to run on the UI thread through the root view instead of
            // running it inside onTick.
            dialogBind.root.post(
                SwitchRunnable(
                    this.dialog,
                    money,
                    indexRef,
                    options, 2
                )
            )
        }

        /**
         * Runs once when the 3 s elapse; it is not called if cancel() stops the timer first.
         */
        override fun onFinish() {
            finishCallback.invoke()
        }

        companion object {
            const val defaultTick = 0
        }
    }


    /**
     * Stops the countdown and the timer when the dialog leaves its window, so no later tick
     * reaches its views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        timer?.cancel()
    }

    var timer: Timer? = null


    override fun initViews() {
        ThinkingHelper.track("抵扣红包弹窗", null)
        // Back presses and outside touches no longer close the dialog, so leaving it depends on
        // the callbacks wired below.
        setCancelable(false)
        val db = binding as DialogDetainmentNewBinding

        startPulse(db.ivOpen)

        // Each tap only forwards to its callback; the dialog neither dismisses itself nor stops
        // the pulse here.
        ViewUtils.setOnClick(db.ivOpen) {
            openCallback?.invoke()
        }
        ViewUtils.setOnClick(db.btnUse) {
            useCallback?.invoke()
        }
        ViewUtils.setOnClick(db.ivCancel) {
            cancelCallback?.invoke()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun createBinding(): DialogDetainmentNewBinding {
        val view = layoutInflater.inflate(2131493081, null, false)
        // 逐个查找必需的子控件，缺失时报出对应的资源名
        var missingId = 2131296569
        // Runs once; each missing child breaks out with missingId naming it, and reaching the
        // return means all fourteen were found.
        missing@ do {
            val btnUse = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@missing
            missingId = 2131296653
            // Checked for presence only and not stored in the binding, like the plain View checked
            // further down.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@missing
            missingId = 2131296891
            val ivCancel = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@missing
            missingId = 2131297039
            val ivOpen = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@missing
            missingId = 2131297108
            val image = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@missing
            missingId = 2131297804
            val firstText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297845
            val secondText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297893
            val thirdText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297894
            val fourthText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297911
            val fifthText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297967
            val sixthText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131297985
            val seventhText = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            missingId = 2131298126
            ViewBindings.findChildViewById<View>(view, missingId) ?: break@missing
            missingId = 2131298197
            val layout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: break@missing
            return DialogDetainmentNewBinding(
                view as ConstraintLayout, btnUse, ivCancel,
                ivOpen, image, firstText, secondText, thirdText, fourthText, fifthText,
                sixthText, seventhText, layout
            )
        } while (false)
        // Turns the failing ID into a readable resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}

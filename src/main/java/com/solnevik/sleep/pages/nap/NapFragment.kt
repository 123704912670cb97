/*
 * Runs a nap session from one button. A click checks the battery-optimization exemption and
 * notification permission, then the overlay permission, before a time-setup dialog switches the
 * nap layout on. Cancel and done events arrive through EventBus on the main thread; both switch
 * the layout off and lead to postNapEnd, which reports the end time. On a successful report it
 * refreshes the sleep target and shows a result dialog, whose dismissal may show a guest tip and
 * start a countdown timer. The companion fields are static, so they outlive any one fragment
 * instance.
 */
package com.solnevik.sleep.pages.nap

import android.graphics.Color
import android.graphics.Typeface
import android.os.PowerManager
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.NapCancelEvent
import com.solnevik.sleep.beans.event.NapDoneEvent
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.widgets.NapLayout
import com.solnevik.sleep.widgets.SuYuanTextView
import extensions.click
import extensions.toast
import extensions.visible
import databinding.FragmentNapBinding
import events.safeRegister
import extensions.show
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spans.SpanTextBuilder
import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.pages.sleep.SleepFragment
import support.NapCountDownTimer
import app.alarm.DateUtils

class NapFragment : BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {
    companion object {
        /**
         * Gate for onNapDoneEvent. It is cleared before the done view is shown, so a second done
         * event that arrives while it is false does nothing.
         */
        var napping = AtomicBoolean(false)

        /**
         * Passed to showNapDoneView when a nap finishes; onDestroy sets it back to 0.
         */
        var napTime: Long = 0L

        var napText: String = ""

    }

    //定时器推送文案
    private var countDownTimer: NapCountDownTimer? = null


    override fun initViews() {
        (binding as FragmentNapBinding).btnNap.click {
            TrackHelper.track("ClickRest")
            val manager = App.getApp().getSystemService("power") as PowerManager
            // The nap setup opens directly only if both checks pass. Otherwise it opens only
            // through the permission dialog's onConfirm callback.
            if (manager.isIgnoringBatteryOptimizations(App.instance!!.packageName) && PermissionHelper.isNotificationEnabled()) {
                showNapSetup()
            } else {
                val dialog = AlarmClockPermissionDialog()
                dialog.show(parentFragmentManager, "AlarmClockPermissionDialog")
                dialog.onConfirm = {
                    showNapSetup()
                }
            }
        }
    }

    override fun initData() {
        // Registration is what lets the @Subscribe methods below receive nap cancel and done
        // events.
        EventBus.getDefault().safeRegister(this)
        TrackHelper.track("ShowRest")
    }

    override fun setupListeners() {

    }


    /**
     * Builds the binding by hand. The id variable follows each lookup so the exception names the
     * first missing view. For example, if btn_nap is found but nap_layout is not, the message
     * names nap_layout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_nap, container, false)
        var id = R.id.btn_nap
        val btnNap = ViewBindings.findChildViewById<SuYuanTextView>(view, R.id.btn_nap)
        if (btnNap != null) {
            id = R.id.nap_layout
            val napLayout = ViewBindings.findChildViewById<NapLayout>(view, R.id.nap_layout)
            if (napLayout != null) {
                id = R.id.tv_cat_tips
                val tvCatTips = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cat_tips)
                if (tvCatTips != null) {
                    return FragmentNapBinding(view as ConstraintLayout, btnNap, napLayout, tvCatTips)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun postNapEnd() {
        // The current timestamp is sent as the nap's end time.
        val napEndBody = NapEndBody(DateUtils.getNowTimestamp())
        launchWithLoadingFragment(this, null) {
            val apiResult = withContext(Dispatchers.IO) {
                ApiHelper.getNapApi().stopSmallSleep(napEndBody)
            }
            // On failure the server message is toasted, and no dialog or sleep target refresh
            // happens.
            if (apiResult.isFailure) {
                apiResult.msg.toast()
                return@launchWithLoadingFragment
            }
            val napResult = apiResult.data!!
            // A status of -1 takes the else branch, which toasts that no nap is in progress.
            if (napResult.status != -1) {
                // Starts its own coroutine and is not awaited, so the result dialog can appear
                // before the target is updated.
                getSleepTarget()
                val dialog = NapEndDialog.newInstance(napResult)
                dialog.show(parentFragmentManager)
                dialog.onDismiss = {
                    napResult.guestListNum?.let {
                        // A null guest count leaves the lodger view unchanged. A count above 0
                        // shows it with a tip, and 0 or less hides it.
                        if (it > 0) {
                            val act = (activity as? MainActivity)
                            act?.setLodgerVisible(true)
                            // The tip is built from three pieces, and only the count is bold, 1.5
                            // times larger and a different color. For example, 3 guests puts a
                            // large "3" between the two fixed sentences.
                            val spanText = SpanTextBuilder()
                            spanText.appendSpan("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#6D574B")))
                            spanText.appendSpans(
                                "$it",
                                StyleSpan(Typeface.BOLD),
                                RelativeSizeSpan(1.5f),
                                ForegroundColorSpan(Color.parseColor("#9199DF"))
                            )
                            spanText.appendSpan("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#6D574B")))

                            if (spanText.isNotEmpty()) {
                                (binding as FragmentNapBinding).tvCatTips.visible()

                                (binding as FragmentNapBinding).tvCatTips.text = spanText
                                //定时器推送文案
                                countDownTimer?.cancel()
                                // The old timer is cancelled first, so only one timer per fragment
                                // runs. The timer receives this fragment, which is why onDestroy
                                // cancels it.
                                countDownTimer = NapCountDownTimer(this@NapFragment)
                                countDownTimer?.start()
                            }

                        } else {
                            (activity as? MainActivity)?.setLodgerVisible(false)
                        }
                    }
                }
            } else {
                "没有正在进行的小憩".toast()
            }
        }
    }

    // Refreshes the sleep target kept on MainActivity
    private fun getSleepTarget(onSuccess: (() -> Unit)? = null) {
        // Tied to lifecycleScope, so the request is cancelled with the fragment.
        // SleepFragment.NetErrorHandler receives uncaught exceptions.
        lifecycleScope.launch(SleepFragment.NetErrorHandler(), CoroutineStart.DEFAULT) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getTargetApi().getSleepTarget()
            }
            if (result.isFailure) {
                result.msg.toast()
                return@launch
            }
            // Success is assumed to carry data. The target is stored on MainActivity's companion
            // for other screens to read.
            MainActivity.target = result.data!!
            onSuccess?.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapCancelEvent(event: NapCancelEvent) {
        (binding as FragmentNapBinding).napLayout.setNap(false)
        // Cancellation does not check napping; it always reports the end to the server.
        postNapEnd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapDoneEvent(event: NapDoneEvent) {
        // Ignores done events unless a nap is marked as running.
        if(!napping.get()){
            return
        }

        WindowHelper.apply {
            // Called through WindowHelper.apply, so these calls resolve to WindowHelper members.
            showWrapSleepView()
            (binding as FragmentNapBinding).napLayout.setNap(false)
            napping.set(false)
            // The end is reported only from the done view's callback, not at the moment the nap
            // finishes.
            showNapDoneView(napTime) {
                postNapEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // napTime is static, so it is reset here to keep a later instance from reading it.
        napTime = 0L
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun showNapSetup() {
        // Without the overlay permission, the permission dialog opens and its confirm callback
        // re-enters this method to check again.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            val dialog = PermissionDialog()
            dialog.onSureListener = {
                showNapSetup()
            }
            dialog.show(parentFragmentManager)
            return
        }
        val dialog = SetNapTimeDialog()
        // The nap layout is switched on only when the dialog reports that the nap has started.
        dialog.onNapStart = {
            TrackHelper.track("StartRest")
            (binding as FragmentNapBinding).napLayout.setNap(true)
        }
        dialog.show(parentFragmentManager)
    }
}

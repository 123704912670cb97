package com.solnevik.sleep.pages.sleep

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.guide.GuideStep
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import spans.SpanTextBuilder
import app.util.showToast

class SleepFragment : BaseFragment<FragmentSleepBinding>() {

    /**
     * Passes any uncaught coroutine exception to NetHelper.handleError; as a context element it
     * can be added to the context a coroutine is launched with.
     */
    class NetErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetHelper.handleError(exception, true)
        }
    }

    // Runs the given callback once the popup has been dismissed.
    class PopupDismissListener(private val onDismissed: () -> Unit) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            onDismissed.invoke()
        }
    }



    /**
     * The request runs on the IO dispatcher, and the result returns to the caller's context.
     */
    private suspend fun getTargetResult() = withContext(Dispatchers.IO) {
        ApiHelper.sleepApi.getSleepTarget()
    }



    private suspend fun getDreamBall() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.sleepApi.getSleepStorageData()
        }

        // On failure the previous dreamBall is kept and nothing is refreshed.
        if (result.isFailure) {
            return
        }

        dreamBall = result.data
        refreshDreamBall()
    }

    private suspend fun completeOneGuide(step: GuideStep) {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.guideApi.completeOneGuide()
        }
        // On failure only the message is shown and the guide step is not shown.
        if (result.isFailure) {
            result.msg.showToast()
            return
        }

        val data = result.data!!
        // An error or an empty reward shows the guide step at once. With a reward, the step is
        // handed to the dialog's dismiss listener instead.
        if (data.isError) {
            pGuide.showStep(step)
            return
        }
        val reward = data.reward
        if (reward.isNullOrEmpty()) {
            pGuide.showStep(step)
            return
        }

        TrackHelper.track("GetNoviceRewards")

        GuideTargetEndDialog(requireActivity()).apply {
            updateRewards(data)
            setOnDismissListener(SleepRewardDismissListener(data, this@SleepFragment, step))
        }.show()
    }



    private suspend fun getLodgerNum() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.getIndexData()
        }
        // Any null along this chain returns without touching the tip, so its visibility stays as
        // it was.
        if (result.isFailure || result.data == null || result.data!!.guestListNum == null) {
            return
        }
        val num = result.data!!.guestListNum!!
        // Zero or a negative count hides the tip.
        if (num > 0) {
            mainActivity?.setLodgerTipVisible(true)
            showCatTip(SpanTextBuilder().apply {
                c("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#6D574B")))
                d(
                    num.toString(),
                    StyleSpan(Typeface.BOLD),
                    RelativeSizeSpan(1.5F),
                    ForegroundColorSpan(Color.parseColor("#9199DF"))
                )
                c("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#6D574B")))
            })
        } else {
            mainActivity?.setLodgerTipVisible(false)
        }
    }

}

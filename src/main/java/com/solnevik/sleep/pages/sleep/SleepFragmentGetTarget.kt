/*
 * Loads the sleep target on the IO dispatcher and publishes it on MainActivity. It then starts the
 * widget service and fills the page's start time, end time, day count and alarm labels, and
 * restarts the refresh timer and leave-card tips. After that it restores the current user and, if
 * either guide may still show, builds linked guide steps whose listeners hold the next step, then
 * shows the fitting first step.
 */
package com.solnevik.sleep.pages.sleep

import android.content.Intent
import app.alarm.UserSession
import app.util.toast
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.services.WidgetService
import com.solnevik.sleep.widgets.guide.GuideStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

suspend fun SleepFragment.getTarget(
    onSuccess: (() -> Unit)? = null
) {
    val result =
        withContext(Dispatchers.IO) { getTargetResult() }
    // On failure the server message is toasted and nothing below runs, so MainActivity keeps its
    // previous target.
    if (result.isFailure()) {
        toast(result.msg)
        return
    }
    val targetResult = result.data!!
    // Stored before onSuccess runs, so the callback and other pages read the new target.
    MainActivity.targetResult = targetResult
    val context = App.contextHolder.getAppContext()
    // Any Throwable from starting the service is swallowed, so the labels and guides are still
    // updated.
    try {
        context.startService(Intent(context, WidgetService::class.java))
    } catch (e: Throwable) {
        // Failures to start the widget service are ignored
    }
    onSuccess?.invoke()
    val result1 = result.data!!
    binding.run {
        tvStartTime.text = result1.startTime
        tvEndTime.text = result1.endTime
        // The %s format turns the day count into text whatever its type.
        tvGoalsNumber.text = String.format("%s", result1.sleepDays)
        if (result1.isOpenClock == true) {
            tvOpenAlert.text = "闹钟已打开"
        } else {
            tvOpenAlert.text = "闹钟未打开"
        }
    }
    startRefreshTimer()
    updateLeaveCardTips()

    // Use the cached user, or restore it from the stored JSON
    var currentUser = UserSession.cachedUser
    // Same fallback as the button visibility action: the stored "user" JSON is decoded and cached
    // when no cached user exists.
    if (currentUser == null) {
        val userJson = KVConfig.preferences().getString("user", "")
        if (!userJson.isNullOrEmpty()) {
            currentUser = NetHelper.KTJson.decodeFromString<User>(userJson)
            UserSession.cachedUser = currentUser
        }
    }

    currentUser?.let { user ->
        // 检查是否需要显示新手引导
        if (user.canShowGuideOne() || user.canShowGuideTwo()) {
            val step4 = GuideStep().apply {
                listener = Step4GuideViewAction(this@getTarget)
            }
            mainActivity?.binding?.ivDream?.let { ivDream ->
                ivDream.post { Step4ImageAction(step4)(ivDream) }
            }
            step4.addExtraWithGravity(R.layout.item_guide4, 0)
            step4.addExtra(R.layout.item_guide5)
            val stepThree = GuideStep().apply {
                listener = Step3GuideViewAction(this@getTarget, result1, step4)
            }
            stepThree.setAnchor(binding.btnState, R.layout.item_guide3)
            stepThree.addExtraWithGravity(R.layout.item_skip_guide, 3)
            stepThree.addExtraWithGravity(R.layout.item_guide2, 0)
            // Only guide two is pending, so the chain starts at step four and skips step three.
            if (!user.canShowGuideOne() && user.canShowGuideTwo()) {
                pGuide.show(step4)
            } else {
                // When guideEnabled is set the chain starts at step three; otherwise it starts at
                // the new-user step, whose listener holds step one.
                if (guideEnabled.get()) {
                    pGuide.show(stepThree)
                } else {
                    val stepOne = GuideStep().apply {
                        listener = GuideStep2ViewBinder(this@getTarget)
                    }
                    stepOne.setAnchor(binding.viewSetTime, null)
                    stepOne.addExtraWithGravity(R.layout.item_guide1, 0)
                    val stepNew = GuideStep().apply {
                        listener = GuideStep1ViewBinder(this@getTarget, stepOne)
                    }
                    stepNew.addExtra(R.layout.item_guide_start)
                    // 显示引导页
                    TrackHelper.onEvent("ShowNewGameCourse")
                    // Posting defers showing the guide to a later main-thread pass instead of
                    // showing it at once.
                    binding.content.post(Runnable
                    {
                        pGuide.show(stepNew)
                    })
                }
            }
        }
        Unit
    }
}

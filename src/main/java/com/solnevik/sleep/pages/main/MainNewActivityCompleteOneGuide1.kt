/*
 * Completes one guide step on the server, then either shows a reward dialog or dismisses guide
 * step4 directly.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.guide.GuideStep
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainNewActivityCompleteOneGuide1(
    private val activity: MainNewActivity,
    private val step4: GuideStep
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.guideApi.completeOneGuide()
        }
        // Loading is dismissed before the failure check, so it closes on every outcome, including
        // the toast path.
        activity.dismissLoading()
        if (result.isFailure) {
            showToast(result.msg)
            return
        }
        // Throws if a successful result carries null data.
        val it = result.data!!
        // A null isError counts as no error.
        if (it.isError != true) {
            if (!it.reward.isNullOrEmpty()) {
                TrackHelper.track("GetNoviceRewards")
                GuideTargetEndDialog(activity.context).apply {
                    it.reward.forEach { reward ->
                        reward.showType = 2
                    }
                    updateRewards(it)
                    // Every reward gets showType 2 before updateRewards; the dismiss listener
                    // receives the response, the activity and step4.
                    setOnDismissListener(GuideDismissListener(it, activity, step4))
                    show()
                }
            } else {
                activity.pGuide.dismiss(step4)
            }
        } else {
            activity.pGuide.dismiss(step4)
        }
    }
}

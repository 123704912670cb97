package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

private class EstimatePopLambda(
    private val pop: EstimateRewardPop,
    private val activity: MainNewActivity
) : () -> Unit {
    override fun invoke() {
        // Shown anchored to the reward box, so the pop appears at that view.
        pop.showPopupWindow(activity.binding.ivRewardBox)
    }

}

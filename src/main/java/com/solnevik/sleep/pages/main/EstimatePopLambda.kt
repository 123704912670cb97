package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

private class EstimatePopLambda(
    private val pop: EstimateRewardPop,
    private val activity: MainNewActivity
) : () -> Unit {
    override fun invoke() {
        // Shown anchored to estimateAnchor, so the pop appears at that view.
        pop.showAt(activity.binding.estimateAnchor)
    }

}

package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

internal class EstimatePopUpdate(
    private val pop: EstimateRewardPop,
    private val activity: MainNew2Activity
) : Function0<Unit> {
    override fun invoke() {
        // Links pop to binding.ivRewardBox, so the binding must exist when this runs.
        pop.linkTo(activity.binding.ivRewardBox)
    }
}

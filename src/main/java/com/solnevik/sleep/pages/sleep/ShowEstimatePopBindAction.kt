/*
 * Action that calls showPopupWindow on the held EstimateRewardPop with the fragment binding's
 * estimateView.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

class ShowEstimatePopBindAction(private val pop: EstimateRewardPop,private val fragment:SleepFragment) : () -> Unit {
    override fun invoke() {

       pop.showPopupWindow(fragment.binding.estimateView)
    }
}

/*
 * Adds received cat food to the hall's cat animation view when that view exists, then refreshes
 * cat info in a coroutine launched with false.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity

internal class CatFoodCallback(private val activity: DreamHostelActivity) :
    (GuardDataResult.CatFood) -> Unit {

    override fun invoke(food: GuardDataResult.CatFood) {
        activity.binding.hallView.catAnimView?.apply {
            addCatFood(food)
        }
        activity.launchWithLoadingActivity(false) {
            activity.updateCatInfo()
        }
    }
}

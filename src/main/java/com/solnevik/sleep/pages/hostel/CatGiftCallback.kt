/*
 * Adds a received gift to the hall's cat animation view if it is present, then refreshes cat info
 * in a coroutine launched with false.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity

internal class CatGiftCallback(private val activity: DreamHostelActivity) :
    (GuardDataResult.Gift) -> Unit {

    override fun invoke(gift: GuardDataResult.Gift) {
        activity.binding.hallView.catAnimView?.apply {
            addGift(gift)
        }
        activity.launchWithLoadingActivity(false) {
            activity.updateCatInfo()
        }
    }
}

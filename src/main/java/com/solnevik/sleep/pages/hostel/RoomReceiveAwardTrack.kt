/*
 * Builds a tracking callback for a single claim that reports the award name, the reward count and
 * the TIP and GOLD amounts.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.helpers.ThinkingHelper

/**
 * Only the first matching entry counts, so TIP nums 3 and 5 report 3, and a missing entry reports
 * 0.
 */
internal fun RoomFragment.trackReceiveAward(data: GuestAwardResult): (ThinkingHelper) -> Unit = { helper ->
    val awardName = data.name ?: ""
    val rewards = data.reward.orEmpty()
    val tipNum = rewards.firstOrNull { it.id == "TIP" }?.num ?: 0
    val goldNum = rewards.firstOrNull { it.id == "GOLD" }?.num ?: 0
    helper.trackGuestAward("收取", awardName, tipNum, goldNum, rewards.size)
}

/*
 * Builds a tracking callback for a batch claim that reports the award name, or an empty string,
 * the summed TIP and GOLD amounts, and the reward count.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.helpers.ThinkingHelper

/**
 * Every matching entry is summed, so TIP nums 3 and 5 give 8, and no entries give 0.
 */
internal fun RoomFragment.trackReceiveAll(data: GuestAwardResult): (ThinkingHelper) -> Unit = { helper ->
    val awardName = data.name ?: ""
    val rewards = data.reward.orEmpty()
    val totalTip = rewards.filter { it.id == "TIP" }.sumOf { it.num }
    val totalGold = rewards.filter { it.id == "GOLD" }.sumOf { it.num }
    helper.trackGuestAward("收取全部", awardName, totalTip, totalGold, rewards.size)
}

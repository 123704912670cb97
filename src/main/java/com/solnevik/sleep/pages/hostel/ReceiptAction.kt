/*
 * Claims all of a guest's rewards in one receiveAll request, then plays the combined rewards and
 * refreshes the room. The rewards already held in guestAwardResult are put in front of the
 * response's rewards, so the animation and the buff flow see both.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.widgets.hostel.LodgerView
import app.util.ViewUtils

class ReceiptAction(
    private val fragment: RoomFragment,
    private val guestAwardResult: GuestAwardResult,
    private val lodgerView: LodgerView,
) : () -> Unit {
    override fun invoke() {
        // Runs with the receiveAll result. For example, held rewards [A] and response rewards [B,
        // C] give [A, B, C]. The room reloads 700 ms later.
        val coroutineSuccess: (t: GuestAwardResult) -> Unit = { t ->
            val reward: MutableList<RewardResult.Reward> =
                (t.reward ?: emptyList()).toMutableList()
            reward.addAll(0, guestAwardResult.reward ?: emptyList())
            // 播放奖励动画
            fragment.playRewardAnimation(reward, lodgerView)
            // 走buff流程
            fragment.roomActivity?.showRewards(reward)
            // 刷新房间
            fragment.binding.roomView.postDelayed({ fragment.loadDataIfNeeded() }, 700)
        }

        val roomId = fragment.roomId
        // Without a room id no request body can be built, so a toast is shown and nothing is sent.
        if (roomId == null) {
            ViewUtils.toast("roomId is null")
            return
        }
        val roomIdBody = RoomIdBody(roomId)

        fragment.launchWithLoadingFragment(null) {
            fragment.receiveAll(
                block = coroutineSuccess,
                body = roomIdBody
            )
        }
    }
}

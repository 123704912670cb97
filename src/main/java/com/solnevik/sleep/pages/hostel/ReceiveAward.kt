/*
 * Suspend extension on RoomFragment that claims one queued guest award. The request runs on the IO
 * dispatcher, and a failure shows the server message. On success, a receipt dialog is shown if the
 * activity is alive. Dismissing it plays the reward animation, runs the buff flow and reloads the
 * room after 700 ms, and its receive-all action is a ReceiptAction. The hostel refresh event and
 * tracking run even when the dialog is skipped.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.hostel.dialogs.ReceiptDialog
import com.solnevik.sleep.widgets.hostel.LodgerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.util.ViewUtils

suspend fun RoomFragment.receiveAward(lodgerView: LodgerView, queueIdBody: QueueIdBody) {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getLodgerApi().receiveGuestAward(queueIdBody)
    }

    // 请求失败时提示
    if (result.isFailure()) {
        ViewUtils.toast(result.msg)
        return
    }

    // A success without data returns here, before the dialog, the refresh event and tracking.
    val guestAwardResult = result.data ?: return

    // 确保 Activity 存活
    if (activity != null && activity?.isFinishing != true) {
        val dialog = ReceiptDialog(requireActivity())
        dialog.show()
        dialog.setOnDismissListener {
            // 播放奖励动画
            playRewardAnimation(guestAwardResult.reward ?: emptyList(), lodgerView)
            // 走buff流程
            roomActivity?.showRewards(guestAwardResult.reward ?: emptyList())
            // 刷新房间
            binding.roomView.postDelayed({ loadDataIfNeeded() }, 700)
        }
        dialog.onReceiveAll = ReceiptAction(this@receiveAward, guestAwardResult, lodgerView)
        dialog.setData(guestAwardResult, roomResult?.name.orEmpty())
    }

    // 通知刷新旅馆
    EventBus.getDefault().post(UpdateHostelEvent())

    ThinkingHelper.trackWithTry(trackReceiveAward(guestAwardResult))
}

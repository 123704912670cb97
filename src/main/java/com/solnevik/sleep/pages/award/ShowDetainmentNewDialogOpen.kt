/*
 * Opens the red envelope. The click handler requests the opening, then swaps the dialog's animated
 * open button for the coupon amount and starts a countdown. The request runs with a loading
 * indicator. On success it stores the result, marks the popover opened, updates the buy button and
 * refreshes the user. When the countdown callback fires, the activity checks the popover again
 * against the dialog.
 */
package com.solnevik.sleep.pages.award

import app.binding.DialogDetainmentNewBinding
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.hide
import extensions.show
import extensions.toast
internal fun DonateActivity.openRetentionPopover(data: RetentionPopoverResult) {
    launchWithLoadingActivity {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.awardApi.openRetentionPopover(NullBody())
        }

        // On failure the popover stays unopened and the buy button is not updated.
        if (result.respIsFail()) {
            toast(result.msg)
            return@launchWithLoadingActivity
        }

        openRetentionResult = result
        data.isOpen = true
        updateBuyButton()
        Repo.refreshUser {}
    }
}

internal data class ShowDetainmentNewDialogOpen(
    val donateActivity: DonateActivity,
    val data:RetentionPopoverResult,
    val dialog:DetainmentNewDialog
):(()->Unit){
    override fun invoke() {
        TrackHelper.onEvent("RE.RedEnvelopesOpen.Click")
        // 打开优惠券
        donateActivity.openRetentionPopover(data)
        val callback = ShowDetainmentNewDialogOpenEnd(donateActivity, dialog, data)
        // 停止打开按钮动画并显示红包信息
        val binding: DialogDetainmentNewBinding = dialog.binding
        // The listener is detached before the animation is cleared, so stopping the animation
        // cannot run it.
        binding.ivOpen.animation?.setAnimationListener(null)
        binding.ivOpen.clearAnimation()
        binding.ivOpen.hide()
        binding.ivTip.show()
        binding.tvTipDesc.show()
        binding.tvTipDesc.text = "您的现金优惠券金额："
        binding.tvPrice.show()
        binding.tvPriceTag.show()
        dialog.startCountdown(callback)
        ThinkingHelper.trackEvent("抵扣红包开", null)
    }
}

internal data class ShowDetainmentNewDialogOpenEnd(
    val donateActivity: DonateActivity,
    val dialog:DetainmentNewDialog,
    val data:RetentionPopoverResult
):(()->Unit){
    override fun invoke() {
        donateActivity.checkRetentionPopover(dialog, data)
    }
}

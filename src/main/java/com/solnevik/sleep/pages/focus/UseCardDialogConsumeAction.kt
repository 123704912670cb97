/*
 * Acts as a callback that ends the other focus using the card count and card type 1, then clears
 * the activity's cardDialog reference.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.FocusCardInfoResult

/**
 * 使用专注卡弹窗回调
 */
class UseCardDialogConsumeAction(
    private val activity: FocusModeActivity,
    private val data: FocusCardInfoResult
) : () -> Unit {

    override fun invoke() {
        activity.endOtherFocus(cardNum = data.itemData.num, focusCardType = 1)
        activity.cardDialog = null
    }

}

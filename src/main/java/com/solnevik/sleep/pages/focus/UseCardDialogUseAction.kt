/*
 * Acts as a callback that passes 1 and the card count to endOtherFocus by position, then clears
 * the activity's cardDialog reference.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.FocusCardInfoResult

/**
 * 使用专注卡弹窗回调
 */
class UseCardDialogUseAction(
    private val activity: FocusModeActivity,
    private val data: FocusCardInfoResult
) : () -> Unit {

    override fun invoke() {
        activity.endOtherFocus(1, data.itemData.num)
        activity.cardDialog = null
    }

}

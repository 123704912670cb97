/*
 * Saves the hall decoration off the main thread. If the result lists items still to buy, it opens
 * the cashier dialog for them. Otherwise it stores the current decoration as JSON and toggles
 * decor mode.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * 保存大厅装修
 */
internal suspend fun DreamHostelActivity.saveHallDecor(saveBody: BuyDressUpBody) {
    val result = withContext(Dispatchers.IO) { saveHallDecorResult(saveBody) }
    if (result.isFailure) {
        ViewUtils.showToast(result.msg)
        return
    }
    // Assumes that a result which did not fail always carries data.
    val buyResult = result.data!!
    if (buyResult.hasBuy()) {
        val buyIds = buyResult.ids ?: emptyList()
        val dialog = CashierDeskDialog(
            this,
            source = "大厅装修",
        )
        dialog.show()
        val items = clothesResult?.typeData ?: emptyList()
        // Offers only the decoration details whose id appears in the returned buy list.
        val data = items.flatMap { it.detailsData ?: emptyList() }.filter { buyIds.contains(it.id) }
        dialog.setOnSaveClick(CashierDeskSaveCallback(this, dialog))
        dialog.setItems(data)
    } else {
        clothesJson = clothesResult?.toJson()
        ViewUtils.showToast("保存成功")
        toggleDecorMode()
    }
}

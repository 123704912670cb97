/*
 * Turns a save click in the cashier dialog into one buy-and-save request. The ids to buy come in,
 * and the ids of every applied item are added. The request runs under a loading coroutine and
 * reports success or failure to analytics.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.pages.dressup.CashierDeskDialog

internal class CashierDeskSaveCallback(
    private val activity: DreamHostelActivity,
    private val dialog: CashierDeskDialog
) : (List<Int>) -> Unit {
    /**
     * Same literal as the source that saveHallDecor passes to CashierDeskDialog.
     */
    private val type = "大厅装修"

    override fun invoke(buyIds: List<Int>) {
        val items = activity.clothesResult?.typeData ?: emptyList()
        // Keeps only items with isUse set, across all types. For example, types holding [1 in use,
        // 2] and [3 in use] give saveIds [1, 3]. A null clothesResult gives an empty list.
        val data = items.flatMap { it.detailsData ?: emptyList() }.filter { it.isUse }
        val saveIds = data.map { it.id }
        // These are read before the launch, so both outcome lambdas report the same snapshot of
        // the dialog.
        val buyItems = dialog.buildBuyItems()
        val coinTotal = dialog.coinTotal
        val maoTotal = dialog.maoTotal
        val hasVip = dialog.hasVip
        val body = BuyDressUpBody(buyIds, saveIds)
        activity.launchWithLoadingActivity {
            activity.buyAndSave(
                onFail = {
                    ThinkingHelper.checkCounter(
                        "购买失败",
                        type,
                        coinTotal,
                        maoTotal,
                        null,
                        hasVip,
                        buyItems
                    )
                },
                onSuccess = {
                    ThinkingHelper.checkCounter(
                        "购买成功",
                        type,
                        coinTotal,
                        maoTotal,
                        null,
                        hasVip,
                        buyItems
                    )
                },
                body = body
            )
        }
        // Sent right after the launch, before the request completes, so it fires whatever the
        // outcome.
        TrackHelper.track("IN.AvatarBuy.Save")
    }
}

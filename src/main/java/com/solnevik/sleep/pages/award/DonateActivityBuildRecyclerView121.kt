/*
 * Handles choosing a donate option: stores its id as the selected one, rebuilds the reward list
 * for that position, then refreshes the buy button.
 */
package com.solnevik.sleep.pages.award

import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.beans.resp.DonateDataResult

internal class DonateActivityBuildRecyclerView121(
    private val activity: DonateActivity,
    private val rvDonateList: RecyclerView,
) : Function2<DonateDataResult.DonateData, Int, Unit> {

    override fun invoke(data: DonateDataResult.DonateData, position: Int) {
        activity.selectedDonateId = data.id
        activity.bindRewardList(rvDonateList, position)
        activity.updateBuyButton()
    }
}

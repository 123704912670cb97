/*
 * Handles a donate item being checked: calls the outer callback first, then makes the picked item
 * the only one flagged default.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DonateDataResult

internal class DonateActivityBuildDonateRv21(
    private val onChecked: (DonateDataResult.DonateData, Int) -> Unit,
    private val items: List<DonateDataResult.DonateData>,
    private val adapter: MultiTypeAdapter,
) : Function2<DonateDataResult.DonateData, Int, Unit> {
    override fun invoke(data: DonateDataResult.DonateData, index: Int) {
        onChecked.invoke(data, index)
        items.forEach {
            it.isDefault = false
        }
        data.isDefault = true
        // Redraws the whole list so every row picks up its new flag.
        adapter.notifyDataSetChanged()
    }
}

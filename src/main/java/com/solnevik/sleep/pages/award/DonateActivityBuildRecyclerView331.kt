/*
 * Forwards a daily award row tap to the activity's shared click handler, with this list's event
 * name.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DonateDataResult

internal class DonateActivityBuildRecyclerView331(
    private val activity: DonateActivity,
    private val adapter: MultiTypeAdapter,
) : Function2<DonateDataResult.DonateDailyData, Int, Unit> {
    override fun invoke(data: DonateDataResult.DonateDailyData, position: Int) {
        activity.everyDayAwardItemClick(adapter, data, position, "R_ReceiveGift")
    }
}

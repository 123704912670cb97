/*
 * Claims one daily donate reward. The request runs on the IO dispatcher inside the activity's
 * lifecycle scope. Only on success is the item marked received, its row redrawn and the repository
 * target refreshed.
 */
package com.solnevik.sleep.pages.award

import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.nets.Repo
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import extensions.showToast
/**
 * 领取每日奖励
 */
fun DonateActivity.everyDayAwardItemClick(item: DonateDataResult.DonateDailyData, adapter: MultiTypeAdapter, position: Int, body: LongIdBody) {
    // The coroutine is cancelled when the activity's lifecycle is destroyed, so no row update
    // follows a finished screen.
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            everyDayAwardItemClickResult(body)
        }
        if (result.respIsFail()) {
            showToast(result.msg)
            return@launch
        }
        // The item is changed in place and then only its position is notified, so just that row is
        // rebound.
        item.isReceive = true
        adapter.notifyItemChanged(position)
        Repo.instance.updateTarget()
    }
}

/*
 * Fetches the retention popover on the IO dispatcher and stores its data on the activity; a failed
 * request leaves the field untouched.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DonateActivity.getRetentionPopover() {
    val result = withContext(Dispatchers.IO)  {
        ApiHelper.awardApi.getRetentionPopover()
    }

    if (result.isFailure())
        return

    retentionPopover = result.data
}

/*
 * Loads privilege data off the main thread, then either toasts the failure message or stores the
 * data and rebuilds the list.
 */
package com.solnevik.sleep.pages.award

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.toast
internal suspend fun DonateActivity.getPrivilegeData() {
    val result = withContext(Dispatchers.IO) {
        getPrivilegeDataResult()
    }

    if (result.isFailure()) {
        toast(result.msg)
    } else {
        privilegeDataResult = result.data!!
        buildRecyclerView()
    }
}

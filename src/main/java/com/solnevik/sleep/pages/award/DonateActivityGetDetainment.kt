/*
 * Requests the detainment data on the IO dispatcher within the activity's lifecycle scope. A
 * failed response ends the coroutine quietly, and no toast is shown.
 */
package com.solnevik.sleep.pages.award

import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DonateActivity.getDetainment() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            getDetainmentResult()
        }
        if (result.isFailure()) {
            return@launch
        }
        val d = result.data as DetainmentDataResult
    }
}

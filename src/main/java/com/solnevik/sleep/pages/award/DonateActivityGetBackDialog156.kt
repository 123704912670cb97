/*
 * Loads the retention dialog data on the IO dispatcher and stores it in backDialogResult. A failed
 * response toasts its message and leaves the earlier value as it was.
 */
package com.solnevik.sleep.pages.award

import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.beans.resp.BackDialog156Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import extensions.showToast
fun DonateActivity.getBackDialog156() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            getBackDialog156Result()
        }
        if (result.isFailure()) {
            showToast(result.msg)
            return@launch
        }
        backDialogResult = result.data as BackDialog156Result
    }
}

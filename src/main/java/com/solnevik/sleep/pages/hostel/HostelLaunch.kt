package com.solnevik.sleep.pages.hostel

import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the hall's lifecycle scope without a loading dialog; an exception ends it and is
 * shown as a toast, as the other launchers do.
 */
internal fun DreamHostelActivity.launchWithCatch(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetHelper.handleError(e, true)
        }
    }

package com.solnevik.sleep.ktx

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in the activity's lifecycle scope, with the loading dialog shown
 * while it runs (unless showLoading or showProgress is false). An exception ends it: it is shown as
 * a toast (unless showToast is false), then handed to onError and onFail. The loading dialog
 * cannot be cancelled by the user, whatever canCancel says.
 */
fun Activity.launchWithLoadingActivity(
    showLoading: Boolean = true,
    canCancel: Boolean = true,
    showProgress: Boolean = showLoading,
    showToast: Boolean = true,
    onError: ((Throwable) -> Unit)? = null,
    onFail: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val loadingHost = if (showProgress) this as? BaseActivity else null
    val scope = (this as? LifecycleOwner)?.lifecycleScope ?: MainScope()
    return scope.launch {
        loadingHost?.showLoading()
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetHelper.handleError(e, showToast)
            onError?.invoke(e)
            onFail?.invoke(e)
        } finally {
            loadingHost?.dismissLoading()
        }
    }
}

fun launchWithLoadingActivity(
    activity: Activity,
    block: suspend CoroutineScope.() -> Unit
) = activity.launchWithLoadingActivity(block = block)

/** The same, with [cancelBlock] run when the job is cancelled (for example, the page closes). */
fun launchWithLoadingActivity(
    activity: Activity,
    cancelable: Boolean,
    cancelBlock: () -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = activity.launchWithLoadingActivity(canCancel = cancelable, block = block).also { job ->
    job.invokeOnCompletion { if (it is CancellationException) cancelBlock() }
}

fun launchWithLoadingActivity(
    activity: Activity,
    showLoading: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
) = activity.launchWithLoadingActivity(showLoading, block = block)

/**
 * The same for a fragment: it runs in the fragment's scope, with its activity's loading dialog; a
 * dialog's runs in its activity's scope, so that what it sent completes after it closes.
 */
fun Fragment.launchWithLoadingFragment(
    onError: ((Throwable) -> Unit)? = null,
    showLoading: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val loadingHost = if (showLoading) activity as? BaseActivity else null
    val scope = if (this is androidx.fragment.app.DialogFragment) requireActivity().lifecycleScope else lifecycleScope
    return scope.launch {
        loadingHost?.showLoading()
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetHelper.handleError(e, true)
            onError?.invoke(e)
        } finally {
            loadingHost?.dismissLoading()
        }
    }
}

fun launchWithLoadingFragment(
    fragment: Fragment,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = fragment.launchWithLoadingFragment(onError, block = block)

// The same launchers under the other names callers use.
fun Activity.launchSafe(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingActivity(showLoading, block = block)

fun Activity.launchWithLoading(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingActivity(showLoading, block = block)

fun Fragment.launchWithLoading(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingFragment(showLoading = showLoading, block = block)

/**
 * Runs block in the fragment's scope without a loading dialog; an exception ends it and is only
 * reported (logged), not shown.
 */
fun Fragment.launchLog(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

/**
 * Runs block on the main thread in the activity's lifecycle scope, without the loading dialog. An
 * exception ends it: it is shown as a toast, then handed to onException.
 */
fun Activity.launch(onException: ((Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job =
    launchWithLoadingActivity(showLoading = false, onError = onException, block = block)
fun Activity.launchRequest(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingActivity(showLoading, block = block)

/** The fragment launcher with a plain failure handler, as the store pages call it. */
fun Fragment.launchWithLoadingFragment(failure: () -> Unit, action: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingFragment(onError = { failure() }, block = action)

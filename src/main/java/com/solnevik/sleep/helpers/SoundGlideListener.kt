/*
 * Bridges one download task's callbacks to two lambdas for a single white-noise item. Every
 * progress event calls onLoading, and completion passes the item and the downloaded file's
 * absolute path to onLoaded. Errors are reported through NetHelper, and the remaining events only
 * log.
 */
package com.solnevik.sleep.helpers

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.nets.NetHelper

class SoundGlideListener(
    private val onLoading: () -> Unit,
    private val onLoaded: (WhiteNoiseResult.DetailsData, path: String) -> Unit,
    private val item: WhiteNoiseResult.DetailsData
) : DownloadListener3() {
    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        LogHelper.debug("progress - $totalLength:$currentOffset")
        // Called on every progress event, not just once, so onLoading must tolerate repeated
        // calls.
        onLoading()
    }

    override fun started(task: DownloadTask) {
        LogHelper.debug("started")
    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
    }

    override fun completed(task: DownloadTask) {
        LogHelper.debug("completed -- ${task.file?.absolutePath}")

        // When the task has no file or the path is empty, onLoaded is not called, so it never
        // receives an empty path.
        if (task.file?.absolutePath.isNullOrEmpty()) return

        onLoaded(item, task.file?.absolutePath!!)
    }

    override fun canceled(task: DownloadTask) {
        LogHelper.debug("canceled")
    }

    override fun error(task: DownloadTask, e: Exception) {
        LogHelper.debug("error")
        NetHelper.showError(e)

    }

    override fun warn(task: DownloadTask) {
        LogHelper.debug("warn")
    }

}

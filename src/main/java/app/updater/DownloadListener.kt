/*
 * Adapts okdownload's listener to callbacks the caller supplies for the update download. Start,
 * completion, failure and the optional progress callback each go to their own lambda, while
 * cancel, connect, retry and warn are only logged, all under one tag.
 */
package app.updater

import android.util.Log
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.DownloadListener3
import java.io.File

/**
 * 版本更新下载回调
 */
class DownloadListener(
        val onProgressCallback: ((Long, Long) -> Unit)?,
        val onStartCallback: () -> Unit,
        val onCompleteCallback: (File) -> Unit,
        val saveFile: File,
        val onFailureCallback: () -> Unit
) : DownloadListener3() {

    override fun completed(task: DownloadTask) {
        Log.d("SolneVikUnifyUpdater", "download completed")
        // The file passed on is saveFile from the constructor, not taken from the task, so it
        // matches the download only if the task writes to that same path.
        onCompleteCallback.invoke(saveFile)
    }

    override fun error(task: DownloadTask, e: Exception) {
        Log.d("SolneVikUnifyUpdater", "download error")
        e.printStackTrace()
        // The failure callback receives no exception; the details reach only the stack trace.
        onFailureCallback.invoke()
    }

    override fun started(task: DownloadTask) {
        Log.d("SolneVikUnifyUpdater", "download started")
        onStartCallback.invoke()
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        Log.d("SolneVikUnifyUpdater", "download progress ---- $totalLength--$currentOffset")
        onProgressCallback?.invoke(currentOffset, totalLength)
    }

    override fun canceled(task: DownloadTask) {
        // A cancel invokes no callback, so a caller waiting for completion or failure hears
        // neither.
        Log.d("SolneVikUnifyUpdater", "download canceled")
    }

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        Log.d("SolneVikUnifyUpdater", "download connected")
    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        Log.d("SolneVikUnifyUpdater", "download retry")
    }

    override fun warn(task: DownloadTask) {
        Log.d("SolneVikUnifyUpdater", "download warn")
    }
}

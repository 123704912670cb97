package app.updater

import android.util.Log
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import u8.c_2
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
) : d9.b_2() {

    override fun p(task: c_2) {
        Log.d("SolneVikUnifyUpdater", "download completed")
        // Always reports the fixed saveFile; task is not read for a path.
        onCompleteCallback.invoke(saveFile)
    }

    override fun q(task: c_2, e: Exception) {
        Log.d("SolneVikUnifyUpdater", "download error")
        e.printStackTrace()
        onFailureCallback.invoke()
    }

    override fun r(task: c_2) {
        Log.d("SolneVikUnifyUpdater", "download started")
        onStartCallback.invoke()
    }

    override fun a(task: c_2, currentOffset: Long, totalLength: Long) {
        Log.d("SolneVikUnifyUpdater", "download progress ---- $totalLength--$currentOffset")
        // Progress is optional; with a null callback it is only logged.
        onProgressCallback?.invoke(currentOffset, totalLength)
    }

    /**
     * Cancel only logs: neither the complete nor the failure callback fires, so callers waiting on
     * one get no signal.
     */
    override fun o(task: c_2) {
        Log.d("SolneVikUnifyUpdater", "download canceled")
    }

    override fun i(task: c_2) {
        Log.d("SolneVikUnifyUpdater", "download connected")
    }

    override fun e(task: c_2, cause: ResumeFailedCause) {
        Log.d("SolneVikUnifyUpdater", "download retry")
    }

    override fun s(task: c_2) {
        Log.d("SolneVikUnifyUpdater", "download warn")
    }
}

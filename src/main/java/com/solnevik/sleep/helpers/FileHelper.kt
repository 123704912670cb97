/*
 * Resolves where the app keeps sound, wallpaper and local audio files, and downloads one file at a
 * time with OkDownload. Each directory property is lazy, so it is computed once, on first read,
 * from the application context held by App, which must be set by then. download moves to the IO
 * dispatcher and runs the task synchronously there. Its listener turns completion into onComplete
 * with the file's absolute path, and either an error or a missing path into onError. Cancellation
 * calls neither.
 */
package com.solnevik.sleep.helpers

import android.os.Environment
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.solnevik.sleep.App
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object FileHelper {

    // 音频文件的存放路径
    val SOUND_DIR: String by lazy {
        "${App.contextHolder.appContext.cacheDir.absolutePath}${File.separator}sound"
    }

    // 壁纸文件的存放目录
    val wallpaperDir: File by lazy {
        // 优先使用外部存储空间，如果不可用，则使用内部存储空间
        App.contextHolder.appContext.getExternalFilesDir("wallpaper") ?: File(App.contextHolder.appContext.filesDir, "wallpaper")
    }

    // 本地音频的路径
    val LOCAL_SOUND_PATH: String by lazy {
        // If external storage is unavailable this falls back to the root of the internal files
        // directory, with no subfolder, unlike wallpaperDir, which adds "wallpaper".
        App.contextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath
            ?: App.contextHolder.appContext.filesDir.absolutePath
    }

    fun getLocalSoundPath(): String = LOCAL_SOUND_PATH

    /**
     * Without the JvmName the property's getter would compile to getLocalSoundPath(), which would
     * clash on the JVM with the function above; both return the same cached value.
     */
    @get:JvmName("localSoundPathValue") val localSoundPath: String get() = LOCAL_SOUND_PATH

    /**
     * Suspends until task.execute returns, so the caller resumes only after the task has finished,
     * failed or been skipped. The callbacks may run on a thread other than the caller's.
     */
    suspend fun download(
        url: String,
        dir: String,
        name: String,
        onError: () -> Unit,
        onComplete: (String) -> Unit
    ) {
        val onLoading: () -> Unit = {}
        // 文件准备下载
        withContext(Dispatchers.IO) {
            val builder = DownloadTask.Builder(url, dir, name)
            // Asks OkDownload to report progress at most every 1 ms.
            builder.setMinIntervalMillisCallbackProcess(1)
            val task = builder.build()
            val listener = object : DownloadListener3() {
                override fun started(task: DownloadTask) {
                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                }

                override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                }

                override fun progress(task: DownloadTask, current: Long, total: Long) {
                    onLoading()
                }

                override fun canceled(task: DownloadTask) {
                }

                override fun completed(task: DownloadTask) {
                    // A task can finish without a resolved file; that case is reported as an error
                    // rather than passed to onComplete.
                    if (task.file?.absolutePath.isNullOrEmpty()) {
                        onError()
                        return
                    }
                    onComplete(task.file?.absolutePath!!)
                }

                override fun warn(task: DownloadTask) {
                }

                // Failures go to NetHelper.handleError and are then reported through onError.
                override fun error(task: DownloadTask, e: Exception) {
                    NetHelper.handleError(e, true)
                    onError()
                }
            }
            // 在当前协程中同步执行下载任务 (a task already completed or running elsewhere is skipped)
            task.execute(listener)
        }
    }
}

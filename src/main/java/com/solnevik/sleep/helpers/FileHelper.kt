package com.solnevik.sleep.helpers

import android.os.Environment
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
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
        App.contextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath
            ?: App.contextHolder.appContext.filesDir.absolutePath
    }

    fun getLocalSoundPath(): String = LOCAL_SOUND_PATH

    val localSoundPath: String get() = LOCAL_SOUND_PATH

    /**
     * Returns only after the download has run on the IO dispatcher, or right away if the
     * dispatcher's checks reject the task.
     */
    suspend fun download(
        url: String,
        dir: String,
        name: String,
        onError: () -> Unit,
        onComplete: (String) -> Unit
    ) {
        // Progress callbacks call this no-op, so download reports no progress.
        val onLoading: () -> Unit = {}
        // 文件准备下载
        withContext(Dispatchers.IO) {
            val builder = u8.c_2.a_2(url, dir, name)
            builder.l = 1
            val task = builder.a()
            task.q = object : d9.b_2() {
                override fun s(task: u8.c_2) {
                }

                override fun e(task: u8.c_2, cause: ResumeFailedCause) {
                }

                override fun a(task: u8.c_2, current: Long, total: Long) {
                    onLoading()
                }

                override fun o(task: u8.c_2) {
                }

                override fun p(task: u8.c_2) {
                    // A null or empty file path is reported through onError instead of onComplete.
                    if (task.g()?.absolutePath.isNullOrEmpty()) {
                        onError()
                        return
                    }
                    onComplete(task.g()?.absolutePath!!)
                }

                override fun r(task: u8.c_2) {
                }

                // Failures go only to NetHelper.handleError. onError is not called from here.
                override fun q(task: u8.c_2, e: Exception) {
                    NetHelper.handleError(e, true)
                }

                override fun i(task: u8.c_2) {
                }
            }
            // 在当前协程中同步执行下载任务
            val dispatcher = u8.e_2.a().a
            task.toString()
            // The two checks and the add to dispatcher.d happen in one step under the dispatcher
            // lock.
            val call: v8.b_2 = synchronized(dispatcher) {
                // If c or d returns true, withContext returns without running the task, and
                // neither onComplete nor onError is called.
                if (dispatcher.c(task)) return@withContext
                if (dispatcher.d(task)) return@withContext
                val created = z8.e_2(task, false, dispatcher.i)
                dispatcher.d.add(created)
                created
            }
            // Runs the call on this IO thread instead of handing it off.
            call.run()
        }
    }
}

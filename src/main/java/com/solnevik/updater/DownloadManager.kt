/*
 * Finds where an update's APK is stored locally and reuses a cached file when the result allows it
 * and its MD5 matches the server's. Otherwise it downloads the APK with OkDownload. The
 * convenience entry points pass no-op start and error callbacks and no progress callback. On a
 * cache hit, onComplete runs immediately, before downloadApk returns. Otherwise the download
 * listener receives the callbacks later.
 */
package com.solnevik.updater

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.solnevik.updater.beans.UpdateInfoBean
import app.updater.DownloadListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import strings.StringHelper
import com.liulishuo.okdownload.DownloadTask

object DownloadManager {

    @JvmStatic
    fun downloadApkWithResult(
        activity: Activity,
        result: UpdateInfoBean.Result,
        complete: (File) -> (Unit)
    ) {
        downloadApk(
            activity, result,
            { }, null,
            complete,
            { }
        )
    }

    /** Downloads (or finds the cached) APK of [result] and hands it to [complete]. */
    fun download(activity: Activity, result: UpdateInfoBean.Result, complete: (File) -> Unit) =
        downloadApkWithResult(activity, result, complete)

    fun downloadApk(
        activity: Activity,
        result: UpdateInfoBean.Result,
        onStart: () -> (Unit),
        progress: ((current: Long, total: Long) -> (Unit))?,
        onComplete: (File) -> (Unit),
        onError: () -> (Unit)
    ) {
        // The external app files directory is used when storage is mounted, and the internal files
        // directory otherwise.
        val dir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            activity.getExternalFilesDir(null)?.absolutePath
        } else {
            activity.filesDir?.absolutePath
        }
        //Apk存放在本地的路径
        val apkFilePath = "$dir${File.separator}"

        // For versionName "1.2.3" and versionCode 45, this gives "1_2_3_45.apk".
        val fileName = "${result.versionName.replace(".", "_")}_${result.versionCode}.apk"


        val apkFile = File(apkFilePath + fileName)

        // The cached file is only checked when the result allows it. Otherwise, any existing file
        // is deleted before a fresh download starts.
        if (result.useCacheApk() && apkFile.exists()) {
            var dis: DigestInputStream? = null
            var digestBytes: ByteArray? = null
            try {
                val fis = FileInputStream(apkFile)
                val digest = MessageDigest.getInstance("MD5")
                dis = DigestInputStream(fis, digest)
                val buffer = ByteArray(256 * 1024)
                // Each read passes bytes through the digest, and the buffer contents are thrown
                // away. The loop only drains the stream.
                Sync@ while (true) {
                    val read = dis.read(buffer)
                    if (read <= 0) break@Sync
                }
                // This is reached only if reading finished. After any caught exception,
                // digestBytes stays null and apkFileMd5 stays empty.
                digestBytes = digest.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    dis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // hex-encode the digest
            var apkFileMd5 = ""
            if (digestBytes != null) {
                val hexDigits = StringHelper.HEX_DIGITS
                val len = digestBytes.size
                if (len > 0) {
                    // Each byte gives two hex characters, so a 16-byte MD5 gives 32.
                    val chars = CharArray(len shl 1)
                    var j = 0
                    for (i in 0 until len) {
                        // The mask drops sign extension: byte 0xA5 (-91) shifts to -6, masks to 10
                        // for the high digit, and gives 5 for the low digit.
                        chars[j++] = hexDigits[digestBytes[i].toInt() shr 4 and 0x0f]
                        chars[j++] = hexDigits[digestBytes[i].toInt() and 0x0f]
                    }
                    apkFileMd5 = String(chars)
                }
            }
            val localMd5Text = "apkFile md5 -- $apkFileMd5"
            Log.d("ExampleUnifyUpdater", localMd5Text)
            val serverMd5Text = "server md5 -- ${result.fileMd5}"
            Log.d("ExampleUnifyUpdater", serverMd5Text)
            // This is an exact string comparison, so the letter case of the server's MD5 must
            // match HEX_DIGITS. On a match, the download is skipped.
            if (apkFileMd5 == result.fileMd5) {
                onComplete(apkFile)
                return
            }
        } else {
            apkFile.delete()
        }
        val downloadUrl = result.url
        // With no URL, the method only logs. It calls neither onComplete nor onError.
        if (downloadUrl.isNullOrEmpty()) {
            Log.e("ExampleUnifyUpdater", "apk的下载链接是null的")
        } else {

            val uri = Uri.fromFile(apkFile)
            // Progress is reported at most every 500 ms over one connection. The download is not
            // skipped even if OkDownload considers the file already complete.
            val request = DownloadTask.Builder(downloadUrl, uri)
                .setMinIntervalMillisCallbackProcess(500)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build()
            request.enqueue(DownloadListener(progress, onStart, onComplete, apkFile, onError))
        }
    }

}

/*
 * Turns a MediaSpec into something MediaExtractor can read: a raw resource, content URI or file
 * path becomes a file descriptor with a start offset and length, and an http or https address
 * stays a URL. The constructor opens the descriptor, so close must follow to release it;
 * setDataSource passes whichever form was found to the extractor.
 */
package app.audio

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.net.util.ContentLengthUtil
import util.toFile
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.net.URL

class MediaSource @Throws(IOException::class) constructor(
    context: Context,
    spec: MediaSpec
) : Closeable {
    val startOffset: Long
    val length: Long
    private var pfd: ParcelFileDescriptor? = null

    private var fileDescriptor: FileDescriptor? = null

    private var assetDescriptor: AssetFileDescriptor? = null
    private var url: String? = null

    init {
        if (spec.resourceId != 0) {
            pfd = null
            val afd = context.resources.openRawResourceFd(spec.resourceId)
            startOffset = afd.startOffset
            length = afd.length
            fileDescriptor = afd.fileDescriptor
            assetDescriptor = afd
        } else if (spec.source.value.startsWith("content://")) {
            val contentResolver = context.contentResolver
            val uri = Uri.parse(spec.source.value)
            val pfd = contentResolver.openFileDescriptor(uri, "r")
                ?: throw IOException("Unable to open $uri")
            startOffset = 0L
            // Only the content scheme queries OpenableColumns.SIZE; an unknown size or a failed
            // query gives 0.
            length = when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> uri.toFile().length()
                ContentResolver.SCHEME_CONTENT -> try {
                    contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null).use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            if (cursor.isNull(sizeIndex)) 0L
                            else cursor.getLong(sizeIndex)
                        } else 0L
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                else -> 0L
            }
            fileDescriptor = pfd!!.fileDescriptor
            this.pfd = pfd

        } else if (spec.source.value.startsWith("https://") ||
            spec.source.value.startsWith("http://")
        ) {
            url = spec.source.value
            startOffset = 0L
            // An unknown content length (-1) becomes 8,192, which AudioPlayer counts as under its
            // 200 KiB short-source limit.
            length = ContentLengthUtil.fetchContentLength(URL(spec.source.value))
                .takeIf { it != -1L } ?: 8192L

        } else if (spec.source.value.startsWith("/") ||
            spec.source.value.startsWith("file://")
        ) {
            assetDescriptor = null
            val file = if (spec.source.value.startsWith("file://")) {
                Uri.parse(spec.source.value).toFile()
            } else {
                File(spec.source.value)
            }
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            startOffset = 0L
            length = file.length()
            fileDescriptor = pfd.fileDescriptor
            this.pfd = pfd

        } else {
            // Any other string leaves neither a descriptor nor a URL, so setDataSource throws
            // IOException.
            startOffset = 0L
            length = 0L
        }
    }

    override fun close() {
        pfd?.close()
        assetDescriptor?.close()
        assetDescriptor = null
        pfd = null
    }

    @Throws(IOException::class)
    fun setDataSource(extractor: MediaExtractor) {
        (fileDescriptor?.let {
            // A length of 0 hands over the whole descriptor instead of a range.
            if (length > 0L) extractor.setDataSource(it, startOffset, length)
            else extractor.setDataSource(it)
        } ?: url?.let {
            extractor.setDataSource(it)
        }) ?: throw IOException()
    }
}

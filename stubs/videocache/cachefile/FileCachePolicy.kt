// Stand-in for the video cache proxy library (not served): how much the cache folder may hold.
package cachefile

import java.io.File

/** Keeps the cache folder under [maxSize] bytes, dropping the least recently used files first. */
class FileCachePolicy(private val maxSize: Long = 512L * 1024 * 1024) {

    fun touch(file: File) {
        file.setLastModified(System.currentTimeMillis())
        val files = file.parentFile?.listFiles()?.filter { it.isFile } ?: return
        var total = files.sumOf { it.length() }
        for (old in files.sortedBy { it.lastModified() }) {
            if (total <= maxSize) break
            if (old != file) {
                total -= old.length()
                old.delete()
            }
        }
    }
}

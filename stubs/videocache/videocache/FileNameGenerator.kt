// Stand-in for the video cache proxy library (not served): names a cached file after its URL.
package videocache

import java.security.MessageDigest

interface FileNameGenerator {
    fun generate(url: String): String
}

/** The MD5 of the URL, keeping the URL's file extension. */
class Md5FileNameGenerator : FileNameGenerator {
    override fun generate(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val path = url.substringBefore('?').substringAfterLast('/')
        val dot = path.lastIndexOf('.')
        val extension = if (dot != -1 && dot > path.length - 6) path.substring(dot + 1) else ""
        return if (extension.isEmpty()) md5 else "$md5.$extension"
    }
}

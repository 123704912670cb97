// Stand-in for the app's server: picture and audio uploads (multipart, one part named "file"), kept in
// memory and served back under /files/ on the same server.
package backend

object Uploads {
    private val images = listOf(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
        byteArrayOf(0xFF.toByte(), 0xD8.toByte()), "GIF8".toByteArray(), "RIFF".toByteArray())

    /** The bytes uploaded under this path, or null. */
    fun file(path: String): ByteArray? = Backend.state.files[path]

    /** The "file" part's file name and bytes. */
    fun part(body: ByteArray): Pair<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        val start = text.indexOf("name=\"file\"")
        if (!boundary.startsWith("--") || start < 0) throw Fail(400, "没有上传文件")
        val name = Regex("filename=\"([^\"]*)\"").find(text, start)?.groupValues?.get(1).orEmpty()
        val from = text.indexOf("\r\n\r\n", start) + 4
        val to = text.indexOf("\r\n$boundary", from)
        if (from < 4 || to < from) throw Fail(400, "没有上传文件")
        return name to body.copyOfRange(from, to)
    }

    fun register() = with(Backend) {
        // A picture must be one (PNG, JPEG, GIF or WebP); its URL is answered.
        authed("PutPicture") { c ->
            val (name, bytes) = part(c.multipart)
            if (images.none { magic -> bytes.size > magic.size && magic.indices.all { bytes[it] == magic[it] } }) {
                throw Fail(400, "请上传图片文件")
            }
            obj("url" to store("image", name, bytes))
        }
        authed("PutAudio") { c ->
            val (name, bytes) = part(c.multipart)
            if (bytes.isEmpty()) throw Fail(400, "音频文件为空")
            obj("url" to store("audio", name, bytes))
        }
    }

    private fun store(kind: String, name: String, bytes: ByteArray): String {
        val path = "/files/$kind/${Backend.state.nextId()}." + name.substringAfterLast('.', "bin")
        Backend.state.files[path] = bytes
        return Backend.base + path.removePrefix("/")
    }
}

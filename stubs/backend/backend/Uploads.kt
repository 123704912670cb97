// Stand-in for the app's server: picture and audio uploads (multipart, one part named "file"), kept in
// memory and served back under /files/ on the same server.
package backend

object Uploads {
    private val images = listOf(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
        byteArrayOf(0xFF.toByte(), 0xD8.toByte()), "GIF8".toByteArray(), "RIFF".toByteArray())

    fun register() = with(Backend) {
        // A picture must be one (PNG, JPEG, GIF or WebP); its URL is answered.
        authed("PutPicture") { c ->
            val (name, bytes) = c.file() ?: throw Fail(400, "没有上传文件")
            if (images.none { magic -> bytes.size > magic.size && magic.indices.all { bytes[it] == magic[it] } }) {
                throw Fail(400, "请上传图片文件")
            }
            obj("url" to store("image", name, bytes))
        }
        authed("PutAudio") { c ->
            val (name, bytes) = c.file() ?: throw Fail(400, "没有上传文件")
            if (bytes.isEmpty()) throw Fail(400, "音频文件为空")
            obj("url" to store("audio", name, bytes))
        }
    }

    private fun store(kind: String, name: String, bytes: ByteArray): String {
        val key = "$kind/${Backend.state.nextId()}." + name.substringAfterLast('.', "bin")
        Backend.state.files[key] = bytes
        return Backend.fileUrl(key)
    }
}

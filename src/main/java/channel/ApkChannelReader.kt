package channel

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the channel payload that packaging writes into the APK Signing Block (the ID-value pair
 * 0x71777777, a JSON text). Returns null when the file has no signing block or no such pair.
 */
object ApkChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_MIN_SIZE = 22
    private const val EOCD_MAGIC = 0x06054b50

    fun readRaw(file: File): String? = try {
        RandomAccessFile(file, "r").use { apk -> readBlock(apk) }
    } catch (e: Exception) {
        null
    }

    private fun readBlock(apk: RandomAccessFile): String? {
        val length = apk.length()
        if (length < EOCD_MIN_SIZE) return null
        // The end-of-central-directory record sits in the last 64 KiB, after an optional comment.
        val tailSize = minOf(length, 0xFFFFL + EOCD_MIN_SIZE).toInt()
        val tail = ByteArray(tailSize)
        apk.seek(length - tailSize)
        apk.readFully(tail)
        val buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        var eocd = -1
        for (i in tailSize - EOCD_MIN_SIZE downTo 0) {
            if (buf.getInt(i) == EOCD_MAGIC) { eocd = i; break }
        }
        if (eocd < 0) return null
        val centralDirOffset = buf.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        if (centralDirOffset < 32) return null
        // The signing block ends right before the central directory: size (8) + "APK Sig Block 42" (16).
        val footer = ByteArray(24)
        apk.seek(centralDirOffset - 24)
        apk.readFully(footer)
        val footerBuf = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN)
        if (String(footer, 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") return null
        val blockSize = footerBuf.getLong(0)
        val blockStart = centralDirOffset - blockSize - 8
        if (blockSize < 24 || blockStart < 0) return null
        val pairs = ByteArray((blockSize - 24).toInt())
        apk.seek(blockStart + 8)
        apk.readFully(pairs)
        val pairBuf = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
        while (pairBuf.remaining() >= 12) {
            val pairLength = pairBuf.long
            val id = pairBuf.int
            val valueLength = (pairLength - 4).toInt()
            if (valueLength < 0 || valueLength > pairBuf.remaining()) return null
            val value = ByteArray(valueLength)
            pairBuf.get(value)
            if (id == CHANNEL_BLOCK_ID) return String(value, Charsets.UTF_8)
        }
        return null
    }
}

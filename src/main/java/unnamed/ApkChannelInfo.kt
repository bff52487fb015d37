package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The channel an APK was packed for, with the other entries of its channel block.
 */
data class ApkChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)

/** Id of the channel entry in the APK Signing Block. */
private const val CHANNEL_BLOCK_ID = 0x71777777

/**
 * The text of the APK's channel entry in its APK Signing Block, or null when there is none or the
 * file cannot be read as an APK.
 */
fun File.getCommentBlock(): String? = try {
    RandomAccessFile(this, "r").use { file ->
        val length = file.length()
        // End of Central Directory record: its signature, then its comment length must reach the end
        var eocd = -1L
        var comment = 0
        while (comment <= 65535 && length - 22 - comment >= 0) {
            if (readAt(file, length - 22 - comment, 4).int == 0x06054b50 &&
                readAt(file, length - 2 - comment, 2).short.toInt() and 0xffff == comment
            ) {
                eocd = length - 22 - comment
                break
            }
            comment++
        }
        if (eocd < 0) return null
        val centralDir = readAt(file, eocd + 16, 4).int.toLong() and 0xffffffffL
        if (centralDir < 32) return null
        val footer = readAt(file, centralDir - 24, 24)
        // "APK Sig Block 42"
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return null
        val blockSize = footer.getLong(0)
        if (blockSize < 24 || blockSize > Int.MAX_VALUE - 8 || centralDir - blockSize - 8 < 0) return null
        val pairs = readAt(file, centralDir - blockSize, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val size = pairs.long
            if (size < 4 || size > pairs.remaining()) return null
            val id = pairs.int
            val value = ByteArray(size.toInt() - 4)
            pairs.get(value)
            if (id == CHANNEL_BLOCK_ID) return String(value, Charsets.UTF_8)
        }
        null
    }
} catch (e: IOException) {
    null
}

private fun readAt(file: RandomAccessFile, position: Long, size: Int): ByteBuffer {
    val bytes = ByteArray(size)
    file.seek(position)
    file.readFully(bytes)
    return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
}

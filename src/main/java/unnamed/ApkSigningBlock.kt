package unnamed

import java.io.IOException
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/** The APK Signing Block, read whole, and where it starts in the file. */
class BlockAndOffset(val block: ByteBuffer, val offset: Long)

/** The APK has no APK Signing Block, or a malformed one. */
class SignatureNotFoundException(message: String) : Exception(message)

@Throws(IOException::class, SignatureNotFoundException::class)
fun findSigningBlock(channel: FileChannel): BlockAndOffset {
    val size = channel.size()
    if (size < 22L) {
        throw IOException("APK too small for ZIP End of Central Directory (EOCD) record")
    }
    val eocdMaxStart = size - 22L
    val maxCommentLength = Math.min(eocdMaxStart, 65535L)
    var commentLength = 0
    while (true) {
        val distance = commentLength.toLong()
        if (distance > maxCommentLength) {
            throw IOException("ZIP End of Central Directory (EOCD) record not found")
        }
        val eocdPosition = eocdMaxStart - distance
        val buffer = ByteBuffer.allocate(4)
        channel.position(eocdPosition)
        channel.read(buffer)
        val order = ByteOrder.LITTLE_ENDIAN
        buffer.order(order)
        // EOCD record signature
        if (buffer.getInt(0) == 101010256) {
            val commentBuffer = ByteBuffer.allocate(2)
            channel.position(eocdPosition + 20L)
            channel.read(commentBuffer)
            commentBuffer.order(order)
            val s = commentBuffer.getShort(0)
            if (s.toInt() == commentLength) {
                val offsetBuffer = ByteBuffer.allocate(4)
                offsetBuffer.order(order)
                channel.position(channel.size() - s - 6L)
                channel.read(offsetBuffer)
                val centralDirOffset = offsetBuffer.getInt(0).toLong()
                if (centralDirOffset < 32L) {
                    throw SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
                }
                channel.position(centralDirOffset - 24L)
                val footer = ByteBuffer.allocate(24)
                channel.read(footer)
                footer.order(order)
                // APK Signing Block magic
                if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                    throw SignatureNotFoundException("No APK Signing Block before ZIP Central Directory")
                }
                val blockSize = footer.getLong(0)
                if (blockSize < footer.capacity() || blockSize > 2147483639L) {
                    throw SignatureNotFoundException("APK Signing Block size out of range: $blockSize")
                }
                val totalSize = (8L + blockSize).toInt()
                val blockOffset = centralDirOffset - totalSize
                if (blockOffset < 0L) {
                    throw SignatureNotFoundException("APK Signing Block offset out of range: $blockOffset")
                }
                channel.position(blockOffset)
                val block = ByteBuffer.allocate(totalSize)
                channel.read(block)
                block.order(order)
                val headerSize = block.getLong(0)
                if (headerSize != blockSize) {
                    throw SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: $headerSize vs $blockSize")
                }
                return BlockAndOffset(block, blockOffset)
            }
        }
        commentLength++
    }
}

@Throws(SignatureNotFoundException::class)
fun parseSigningBlockPairs(buffer: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
        throw IllegalArgumentException("ByteBuffer byte order must be little endian")
    }
    val end = buffer.capacity() - 24
    if (end < 8) {
        throw IllegalArgumentException("end < start: $end < 8")
    }
    val capacity = buffer.capacity()
    if (end > buffer.capacity()) {
        throw IllegalArgumentException("end > capacity: $end > $capacity")
    }
    val limit = buffer.limit()
    val position = buffer.position()
    var entryCount = 0
    val pairs = try {
        (buffer as Buffer).position(0)
        (buffer as Buffer).limit(end)
        (buffer as Buffer).position(8)
        val slice = buffer.slice()
        slice.order(buffer.order())
        slice
    } finally {
        (buffer as Buffer).position(0)
        (buffer as Buffer).limit(limit)
        (buffer as Buffer).position(position)
    }
    val map = LinkedHashMap<Int, ByteBuffer>()
    while (pairs.hasRemaining()) {
        entryCount++
        if (pairs.remaining() < 8) {
            throw SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #$entryCount")
        }
        val length = pairs.long
        if (length < 4L || length > 2147483647L) {
            throw SignatureNotFoundException("APK Signing Block entry #$entryCount size out of range: $length")
        }
        var entrySize = length.toInt()
        val nextEntryPosition = pairs.position() + entrySize
        if (entrySize > pairs.remaining()) {
            throw SignatureNotFoundException(
                "APK Signing Block entry #$entryCount size out of range: $entrySize, available: " + pairs.remaining()
            )
        }
        val id: Int = pairs.int
        entrySize -= 4
        if (entrySize < 0) {
            throw IllegalArgumentException("size: $entrySize")
        }
        val pairsLimit = pairs.limit()
        val pairsPosition = pairs.position()
        val valueEnd = entrySize + pairsPosition
        if (valueEnd < pairsPosition || valueEnd > pairsLimit) {
            throw BufferUnderflowException()
        }
        (pairs as Buffer).limit(valueEnd)
        val value = try {
            val slice = pairs.slice()
            slice.order(pairs.order())
            (pairs as Buffer).position(valueEnd)
            slice
        } finally {
            (pairs as Buffer).limit(pairsLimit)
        }
        map[id] = value
        (pairs as Buffer).position(nextEntryPosition)
    }
    return map
}

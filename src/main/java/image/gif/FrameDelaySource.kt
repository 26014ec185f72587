package image.gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class FrameDelaySource(delegate: Source) : ForwardingSource(delegate) {
    private val buffer = Buffer()

    /**
     * read returns -1 on an empty buffer, so clamping to 0 keeps the running total correct.
     */
    private fun Buffer.readSegment(sink: Buffer, byteCount: Long): Long {
        return read(sink, byteCount).coerceAtLeast(0L)
    }

    private fun Buffer.ensureBuffered(byteCount: Long): Boolean {
        if (size >= byteCount) return true
        val toRead = byteCount - size
        return delegate.read(this, toRead) == toRead
    }

    private fun Buffer.indexOfMarker(bytes: ByteString): Long {
        var fromIndex = -1L
        while (true) {
            fromIndex = indexOf(bytes[0], fromIndex + 1)
            if (fromIndex == -1L) return -1L
            if (ensureBuffered(bytes.size.toLong()) && rangeEquals(fromIndex, bytes)) break
        }
        return fromIndex
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        buffer.ensureBuffered(byteCount)

        // We've exhausted the source buffer.
        if (buffer.size == 0L) return if (byteCount == 0L) 0L else -1L

        // Test every index for the marker.
        var totalBytesRead = 0L
        while (true) {
            val index = buffer.indexOfMarker(marker)
            if (index == -1L) break

            // Copy everything up to and including the marker, then rewrite delays below 2 hundredths of a second.
            totalBytesRead += buffer.readSegment(sink, index + 4L)
            // After the marker the buffer starts at the packed fields byte, then the little-endian
            // delay, then the 0x00 terminator at offset 4. Delay bytes 01 00 give 1, which is
            // below 2, so they become 0A 00.
            if (buffer.ensureBuffered(5L) &&
                buffer[4L] == 0x00.toByte() &&
                (buffer[2L].toUByte().toInt() shl 8 or buffer[1L].toUByte().toInt()) < 2
            ) {
                sink.writeByte(buffer[0L].toInt()) // Keep the packed fields byte.
                sink.writeByte(0x0A) // Replace the delay with 10 hundredths of a second.
                sink.writeByte(0)
                buffer.skip(3L)
            }
        }

        // Copy the rest of the requested bytes to the sink.
        if (totalBytesRead < byteCount) {
            totalBytesRead += buffer.readSegment(sink, byteCount - totalBytesRead)
        }
        return totalBytesRead.takeIf { it != 0L } ?: -1L
    }

    companion object {
        /**
         * Zero byte, then 0x21 0xF9 0x04: the GIF Graphic Control Extension introducer and its
         * four-byte block size.
         */
        private val marker = "0021F904".decodeHex()
    }
}

// Stand-in: no class behind this name can be had; only the members its callers use.
package bytestream

import java.io.InputStream

/** A buffered view of an input stream. */
open class BufferedByteSource(private val input: InputStream) : java.io.Closeable {
    internal open fun stream(): InputStream = input
    override fun close() = input.close()
}

/** Reads ahead of a source without consuming it (here: marks and resets the buffered stream). */
class PeekByteSource(source: BufferedByteSource) : InputStream() {
    private val input = java.io.BufferedInputStream(source.stream()).also { it.mark(Int.MAX_VALUE) }
    override fun read(): Int = input.read()
}

class SourceInputStream(private val source: BufferedByteSource) : InputStream() {
    override fun read(): Int = source.stream().read()
}

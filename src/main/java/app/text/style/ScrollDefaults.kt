/*
 * Unpacks a Long holding two Int offsets and answers whether they are equal, which one is smaller
 * and which is larger, or rebuilds a TextRange from them.
 */
package app.text.style

/** Reads a packed TextRange (start in the high 32 bits, end in the low 32). */
object ScrollDefaults {
    @JvmStatic fun isLimit(range: Long): Boolean = start(range) == end(range)
    /**
     * The start may lie past the end, so min and max are taken rather than start and end: start 7
     * and end 3 give 3 and 7.
     */
    @JvmStatic fun minIndex(range: Long): Int = minOf(start(range), end(range))
    @JvmStatic fun maxIndex(range: Long): Int = maxOf(start(range), end(range))
    private fun start(range: Long): Int = (range shr 32).toInt()
    private fun end(range: Long): Int = (range and 0xffffffffL).toInt()
    /** The TextRange of a packed range. */
    operator fun invoke(range: Long): androidx.compose.ui.text.TextRange = androidx.compose.ui.text.TextRange(start(range), end(range))
}

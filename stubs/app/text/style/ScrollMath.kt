// Compose's packInts under the short name a merged saver lambda uses: two Ints in one Long, the
// first in the high 32 bits (the packed form of a TextRange).
package app.text.style

object ScrollMath {
    @JvmStatic
    fun compute(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}

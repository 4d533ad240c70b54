/*
 * Holds a zero index constant; first access also looks up US-ASCII.
 */
package app.util

import java.nio.charset.Charset

internal object AsciiCharsetHolder {
    @JvmField
    val DEFAULT_INDEX = 0

    init {
        Charset.forName("US-ASCII")
    }
}

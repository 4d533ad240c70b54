/*
 * @JvmStatic lets Java call join statically; a single part comes back with no separator.
 */
package app.callback

/**
 * Joins texts with a one-character separator, e.g. ('>', "c", "ab") gives "c>ab".
 */
object StringJoiner {

    @JvmStatic
    fun join(separator: Char, vararg parts: String): String = parts.joinToString(separator.toString())
}

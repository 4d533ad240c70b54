/*
 * Wraps a nullable PlatformParagraphStyle as a value whose equality and hash code depend on that
 * style alone.
 */
package app.text.style

class PlatformTextStyle constructor(
    val paragraphStyle: androidx.compose.ui.text.PlatformParagraphStyle?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.text.style.PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null style hashes to 0, which keeps the hash consistent with equals treating two null
        // styles as equal.
        return paragraphStyle?.hashCode() ?: 0
    }

    override fun toString(): String {
        // No span style is stored, so the text always reports spanStyle as null.
        return "PlatformTextStyle(" +
            "spanStyle=null, " +
            "paragraphSyle=$paragraphStyle" +
            ")"
    }
}

/*
 * Wraps a single String as a ChartPoint marker whose equality and hash code follow that string
 * alone.
 */
package app.text.style

import app.webview2.StringFormat

/**
 * An annotation which can hold arbitrary String data.
 */
class StringAnnotation constructor(
    val value: String,
) : ChartPoint.Marker {
    override fun equals(other: Any?): Boolean {
        return (other is app.text.style.StringAnnotation) &&
            (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Builds the text with StringFormat.concat from the closing parenthesis, the
        // "StringAnnotation(value=" prefix and the value.
        return StringFormat.concat(')', "StringAnnotation(value=", value)
    }
}

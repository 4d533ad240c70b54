/*
 * Carries a span style's properties as public fields so Java can read them without getters; the
 * colours, font size and letter spacing are plain Long values, and the foreground is an object
 * whose b() yields its colour each time it is asked.
 */
package app.text.style

/**
 * Compose text's SpanStyle in the raw-field form that the lowered saver code reads: a the
 * foreground (b() its packed colour), b the font size, c-e weight/style/synthesis, g the feature
 * settings, h the letter spacing, i-k baseline shift/geometric transform/locales, l the
 * background colour, m the decoration, n the shadow.
 */
class SpanStyleFields(
    @JvmField val a: Foreground,
    @JvmField val b: Long,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val g: String?,
    @JvmField val h: Long,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Long,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
) {
    /** The text foreground: b() is its colour as a packed value. */
    fun interface Foreground {
        fun b(): Long
    }
}

/*
 * Box holding a packed colour Long in field a, with companion constants for white, black and
 * unspecified in the same packed form.
 */
package e2

/** Compose's Color as the lowered code boxes it: the packed colour value. */
class n0_2(@JvmField val a: Long) {
    /**
     * From Java these are static fields and a static method; b(Long, Float) reads packed bits, not
     * ARGB, and replaces only alpha.
     */
    companion object {
        /** Color.White, packed. */
        @JvmField
        val c: Long = androidx.compose.ui.graphics.Color.White.value.toLong()

        /** Color.Black, packed. */
        @JvmField
        val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

        /** The packed colour with the given alpha (Color.copy). */
        @JvmStatic
        fun b(color: Long, alpha: Float) = androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha)

        /** Color.Unspecified, packed. */
        @JvmField
        val g: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    }
}

package e2

/** Compose's Color as the lowered code boxes it: the packed colour value. */
class n0_2(@JvmField val a: Long) {
    companion object {
        /** Color.White, packed. */
        @JvmField
        val c: Long = androidx.compose.ui.graphics.Color.White.value.toLong()

        /** Color.Unspecified, packed. */
        @JvmField
        val g: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    }
}

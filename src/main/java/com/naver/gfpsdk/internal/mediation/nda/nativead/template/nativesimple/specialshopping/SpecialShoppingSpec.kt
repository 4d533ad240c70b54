/*
 * Holds two fixed sets of sizes, in dp, for the shopping template and picks one by view width.
 * SpecialShoppingNdaView calls forWidth at each measure and layout step and multiplies each value
 * by its width ratio before use.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping

/**
 * Spec interface for special shopping template.
 * All size values are in dp.
 */
internal sealed interface SpecialShoppingSpec {

    val baseWidth: Float
    val titleHeight: Float
    val mediaSize: Float
    val horizontalPadding: Float
    val topMargin: Float
    val textGap: Float
    val rowGap: Float
    val arrowSize: Float
    val arrowSpacing: Float
    val arrowMinSpace: Float
    val titleTextSize: Float
    val labelTextSize: Float
    val starIconSize: Float

    /**
     * Both specs give 140 dp: 28 + 100 + 12 for large, and 36 + 92 + 12 for compact.
     */
    val totalHeight: Float get() = topMargin + mediaSize + textGap

    // region LARGE (>= 390): 393dp, mediaSize 100
    class LargeSpec : SpecialShoppingSpec {
        /**
         * The view's scale factor is its width over this 393 dp base, capped at 1.
         */
        override val baseWidth = 393f
        override val titleHeight = 20f

        override val mediaSize = 100f
        override val horizontalPadding = 30f
        override val topMargin = 28f
        override val textGap = 12f

        override val rowGap = 6f
        override val arrowSize = 24f
        override val arrowSpacing = 36f
        override val arrowMinSpace = 64f

        override val titleTextSize = 17f
        override val labelTextSize = 18f

        override val starIconSize = 12f
    }
    // endregion

    // region COMPACT (< 390): 360dp, mediaSize 92
    class CompactSpec : SpecialShoppingSpec {
        override val baseWidth = 360f
        override val titleHeight = 19f

        override val mediaSize = 92f
        override val horizontalPadding = 30f
        override val topMargin = 36f
        override val textGap = 12f

        /**
         * This fractional gap is truncated to whole pixels after scaling in onLayout.
         */
        override val rowGap = 6.5f
        override val arrowSize = 20f
        override val arrowSpacing = 24f
        override val arrowMinSpace = 50f

        override val titleTextSize = 16f
        override val labelTextSize = 18f

        override val starIconSize = 12f
    }
    // endregion

    companion object {
        private const val WIDTH_THRESHOLD_DP = 390f

        /**
         * A width of 390 dp or more gets the large spec and anything below gets compact, so 390
         * gives large and 389.9 gives compact. A new instance is returned on each call.
         */
        fun forWidth(widthInDp: Float): SpecialShoppingSpec {
            return when {
                widthInDp >= WIDTH_THRESHOLD_DP -> LargeSpec()
                else -> CompactSpec()
            }
        }
    }
}

/*
 * Fixed dp dimensions for the compact rich media card, which RichMediaLayout turns into scaled
 * pixel sizes.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context

internal class CompactRichMediaLayout(
    context: Context,
    hasCta: Boolean
) : RichMediaLayout(context, hasCta) {

    override val cardWidthDips = 414f
    override val cardWidthPx = 414
    override val startMarginDips = 19f
    override val topMarginDips = 19f
    override val spacingDips = 16f
    override val titleAreaHeightDips = 47f
    override val mediaAreaHeightDips = 114f
    override val descriptionHeightDips = 58f
    override val iconSizeDips = 16f
    override val ctaWidthDips = 203f
    override val ctaHeightDips = 58f
    override val mediaWidthDips = 187f
    override val mediaHeightDips = 211f
    override val bannerHeightDips = 211f

    /**
     * A CTA adds 34 dp of card height (257 versus 223), the same as CTA_AREA_DP in the base class.
     */
    override val cardHeightDips: Float
        get() = if (hasCta) 257f else 223f
}

/*
 * Fixed dp dimensions for the large rich media card, which RichMediaLayout turns into scaled pixel
 * sizes.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context

internal class LargeRichMediaLayout(
    context: Context,
    hasCta: Boolean
) : RichMediaLayout(context, hasCta) {

    override val cardWidthDips = 467f
    override val cardWidthPx = 467
    override val startMarginDips = 20f
    override val topMarginDips = 20f
    override val spacingDips = 17f
    override val titleAreaHeightDips = 48f
    override val mediaAreaHeightDips = 112f
    override val descriptionHeightDips = 59f
    override val iconSizeDips = 16f
    override val ctaWidthDips = 198f
    override val ctaHeightDips = 59f
    override val mediaWidthDips = 181f
    override val mediaHeightDips = 225f
    override val bannerHeightDips = 225f

    /**
     * Card height depends only on hasCta, which is fixed at construction: 251 dp with a CTA and
     * 218 dp without.
     */
    override val cardHeightDips: Float
        get() = if (hasCta) 251f else 218f
}

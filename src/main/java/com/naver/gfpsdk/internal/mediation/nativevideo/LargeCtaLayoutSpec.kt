/*
 * Holds fixed dip measurements for a larger rich media layout drawn against a 375-wide design and
 * maps them onto the RichMediaLayout properties. Only the container height depends on whether a
 * CTA is shown.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context

internal class LargeCtaLayoutSpec(context: Context, hasCta: Boolean) :
    RichMediaLayout(context, hasCta) {
    override val designWidthPx = 375

    val width = 375f
    val paddingStart = 18f
    val paddingEnd = 18f
    val bodyMargin = 15f
    val ctaTopMargin = 46f
    val imageHeight = 112f
    val ctaHeight = 57f
    val iconSize = 15f
    val mediaHeight = 198f
    val ctaWidth = 57f
    val mediaWidth = 181f
    val bottomHeight = 201f
    val contentHeight = 201f

    override val containerWidthDips = width
    /**
     * Showing a CTA adds 34 dips, giving 251 with it and 217 without.
     */
    override val containerHeightDips = if (hasCta) 251f else 217f
    override val videoHeightDips = mediaHeight
    override val videoWidthDips = mediaWidth
    override val buttonImageHeightDips = ctaHeight
    override val buttonImageWidthDips = ctaWidth
    /**
     * The button width takes the icon size of 15, not the CTA width of 57.
     */
    override val buttonWidthDips = iconSize
    override val bannerHeightDips = contentHeight

    override val componentSpacingDips = bodyMargin
    /**
     * The top margin reuses the end padding and the header margin reuses the start padding; both
     * are 18.
     */
    override val componentTopMarginDips = paddingEnd
    override val bigHeadlineToCTAMarginDips = ctaTopMargin
    override val bigHeaderLayoutMarginDips = paddingStart
    override val imageHeightDips = imageHeight
    override val componentFinalSpacingDips = bottomHeight
}

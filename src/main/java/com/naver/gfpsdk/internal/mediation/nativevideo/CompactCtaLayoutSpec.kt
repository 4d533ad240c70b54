/*
 * Holds fixed dip measurements for a compact rich media layout drawn against a 360-wide design and
 * maps them onto the RichMediaLayout properties. Only the container height depends on whether a
 * CTA is shown.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context

internal class CompactCtaLayoutSpec(context: Context, hasCta: Boolean) :
    RichMediaLayout(context, hasCta) {
    override val designWidthPx: Int = 360

    val width = 360f
    val paddingStart = 17f
    val paddingEnd = 17f
    val bodyMargin = 14f
    val ctaTopMargin = 45f
    val imageHeight = 108f
    val ctaHeight = 56f
    val iconSize = 14f
    val mediaHeight = 192f
    val ctaWidth = 56f
    val mediaWidth = 176f
    val bottomHeight = 196f
    val contentHeight = 196f

    override val containerWidthDips = width
    /**
     * Showing a CTA adds 34 dips, giving 246 with it and 212 without.
     */
    override val containerHeightDips = if (hasCta) 246f else 212f
    override val videoHeightDips = mediaHeight
    override val videoWidthDips = mediaWidth
    override val buttonImageHeightDips = ctaHeight
    override val buttonImageWidthDips = ctaWidth
    /**
     * The button width takes the icon size of 14, not the CTA width of 56.
     */
    override val buttonWidthDips = iconSize
    override val bannerHeightDips = contentHeight

    override val componentSpacingDips = bodyMargin
    /**
     * The top margin reuses the end padding and the header margin reuses the start padding; both
     * are 17, so they match.
     */
    override val componentTopMarginDips = paddingEnd
    override val bigHeadlineToCTAMarginDips = ctaTopMargin
    override val bigHeaderLayoutMarginDips = paddingStart
    override val imageHeightDips = imageHeight
    /**
     * The final spacing equals the bottom height, 196, which is the same value as the banner
     * height.
     */
    override val componentFinalSpacingDips = bottomHeight
}

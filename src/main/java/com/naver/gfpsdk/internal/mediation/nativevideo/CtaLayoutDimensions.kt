/*
 * Supplies fixed card measurements in dips to the rich media layout base class, which takes
 * hasCta. Every getter returns one of the constants below. The card height depends only on whether
 * a call-to-action is present: 200 with one and 166 without. The card width in pixels comes from
 * the integer maxWidth, not from a dip conversion.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context

internal class CtaLayoutDimensions constructor(context: Context, hasCta: Boolean) :
    RichMediaLayout(context, hasCta, null) {

    val frameWidth = 250f
    private val startMargin = 15f
    private val endMargin = 15f
    private val topMargin = 12f

    private val iconSize = 43f
    private val titleHeight = 64f
    private val ctaHeight = 54f
    private val ctaMargin = 12f
    private val ctaWidth = 124f

    private val buttonHeight = 56f
    private val mediaWidth = 132f
    private val mediaHeight = 176f
    private val containerHeight = 176f
    private val bottomPadding = 24f

    val maxWidth = 250

    override fun getBannerHeightDips() = containerHeight

    override fun getTopMarginDips() = endMargin

    override fun getStartMarginDips() = startMargin

    override fun getMinHeightDips() = bottomPadding

    /**
     * hasCta is read from the base class.
     */
    override fun getCardHeightDips() = if (hasCta) { 200f } else { 166f }

    override fun getCardWidthDips() = frameWidth

    override fun getCtaWidthDips() = ctaWidth

    override fun getIconSizeDips() = ctaMargin

    override fun getCtaHeightDips() = buttonHeight

    override fun getMediaWidthDips() = mediaWidth

    override fun getTitleAreaHeightDips() = iconSize

    override fun getMediaAreaHeightDips() = titleHeight

    override fun getDescriptionHeightDips() = ctaHeight

    override fun getMediaHeightDips() = mediaHeight

    override fun getSpacingDips() = topMargin

    override fun getCardWidthPx(): Int = maxWidth
}

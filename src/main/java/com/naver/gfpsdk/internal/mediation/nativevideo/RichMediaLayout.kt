/*
 * Defines the dp geometry of a rich media card and turns it into pixel sizes for a given scale
 * factor. Subclasses supply the per-size dimensions as abstract properties, while the companion
 * holds the dimensions shared by every size. Each getter converts dips to pixels through
 * ContextUtils.dpToPixels with the held context and multiplies by the caller's scale. It then
 * either truncates the result to Int or keeps it as a Float.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import app.toolkit.ContextUtils

internal sealed class RichMediaLayout(private val context: Context, val hasCta: Boolean) {

    abstract val cardWidthDips: Float
    abstract val cardWidthPx: Int
    abstract val cardHeightDips: Float
    abstract val startMarginDips: Float
    abstract val topMarginDips: Float
    abstract val spacingDips: Float
    abstract val titleAreaHeightDips: Float
    abstract val mediaAreaHeightDips: Float
    abstract val descriptionHeightDips: Float
    abstract val iconSizeDips: Float
    abstract val ctaWidthDips: Float
    abstract val ctaHeightDips: Float
    abstract val mediaWidthDips: Float
    abstract val mediaHeightDips: Float
    abstract val bannerHeightDips: Float

    /**
     * Open with a 30 dp default; the shown subclasses keep it, so getMinHeightPx works from 30 dp
     * unless a subclass overrides it.
     */
    open val minHeightDips: Float = 30f

    /**
     * Int getters truncate toward zero after scaling, so a scaled value of 44.9 px comes back as
     * 44; the Float variants keep the fraction.
     */
    fun getCtaAreaPx(scale: Float): Int = (dipsToPx(CTA_AREA_DP) * scale).toInt()
    fun getCtaMarginPx(scale: Float): Int = (dipsToPx(CTA_MARGIN_DP) * scale).toInt()
    fun getTitleSpacingPx(scale: Float): Int = (dipsToPx(TITLE_SPACING_DP) * scale).toInt()
    fun getCtaSpacingPx(scale: Float): Int = (dipsToPx(topMarginDips) * scale).toInt()
    fun getTextSpacingPx(scale: Float): Float = dipsToPx(TEXT_GAP_DP) * scale
    fun getLargeSpacingPx(scale: Float): Int = (dipsToPx(LARGE_SPACING_DP) * scale).toInt()
    fun getHairlinePx(scale: Float): Int = (dipsToPx(HAIRLINE_WIDTH_DP) * scale).toInt()
    fun getMediaAreaHeightPx(scale: Float): Int = multiplyPx(scale, mediaAreaHeightDips)
    fun getMediaWidthPx(scale: Float): Int = multiplyPx(scale, mediaWidthDips)
    fun getSpacingPx(scale: Float): Int = multiplyPx(scale, spacingDips)
    fun getSmallSpacingPx(scale: Float): Float = dipsToPx(TINY_SPACING_DIGIT_DP) * scale
    fun getDescriptionSpacingFloatPx(scale: Float): Float = dipsToPx(BODY_TEXT_SPACING_DP) * scale
    fun getMinHeightPx(scale: Float): Int = multiplyPx(scale, minHeightDips)
    fun getTopMarginPx(scale: Float): Int = multiplyPx(scale, ctaWidthDips)
    fun getTitleAreaHeightPx(scale: Float): Int = multiplyPx(scale, titleAreaHeightDips)
    fun getDescriptionHeightPx(scale: Float): Int = multiplyPx(scale, descriptionHeightDips)
    fun getIconSizeFloatPx(scale: Float): Float = scale * dipsToPx(iconSizeDips)
    fun getCtaHeightPx(scale: Float): Int = multiplyPx(scale, ctaHeightDips)
    fun getStartMarginPx(scale: Float): Float = dipsToPx(startMarginDips) * scale
    /**
     * Truncates twice: the media area height is first cut to Int, then multiplied by 1.5 and cut
     * again, so 171 px becomes 256 rather than 256.5.
     */
    fun getScaledMediaAreaPx(scale: Float): Int = (getMediaAreaHeightPx(scale) * MEDIA_AREA_SCALE).toInt()
    /**
     * Sums three separately truncated terms: the 34 dp CTA area when hasCta is set, otherwise the
     * 1 dp hairline, plus the 10 dp text margin and the subclass media width. For the compact
     * layout with a CTA, that is 34 + 10 + 187 dp before conversion.
     */
    fun getContentHeightPx(scale: Float): Int =
        (if (hasCta) getCtaAreaPx(scale) else getHairlinePx(scale)) + (dipsToPx(TEXT_MARGIN_DP) * scale).toInt() + getMediaWidthPx(
            scale
        )

    fun getIconPaddingPx(scale: Float): Int = multiplyPx(scale, ICON_PADDING_DP)
    fun getInnerPaddingPx(scale: Float): Int = multiplyPx(scale, INNER_PADDING_DP)
    fun getMediumSpacingPx(scale: Float): Int = multiplyPx(scale, CTA_SPACING_DP)
    fun getTextGapPx(scale: Float): Int = (dipsToPx(TINY_SPACING_DP) * scale).toInt()
    fun getSmallTextSpacingFloatPx(scale: Float): Float = dipsToPx(TEXT_SPACING_DP) * scale
    fun getTinySpacingPx(scale: Float): Int = multiplyPx(scale, SMALL_GAP_DP)
    fun getTinyGapPx(scale: Float): Int = multiplyPx(scale, SMALL_PADDING_DP)
    fun measureContentHeightPx(scale: Float): Int = getContentHeightPx(scale)
    /**
     * Removes the CTA margin from both sides, so a 1000 px width with a 45 px margin leaves 910;
     * the result is not clamped, so widths under twice the margin give negative values.
     */
    fun subtractPadding(width: Int, scale: Float): Int = width - getCtaMarginPx(scale) * 2
    private fun multiplyPx(scale: Float, dips: Float): Int = (scale * dipsToPx(dips)).toInt()
    private fun dipsToPx(dips: Float): Float = ContextUtils.dpToPixels(context, dips)

    companion object {
        const val ICON_PADDING_DP = 18f
        const val CTA_MARGIN_DP = 15f
        const val HAIRLINE_WIDTH_DP = 1f
        const val MEDIA_AREA_SCALE = 1.5f
        const val TEXT_SPACING_DP = 12f
        const val SMALL_PADDING_DP = 4f
        const val SMALL_GAP_DP = 8f
        const val TEXT_MARGIN_DP = 10f
        const val LARGE_SPACING_DP = 16f
        const val INNER_PADDING_DP = 16f
        const val CTA_AREA_DP = 34f
        const val TITLE_SPACING_DP = 12f
        const val TEXT_GAP_DP = 6f
        const val TINY_SPACING_DP = 6f
        const val CTA_SPACING_DP = 19f
        const val CONTENT_SPACING_DP = 10f
        const val TINY_SPACING_DIGIT_DP = 14f
        const val BODY_TEXT_SPACING_DP = 11f
    }
}

/*
 * Works out the pixel sizes of a square-media slot template from the space its parent offers, and
 * passes them to the slot template as an aspect-ratio case. The factory chooses the available
 * width and height and removes the recycler padding of an AdSlotsView. The constructor then
 * narrows the media when the square media, CTA row, gap and description row together would not fit
 * in the height. The view reads these sizes while measuring and laying out its children.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.content.Context
import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nativevideo.AdSlotsView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import app.toolkit.ContextUtils

internal class NaverTodayLayoutSpec(
    private val context: Context,
    maxWidthInPixels: Float,
    maxHeightInPixels: Float,
) : SlotNativeTemplateView.AspectRatioCase {

    override val ratioWidth: Float = ContextUtils.pxToDp(context, maxWidthInPixels)

    /**
     * This is the fixed vertical space below the media. It is declared before contentWidth and
     * ratioHeight because both read it during construction. At density 1 it is 40 + 12 + 46 = 98
     * px.
     */
    private val ctaAndGapAndDescHeight = ctaContainerHeightPx() + gapPx() + descContainerHeightPx()

    private val contentWidth = run {
        // A non-positive height means there is no height limit. Example at density 1: width 400
        // and height 450 give 498 > 450, so content width becomes 450 - 98 = 352. With height 0 it
        // stays 400.
        return@run if (maxHeightInPixels > 0 && (maxWidthInPixels + ctaAndGapAndDescHeight) > maxHeightInPixels) {
            maxHeightInPixels - ctaAndGapAndDescHeight
        } else {
            maxWidthInPixels
        }
    }

    fun contentWidth(): Int = contentWidth.toInt()

    fun ctaContainerHeightPx(): Int = ContextUtils.dpToPixelsInt(context, CTA_CONTAINER_HEIGHT_DP)
    fun gapPx(): Float = ContextUtils.dpToPixels(context, GAP_DP)

    fun ctaPaddingStartPx(): Int = ContextUtils.dpToPixelsInt(context, CTA_PADDING_DP)
    fun ctaPaddingEndPx(): Int = ContextUtils.dpToPixelsInt(context, CTA_PADDING_DP)
    fun smallTextSizePx(): Float = ContextUtils.dpToPixels(context, SMALL_TEXT_SIZE_DP)

    fun descContainerHeightPx(): Int = ContextUtils.dpToPixelsInt(context, DESC_CONTAINER_HEIGHT_DP)
    fun paddingStartPx(): Int = ContextUtils.dpToPixelsInt(context, PADDING_START_DP)
    fun paddingEndPx(): Int = ContextUtils.dpToPixelsInt(context, PADDING_END_DP)
    fun textSizePx(): Float = ContextUtils.dpToPixels(context, TEXT_SIZE_DP)

    /**
     * This must come after contentWidth, which it reads. With the numbers above it is 352 + 98 =
     * 450 px, converted to dp.
     */
    override val ratioHeight: Float = ContextUtils.pxToDp(
        context,
        contentWidth + ctaAndGapAndDescHeight
    )

    /**
     * Divides the full available width by the total content height, so with the numbers above it
     * is 400 / 450.
     */
    override val aspectRatio = maxWidthInPixels / (contentWidth + ctaAndGapAndDescHeight)

    internal companion object Factory {

        @JvmStatic
        fun create(viewGroup: ViewGroup): NaverTodayLayoutSpec {
            val context = viewGroup.context

            val defaultWidthDp = DEFAULT_WIDTH_DP

            // An unmeasured parent falls back to the screen width, and then to DEFAULT_WIDTH_DP
            // converted to pixels.
            var maxWidthInPixels = viewGroup.measuredWidth

            if (maxWidthInPixels <= 0) {
                val renderWidthPx = ContextUtils.getScreenWidthPixels(context)
                maxWidthInPixels = renderWidthPx ?: ContextUtils.dpToPixelsInt(context, defaultWidthDp)
            }
            var maxHeightInPixels = viewGroup.measuredHeight

            if (viewGroup is AdSlotsView) {
                val recyclerView = viewGroup.recyclerView

                val horizontalSpace = recyclerView.paddingLeft + recyclerView.paddingRight

                val verticalSpace = recyclerView.paddingTop + recyclerView.paddingBottom

                // Only positive sizes are reduced, so an unknown height stays non-positive and
                // leaves the height unconstrained.
                if (maxWidthInPixels > 0) {
                    maxWidthInPixels -= horizontalSpace
                }

                if (maxHeightInPixels > 0) {
                    maxHeightInPixels -= verticalSpace
                }
            }

            return NaverTodayLayoutSpec(context, maxWidthInPixels.toFloat(), maxHeightInPixels.toFloat())
        }

        const val SMALL_TEXT_SIZE_DP = 14f
        const val CTA_CONTAINER_HEIGHT_DP = 40f
        const val CTA_PADDING_DP = 16f

        const val PADDING_START_DP = 16f
        const val DESC_CONTAINER_HEIGHT_DP = 46f

        const val GAP_DP = 12f
        const val TEXT_SIZE_DP = 16f

        const val PADDING_END_DP = 16f
        const val TOP_PADDING_DP = 16f

        const val DEFAULT_WIDTH_DP = 393f
    }
}

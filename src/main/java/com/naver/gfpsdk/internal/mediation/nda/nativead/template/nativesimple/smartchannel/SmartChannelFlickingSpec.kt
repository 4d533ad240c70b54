/*
 * Computes the pixel geometry for one flicking smart-channel slot from the host ViewGroup's
 * measured size, and reports a dp width/height pair through AspectRatioCase. The constructor
 * derives a height capped at 100dp, then a scale factor from that height, then the slot width.
 * After that it sets margins, media size, text width and text size, and finally the title's line
 * count. Each step reads fields set by earlier ones, so their order matters.
 * SmartChannelFlickingView reads the resulting public fields when it measures and lays out.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import android.content.Context
import android.text.TextPaint
import android.view.ViewGroup
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import app.toolkit.TextLineMeasurer
import support.dpToPixels
import support.getScreenHeightPixels
import support.getScreenWidthPixels
import support.pxToDp

internal class SmartChannelFlickingSpec(
    viewGroup: ViewGroup,
    val indexInSlots: Int,
    val productText: String,
) : SlotNativeTemplateView.AspectRatioCase {

    override fun getRatioWidth() = slotWidthDp
    override fun getRatioHeight() = heightDp

    var lineCount: Int = 1 // 타이틀 라인 수
    var scale: Float = 1f
    private val heightDp: Float
    var leftMargin: Float = 0f
    private val slotWidthDp: Float
    var productWidth: Float = 0f
    var topMargin: Float = 0f
    var gap: Float = 0f
    var titleLeft: Float = 0f
    var textAreaWidth: Float = 0f
    var textSize: Float = 0f
    var maxTextHeight: Float = 0f
    /**
     * Only the first slot (index 0) gets a 20dp start inset; init scales it and converts it to
     * pixels into leftMargin.
     */
    val insetStartDp: Float
        get() = if (indexInSlots == 0) 20F else 0F

    init {
        val context = viewGroup.context
        // 슬롯의 높이만큼 적용.
        // 단, 100으로 제한
        val heightOfSlot = if (viewGroup.measuredHeight > 0) {
            pxToDp(context, viewGroup.measuredHeight)
        } else getScreenHeightPixels(context)?.run {
            pxToDp(context, this).toInt()
        }?.toFloat() ?: DEFAULT_HEIGHT_DP
        heightDp = if (heightOfSlot > MAX_HEIGHT_DP) MAX_HEIGHT_DP else heightOfSlot
        // Scale is height over 80dp, kept within (0, 1]: a 60dp slot gives 0.75, while a 120dp
        // slot is capped to 100dp and its 1.25 clamps to 1.
        scale = (getRatioHeight() / DEFAULT_HEIGHT_DP).clampScale()
        // 슬롯의 넓이에서 좌우 마진을 빼고 적용.
        val widthDp = if (viewGroup.measuredWidth > 0) {
            (viewGroup.measuredWidth - ((viewGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                    ((viewGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).let {
                pxToDp(context, it)
            }
        } else {
            // 대체 값으로 화면 너비 사용
            getScreenWidthPixels(context)?.run {
                pxToDp(context, this).toInt()
            }?.toFloat() ?: 0f
        }
        leftMargin = insetStartDp.run { dpToPixels(context, scale * this) }
        titleLeft = calcGapDp(widthDp, scale).run { dpToPixels(context, scale * this) }
        val mediaOffset = calcMediaOffset(widthDp, scale)
        // A positive offset shrinks the available width, e.g. 300dp minus 100 gives 200dp; wide
        // layouts instead get the gap plus 240dp, scaled, e.g. (24 + 240) × 1 = 264dp.
        slotWidthDp = if (mediaOffset > 0) widthDp - mediaOffset
        else (calcGapDp(widthDp, scale) + MAX_WIDTH_DP) * scale
        // The media is square: the slot height minus 11dp of scaled spacing above and below.
        productWidth = dpToPixels(context, getRatioHeight()) - dpToPixels(context, SPACING_DP * scale * 2)
        topMargin = dpToPixels(context, SPACING_DP * scale)
        gap = dpToPixels(context, TEXT_INSET_DP * scale)
        // Must run after slotWidthDp, productWidth, leftMargin and titleLeft are set, since it
        // subtracts all of them.
        textAreaWidth = calcTextAreaWidth(context)
        textSize = dpToPixels(context, scale * TITLE_SIZE_DP)
        // Relies on textSize and textAreaWidth having been assigned on the lines above.
        lineCount = measureLineCount(context, productText)
        // Two-line titles get 32dp of height and anything else 16dp, both scaled.
        maxTextHeight = dpToPixels(context, scale * if (lineCount == 2) TWO_LINE_HEIGHT_DP else SMALL_PADDING_DP)
    }

    fun calcMediaOffset(widthDp: Float, scale: Float): Float {
        return when {
            widthDp <= 250 -> 50F
            widthDp <= 320 -> 100F
            // Up to 250dp gives 50, up to 320dp gives 100, below 550 × scale gives 126, and wider
            // widths give 0 so the fixed-width branch is used.
            widthDp < WIDE_THRESHOLD_DP * scale -> 126F
            else -> 0F
        }
    }

    fun calcGapDp(widthDp: Float, scale: Float): Float {
        return when {
            // The second slot uses 20dp whatever the width; the width test only applies to other
            // indices.
            indexInSlots == 1 -> LARGE_PADDING_DP
            widthDp < WIDE_THRESHOLD_DP * scale -> SMALL_PADDING_DP
            else -> DEFAULT_GAP_DP
        }
    }

    fun Float.clampScale(): Float {
        return when {
            // NaN or non-positive ratios fall back to 1, so a zero height never collapses the
            // layout.
            this <= 0f || this.isNaN() -> 1f
            this > 1f -> 1f
            else -> this
        }
    }

    fun calcTextAreaWidth(context: Context): Float {
        val remainWidth =
            dpToPixels(context, getRatioWidth() - TEXT_INSET_DP) -
                    productWidth -
                    leftMargin -
                    titleLeft
        // Clamped at zero so a narrow slot yields an empty text area rather than a negative width.
        return if (remainWidth < 0) 0F
        else remainWidth
    }

    // 스마트채널 Ad.Product 텍스트 라인 수 사전 측정
    fun measureLineCount(context: Context, productText: String): Int {
        // The view exists only to build a layout; the paint carries the scaled title size so
        // wrapping matches the rendered text.
        val tempTextView = NasTextView(context)
        val tempLayout = TextLineMeasurer.createLayout(tempTextView)
        val paint = TextPaint().apply {
            this.textSize = this@SmartChannelFlickingSpec.textSize
        }

        val layout = TextLineMeasurer.Layout.build(
            layout = tempLayout,
            paint = paint,
            width = textAreaWidth.toInt(),
            spacingAdd = 0f,
        )
        val count = TextLineMeasurer.countLines(layout, productText)
        // Capped at 2, matching the two-line height in maxTextHeight and the maxLines the view
        // sets.
        return if (count > 2) 2 else count
    }

    companion object {
        /** 텍스트 영역 여분값 및 미디어와 텍스트 사이 간격 */
        const val TEXT_INSET_DP = 12F

        /** 높이 기준값 */
        const val DEFAULT_HEIGHT_DP: Float = 80F

        /** 슬롯 기본 너비 */
        const val MAX_WIDTH_DP = 240F

        /** 상단 여백 */
        const val SPACING_DP = 11F

        /** 기본 여백 */
        const val SMALL_PADDING_DP = 16F

        /** 두 번째 슬롯 여백 */
        const val LARGE_PADDING_DP = 20F

        /** 넓은 화면 여백 */
        const val DEFAULT_GAP_DP = 24F

        /** 넓은 화면 구간 기준값, 여백 지정에 사용 */
        const val WIDE_THRESHOLD_DP = 550F

        const val ICON_PADDING_DP = SMALL_PADDING_DP

        /** 슬롯 높이 제한 */
        const val MAX_HEIGHT_DP = 100F

        /** 타이틀 텍스트 크기 */
        const val TITLE_SIZE_DP = 14f

        /** 2줄 제목인 경우 높이 */
        const val TWO_LINE_HEIGHT_DP = SMALL_PADDING_DP * 2

        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateResolvedAd): SmartChannelFlickingSpec {
            // A missing title label is measured as empty text.
            val productText = resolvedAd.getLabelResource("title")?.labelText ?: ""
            return SmartChannelFlickingSpec(viewGroup, resolvedAd.indexInSlots, productText)
        }
    }
}

/*
 * Renders a slot-based shopping native ad as a square media image with an optional product title
 * underneath. The companion create picks a ProductLayout from the slot position and from how many
 * lines the title wraps to at the base width. productLayout then sets the title's height, line
 * limit, top margin and corner radius for measuring, layout and rendering. Measuring scales text
 * and title height by actual width over base width. onLayout stacks the title under the media, and
 * renderTemplate binds the assets and registers both views on the GfpNativeAdView.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import ad.mediation.SlotsType
import app.toolkit.ContextUtils
import app.toolkit.TextLineMeasurer
import app.toolkit.ViewMeasureUtils

/**
 * Shopping1plus3 native template view for slot-based native ad units.
 * Uses a layout-key based rendering approach.
 */
internal class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<Shopping1Plus3View.ProductLayout>(context, attrs, defStyleAttr) {

    private val mediaContainer: NasFrameLayout
    val mediaView: GfpMediaView
    private val productView: TextView

    /**
     * Holds the last radius, in pixels, given to setCornerRadius.
     */
    private var cornerRadius = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plus3_view, this)
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        productView = findViewById(R.id.product)
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Ratio of actual to base width; for example, a width twice the base doubles the text size
        // and the title height.
        val baseScale = width / baseWidthInPixels
        // Media is square, with both sides equal to the full width.
        ViewMeasureUtils.measureExactly(mediaContainer, width, width)

        val productTR = baseScale * ContextUtils.dpToPixels(context, PRODUCT_TEXT_SIZE_DP + 0.5f)
        // PRODUCT2 at scale 1 gives 44dp in pixels; with no layout chosen the title gets zero
        // height.
        val productH =
            productLayout?.let { dpToPxInt(it.productHeightInDp * baseScale) } ?: 0

        // The line limit follows the layout, so PRODUCT1 clips a longer title to one line.
        productView.maxLines = productLayout?.productLineCount ?: 0
        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTR)
        ViewMeasureUtils.measureExactly(productView, width, productH)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Uses the same width ratio as measuring, here computed in dp.
        val baseScale = measuredWidthInDp / baseWidthInDp
        var curTopPos = 0

        // media container
        mediaContainer.layoutAt(0, curTopPos)
        curTopPos += mediaContainer.measuredHeight

        // product view
        curTopPos += (dpToPxInt(productLayout?.productTopMarginInDp ?: 0f) * baseScale).toInt()
        productView.layoutAt(0, curTopPos)
    }

    override fun getDescriptionText(): CharSequence =
        "${mediaView.contentDescription} ${productView.text}".trim()

    fun setCornerRadius(value: Float) {
        cornerRadius = value
        mediaContainer.setCornerRadius(value)
    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        // corner radius
        productLayout?.let {
            // The layout's radius is in dp; NO_PRODUCT gives 0, which means square corners.
            setCornerRadius(dpToPx(it.cornerRadius))
        }

        nativeAdView.mediaView = mediaView

        val textColor =
            if (isDarkMode) {
                context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
            }
        val mainImage = resolvedAdForTemplate.getImageAsset("main_image")
        val title = resolvedAdForTemplate.getTextAsset("title")
        mediaView.contentDescription = mainImage?.resolveDescription()

        // Reset to hidden on every render. A null productLayout still differs from NO_PRODUCT, so
        // a title present in that case is shown.
        productView.visibility = GONE
        if (productLayout != ProductLayout.NO_PRODUCT && title != null) {
            productView.visibility = VISIBLE
            productView.text = title.labelText
            productView.setTextColor(textColor)
            // Registered as the title only when it is shown.
            nativeAdView.titleView = productView
        }
    }

    /**
     * Product layouts, looked up by their layout key.
     */
    internal enum class ProductLayout(
        val key: Int,
        val baseHeightInDp: Float,
        val productTopMarginInDp: Float,
        val cornerRadius: Float,
        val productHeightInDp: Float,
        val productLineCount: Int,
    ) : SlotNativeTemplateView.AspectRatioCase {
        /**
         * Height is 115dp of square media plus an 8dp margin plus a 22dp one-line title, giving
         * 145dp. PRODUCT2 uses a 44dp title, giving 167dp.
         */
        PRODUCT1(1, MIN_HEIGHT_DP + 30f, 8f, 4f, 22f, 1),
        PRODUCT2(4, MIN_HEIGHT_DP + 52f, 8f, 4f, 44f, 2),
        NO_PRODUCT(8, MIN_HEIGHT_DP, 0f, 0f, 0f, 0);

        /**
         * The width equals the media side, so the ratio is 115:145, 115:167 or 115:115.
         */
        override val ratioWidth = DEFAULT_HEIGHT_DP
        override val ratioHeight = baseHeightInDp

        companion object {
            @JvmStatic
            fun fromKey(key: Int): ProductLayout? =
                values().firstOrNull { it.key == key }
        }
    }

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateResolvedAd): ProductLayout? {
            val context = viewGroup.context

            // Measures the title off-screen at the same text size that rendering uses at scale 1.
            val baseTextLine = TextLineMeasurer.prepare(NasTextView(context))
            val paint = TextPaint().also {
                it.textSize = ContextUtils.dpToPixels(
                    context,
                    PRODUCT_TEXT_SIZE_DP + 0.5f
                )
            }

            // The title wraps against the 115dp base width.
            val widthPx = ContextUtils.dpToPixels(context, DEFAULT_HEIGHT_DP + 0.5f)

            val layout = baseTextLine.layout(
                paint,
                widthPx.toInt(),
                TEXT_LINE_SPACING
            )
            val titleText = resolvedAd.getTextAsset("title")?.labelText
            // Null when the ad has no title.
            val lineCount = titleText?.let { TextLineMeasurer.lineCount(layout, titleText) }
            // Layout key from the slot position and the title's line count
            val layoutKey = if (
                resolvedAd.slotsType != SlotsType.SLIDE_HORIZONTAL_ONE_LINE &&
                resolvedAd.slotIndex == 0
            ) {
                // The first slot shows no product unless the slots type is
                // SLIDE_HORIZONTAL_ONE_LINE.
                NO_PRODUCT_KEY
            } else {
                // Two or more lines, and a missing title with a null count, fall to PRODUCT2.
                when (lineCount) {
                    1 -> PRODUCT1_KEY
                    else -> PRODUCT2_KEY
                }
            }
            // Each key chosen above matches an enum entry, so this lookup finds a layout.
            return ProductLayout.fromKey(layoutKey)
        }

        const val PRODUCT_TEXT_SIZE_DP = 15f
        const val TEXT_LINE_SPACING = 1.2666667f
        const val MIN_HEIGHT_DP = 115f
        /**
         * The default height equals the minimum height, which is the square media side.
         */
        const val DEFAULT_HEIGHT_DP = MIN_HEIGHT_DP
        const val PRODUCT1_KEY = 1
        const val PRODUCT2_KEY = 4
        const val NO_PRODUCT_KEY = 8
    }
}

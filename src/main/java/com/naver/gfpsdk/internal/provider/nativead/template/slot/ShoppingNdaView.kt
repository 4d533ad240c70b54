/*
 * Lays out a shopping-style native ad slot: a square media area on top, then an optional discount
 * and price line, an optional product title, and an optional coupon or label badge. Factory.create
 * picks a Variant from which text assets exist and how many lines the title takes at the default
 * width, and it returns null when no Variant has that key. bindAssets fills and registers the
 * views for the current ad. measureChildViews and onLayout then size and place those views using
 * the Variant's dp values, turned into ratios of heightInDp and scaled to the actual height.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.ResolvedAd
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import en.i0_2
import f0.a_2
import util.DimensionUtils
import util.TextLayoutUtils
import util.ViewSizeUtils

internal class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSlotView<ShoppingNdaView.Variant>(context, attrs, defStyleAttr) {

    internal companion object Factory {
        private const val bodyFlag = 1
        private const val singleLineTitleFlag = 2
        private const val multiLineTitleFlag = 4
        private const val labelFlag = 8

        private const val defaultWidthDp = 156f
        private const val defaultHeightDp = 156f

        private const val discountGapDp = 4f
        private const val productTextSizeDp = 16f
        private const val badgeTextSizeDp = 12f
        private const val badgeMarginDp = 6f

        private const val DISCOUNT_KEY = "discount"
        private const val LABEL_TEXT_KEY = "labeltext"
        private const val COUPON_KEY = "coupon"

        @JvmStatic
        fun create(context: Context, resolvedAd: ResolvedAd): Variant? {
            // The price TextView only supplies default layout parameters. The paint is replaced
            // with a 16 dp one and the width is fixed at 156 dp, so the line count reflects the
            // title at the product text size and the base width.
            val priceTextView = TextView(context).apply {
                setIncludeFontPadding(false)
            }
            val textLayoutParams = TextLayoutUtils.getParams(priceTextView)
            val textPaint = TextPaint()
            textPaint.textSize = DimensionUtils.dpToPixelsAsFloat(context, productTextSizeDp)
            val layoutParams = TextLayoutUtils.Params(
                textPaint,
                textLayoutParams.alignment,
                DimensionUtils.dpToPixelsAsInt(context, defaultWidthDp),
                textLayoutParams.spacingMultiplier,
                textLayoutParams.spacingAddition,
                textLayoutParams.includePadding,
                textLayoutParams.breakStrategy,
                textLayoutParams.hyphenationFrequency,
                textLayoutParams.justificationMode,
                textLayoutParams.useLineSpacingFromFallbacks,
                textLayoutParams.textDirection,
            )

            val body = resolvedAd.getTextAsset("body")
            val title = resolvedAd.getTextAsset("title")

            // A missing title gives null lines, which adds no title flag.
            val lines = title?.text?.let { text -> TextLayoutUtils.getLineCount(layoutParams, text) }
            val labelTextAd = resolvedAd.getTextAsset(LABEL_TEXT_KEY)
            val couponAd = resolvedAd.getTextAsset(COUPON_KEY)

            // The variant key combines the available assets and the title's line count.
            val variantKey = (if (body != null) bodyFlag else 0) or
                    (lines?.let {
                        // Any count above 1 counts as multi-line, and zero lines adds no flag.
                        // Example: body, a two-line title and a coupon give 1 or 4 or 8 = 13,
                        // which is PRICE_PRODUCT2_BADGE. A label alone gives 8, which matches no
                        // Variant, so create returns null.
                        if (it > 0) {
                            if (it == 1) singleLineTitleFlag else multiLineTitleFlag
                        } else {
                            null
                        }
                    } ?: 0) or
                    (if (labelTextAd != null || couponAd != null) labelFlag else 0)

            return Variant.fromKey(variantKey)
        }
    }

    override val baseWidthInDp: Float = defaultWidthDp

    /**
     * These are pixel sizes at the base height; measureChildViews multiplies them by the ratio of
     * the actual height to the base height.
     */
    private val productTextSizePx = DimensionUtils.dpToPixelsAsFloat(context, productTextSizeDp)
    private val badgeTextSizePx = DimensionUtils.dpToPixelsAsFloat(context, badgeTextSizeDp)
    private val badgeGapPx = DimensionUtils.dpToPixelsAsFloat(context, badgeMarginDp)

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val mediaView: GfpMediaView = findViewById(R.id.media)
    private val discountView: TextView = findViewById(R.id.discount)
    private val priceView: TextView = findViewById(R.id.price)
    private val productView: TextView = findViewById(R.id.product)
    private val badgeView: TextView = findViewById(R.id.badge)

    override fun bindAssets(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
    ): Map<String, View> {
        nativeAdView.setMediaView(mediaView)
        // The returned map starts with the media view under "main_image" and gains one entry for
        // each bound text view, keyed by its asset name.
        val viewMap: MutableMap<String, View> = i0_2.g(Pair("main_image", mediaView))

        val textColorRes = if (isDarkMode) {
            R.color.gfp__ad__shopping_nda_common_text_color_dark
        } else {
            R.color.gfp__ad__shopping_nda_common_text_color_light
        }
        val textColor = a_2.d_2.a(context, textColorRes)

        val body = resolvedAdForTemplate.getTextAsset("body")
        val discount = resolvedAdForTemplate.getTextAsset(DISCOUNT_KEY)
        val title = resolvedAdForTemplate.getTextAsset("title")
        val labelTextAd = resolvedAdForTemplate.getTextAsset(LABEL_TEXT_KEY)
        val couponAd = resolvedAdForTemplate.getTextAsset(COUPON_KEY)

        // Each view is hidden first, so a view left visible by an earlier bind is hidden when this
        // ad lacks that asset.
        discountView.visibility = View.GONE
        // The discount is shown only together with a body, because onLayout places it to the left
        // of the price.
        if (body != null && discount != null) {
            discountView.visibility = View.VISIBLE
            discountView.text = discount.text
            nativeAdView.registerAssetView(DISCOUNT_KEY, discountView)
            viewMap[DISCOUNT_KEY] = discountView
        }

        priceView.visibility = View.GONE
        if (body != null) {
            priceView.visibility = View.VISIBLE
            priceView.text = body.text
            priceView.setTextColor(textColor)
            nativeAdView.setBodyView(priceView)
            viewMap["body"] = priceView
        }

        productView.visibility = View.GONE
        if (title != null) {
            productView.visibility = View.VISIBLE
            productView.text = title.text
            productView.setTextColor(textColor)
            nativeAdView.setTitleView(productView)
            viewMap["title"] = productView
        }

        badgeView.visibility = View.GONE
        // A coupon takes precedence over a label text. Only one of them fills the badge, each with
        // its own colors and registration key.
        if (couponAd != null) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = couponAd.text
            badgeView.setTextColor(a_2.d_2.a(context, R.color.gfp__ad__shopping_nda_coupon_text_color))
            badgeView.setBackgroundColor(a_2.d_2.a(context, R.color.gfp__ad__shopping_nda_coupon_background_color))
            nativeAdView.registerAssetView(COUPON_KEY, badgeView)
            viewMap[COUPON_KEY] = badgeView
        } else if (labelTextAd != null) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = labelTextAd.text
            badgeView.setTextColor(a_2.d_2.a(context, R.color.gfp__ad__shopping_nda_label_text_color))
            badgeView.setBackgroundColor(a_2.d_2.a(context, R.color.gfp__ad__shopping_nda_label_background_color))
            nativeAdView.registerAssetView(LABEL_TEXT_KEY, badgeView)
            viewMap[LABEL_TEXT_KEY] = badgeView
        }

        return viewMap
    }

    /**
     * Ratios divide a Variant's dp value by heightInDp, so positions scale with the height. Each
     * getter that reads variant yields zero while it is null.
     */
    private val badgeHeightRatio: Float
        get() = variant?.let { it.badgeHeightInDp / heightInDp } ?: 0f

    private val badgeTopRatio: Float
        get() = variant?.let { it.badgeTopInDp / heightInDp } ?: 0f

    private val discountGap: Float
        get() = DimensionUtils.dpToPixelsAsFloat(context, discountGapDp)

    private val discountPriceTextSize: Float
        get() = DimensionUtils.dpToPixelsAsFloat(context, variant?.discountPriceTextSizeInDp ?: 0f)

    private val discountPriceHeightRatio: Float
        get() = variant?.let { it.discountPriceHeightInDp / heightInDp } ?: 0f

    private val discountPriceTopRatio: Float
        get() = variant?.let { it.discountPriceTopInDp / heightInDp } ?: 0f

    private val productTopRatio: Float
        get() = variant?.let { it.productTopInDp / heightInDp } ?: 0f

    override fun measureChildViews(width: Int, height: Int) {
        val heightPx = height.toFloat()
        val ratio = heightPx / heightInPx

        // The media container is measured as a square as wide as the view.
        ViewSizeUtils.measureExactly(mediaContainer, width, width)

        // Discount and price share one scaled text size and one height cap. Example: an 18 dp
        // Variant size laid out at 1.5 times the base height gets the pixel size of 27 dp.
        val discountPriceTextSizePx = discountPriceTextSize * ratio
        val discountPriceHeightPx = (discountPriceHeightRatio * heightPx).toInt()
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountPriceTextSizePx)
        ViewSizeUtils.measureAtMost(discountView, width, discountPriceHeightPx)
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountPriceTextSizePx)
        ViewSizeUtils.measureAtMost(priceView, width, discountPriceHeightPx)

        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSizePx * ratio)
        ViewSizeUtils.measureAtMost(productView, width, height)

        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSizePx * ratio)
        // The badge is measured twice: first to find its text width, then exactly at that width
        // plus the scaled gap on each side and at the Variant's badge height. Example: 60 px of
        // text with a 12 px gap at ratio 1 gives a badge 84 px wide.
        ViewSizeUtils.measureAtMost(badgeView, width, height)
        ViewSizeUtils.measureExactly(
            badgeView,
            badgeView.measuredWidth + (2 * (badgeGapPx * ratio).toInt()),
            (badgeHeightRatio * heightPx).toInt(),
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val measuredHeightPx = measuredHeight.toFloat()
        val ratio = measuredHeightPx / heightInPx

        // Every child's top is its Variant ratio times the measured height, added to top, so the
        // layout scales with the view's height.
        layoutChild(mediaContainer, left, top)

        val priceTop = (discountPriceTopRatio * measuredHeightPx).toInt() + top
        // Shifts the discount text so that its baseline matches the price's baseline.
        val baselineDiff = priceView.baseline - discountView.baseline
        // Example: a price baseline of 20 and a discount baseline of 17 give a difference of 3, so
        // the discount is placed 3 px below the price top.
        val discountTop = if (baselineDiff != 0) baselineDiff + priceTop else priceTop
        layoutChild(discountView, left, discountTop)
        val discountWidth = if (discountView.visibility == View.GONE) 0 else discountView.measuredWidth
        // When the discount is visible, the price starts after it plus the scaled gap; otherwise
        // the price starts at the left edge.
        val priceLeft = if (discountWidth > 0) discountWidth + left + (discountGap * ratio).toInt() else left
        layoutChild(priceView, priceLeft, priceTop)

        layoutChild(productView, left, (productTopRatio * measuredHeightPx).toInt() + top)

        layoutChild(badgeView, left, top + (badgeTopRatio * measuredHeightPx).toInt())
    }

    /**
     * Each constant holds the key that create builds and the dp sizes of one layout. The margins
     * and the product height only feed the derived tops below, and baseHeightInDp is the total
     * height.
     */
    internal enum class Variant(
        val key: Int,
        override val baseHeightInDp: Float,
        discountPriceTopMarginInDp: Float,
        val discountPriceHeightInDp: Float,
        val discountPriceTextSizeInDp: Float,
        productTopMarginInDp: Float,
        productHeightInDp: Float,
        badgeTopMarginInDp: Float,
        val badgeHeightInDp: Float,
    ) : BaseSlotView.LayoutType {
        /**
         * Keys are sums of the Factory flags: PRICE_BADGE is 9, the body flag 1 plus the badge
         * flag 8. Variants without a price have zero discount sizes, so their discount ratios and
         * text size are zero.
         */
        PRICE(1, 188f, 10f, 22f, 18f, 0f, 0f, 0f, 0f),
        PRICE_BADGE(9, 218f, 10f, 22f, 18f, 6f, 0f, 0f, 24f),
        PRICE_PRODUCT1(3, 211f, 10f, 18f, 15f, 6f, 21f, 0f, 0f),
        PRICE_PRODUCT2(5, 231f, 10f, 18f, 15f, 6f, 41f, 0f, 0f),
        PRICE_PRODUCT1_BADGE(11, 243f, 10f, 18f, 15f, 6f, 21f, 8f, 24f),
        PRICE_PRODUCT2_BADGE(13, 263f, 10f, 18f, 15f, 6f, 41f, 8f, 24f),
        PRODUCT1(2, 189f, 0f, 0f, 0f, 12f, 21f, 0f, 0f),
        PRODUCT2(4, 209f, 0f, 0f, 0f, 12f, 41f, 0f, 0f),
        PRODUCT1_BADGE(10, 221f, 0f, 0f, 0f, 12f, 21f, 8f, 24f),
        PRODUCT2_BADGE(12, 241f, 0f, 0f, 0f, 12f, 41f, 8f, 24f),
        ;

        // Tops are measured from the top of the view, below the media area.
        val discountPriceTopInDp = discountPriceTopMarginInDp + defaultHeightDp
        /**
         * Example for PRICE_PRODUCT1_BADGE: the discount top is 10 + 156 = 166, the product top is
         * 166 + 18 + 6 = 190 and the badge top is 190 + 21 + 8 = 219. Adding the 24 dp badge gives
         * the 243 dp base height.
         */
        val productTopInDp = discountPriceTopInDp + discountPriceHeightInDp + productTopMarginInDp
        val badgeTopInDp = productTopInDp + productHeightInDp + badgeTopMarginInDp

        companion object {
            /**
             * Returns null when no constant has the key, for example key 0 when the ad has no
             * body, no title and no badge text.
             */
            @JvmStatic
            fun fromKey(key: Int) = values().firstOrNull { it.key == key }
        }
    }
}

/*
 * Lays out a shopping ad card inside a slot template: a square media area with an optional overlay
 * badge, then a product title of up to two lines, a discount and price row, delivery and
 * installation fee rows, and one coupon or label badge. ShoppingNdaCase.create measures the
 * title's line count and records which assets are present; the case then gives the width and
 * height ratio the base view sizes against. measureAllChildrenWithRatio scales every size by the
 * measured width over the base width. onLayout stacks the rows and closes the gap left by any
 * hidden row. renderTemplate fills the text, sets each view's visibility and colours, and
 * registers the asset views with the GfpNativeAdView.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import ad.mediation.SlotsType
import app.toolkit.TextLineMeasurer
import app.toolkit.ViewMeasureUtils
import support.dpToPixels

/**
 * Each measured size is a design value in dp multiplied by a ratio of the actual width to the base
 * width, so the whole card scales as one piece.
 */
class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingNdaCase>(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the findViewById properties. Kotlin runs init blocks and property
     * initializers in declaration order, so the layout has to be inflated before the lookups below
     * can find their children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val product: TextView = findViewById(R.id.product)
    private val discount: TextView = findViewById(R.id.discount)
    private val price: TextView = findViewById(R.id.price)
    private val deliveryFeeIcon: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFee: NasTextView = findViewById(R.id.delivery_fee)
    private val installationFee: NasTextView = findViewById(R.id.installation_fee)
    private val badge: NasTextView = findViewById(R.id.badge)
    private val overlayBadge: NasTextView = findViewById(R.id.overlay_badge)

    /**
     * Most text views are measured twice. The unspecified pass gives the width the text needs, and
     * the exact pass then fixes that width with a scaled row height. The media container is
     * measured as a widthPx by widthPx square, which is why ShoppingNdaCase adds the width to its
     * ratio height.
     */
    override fun measureAllChildrenWithRatio(widthPx: Int, heightPx: Int) {
        val ratioScale = widthPx / getBaseWidthInPixels()

        ViewMeasureUtils.measureExactly(mediaContainer, widthPx, widthPx)

        val productTextSizePx = scaleDp(16.5f, ratioScale)
        val productHeightPx =
            when (getAspectRatioCase()?.productLineCount) {
                // For example, with ratioScale 1.5 a one-line title gets the pixels for 23dp times
                // 1.5, that is 34.5dp's worth.
                1 -> scaleDp(SINGLE_LINE_HEIGHT_DP, ratioScale).toInt()
                // Any other line count, including 0 for a missing title, gives a zero-height
                // title.
                2 -> scaleDp(DOUBLE_LINE_HEIGHT_DP, ratioScale).toInt()
                else -> 0
            }
        product.maxLines = getAspectRatioCase()?.productLineCount ?: 0
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSizePx)
        ViewMeasureUtils.measureUnspecified(product, widthPx, heightPx)
        // The title takes the full card width. Only its height comes from the line count chosen in
        // ShoppingNdaCase.create.
        ViewMeasureUtils.measureExactly(product, widthPx, productHeightPx)

        val firstRowTextSizePx = scaleDp(DISCOUNT_TEXT_SIZE_DP, ratioScale)
        // Discount and price share one row, so both use the same text size and PRICE_HEIGHT_DP
        // height. Their widths come from their own text.
        val firstRowHeightPx = scaleDp(PRICE_HEIGHT_DP, ratioScale).toInt()
        discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstRowTextSizePx)
        ViewMeasureUtils.measureUnspecified(discount, widthPx, firstRowHeightPx)
        ViewMeasureUtils.measureExactly(discount, discount.measuredWidth, firstRowHeightPx)

        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstRowTextSizePx)
        ViewMeasureUtils.measureUnspecified(price, widthPx, firstRowHeightPx)
        ViewMeasureUtils.measureExactly(price, price.measuredWidth, firstRowHeightPx)

        val secondRowHeightPx = scaleDp(TITLE_HEIGHT_DP, ratioScale).toInt()
        val secondRowTextSize = scaleDp(DELIVERY_TEXT_SIZE_DP, ratioScale)
        val deliveryFeeIconSizePx = scaleDp(DEFAULT_ICON_SIZE_DP, ratioScale).toInt()
        // The fee text gets the width left over after the icon and a 1dp gap. The same 1dp,
        // MEDIA_GAP_DP, separates the icon and the text in onLayout.
        val deliveryFeeTextWidthPx = widthPx - deliveryFeeIconSizePx - scaleDp(1f, ratioScale).toInt()
        deliveryFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondRowTextSize)
        installationFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondRowTextSize)
        ViewMeasureUtils.measureExactly(deliveryFeeIcon, deliveryFeeIconSizePx, deliveryFeeIconSizePx)
        ViewMeasureUtils.measureUnspecified(deliveryFee, deliveryFeeTextWidthPx, heightPx)
        ViewMeasureUtils.measureExactly(deliveryFee, deliveryFee.measuredWidth, secondRowHeightPx)
        ViewMeasureUtils.measureUnspecified(installationFee, widthPx, heightPx)
        ViewMeasureUtils.measureExactly(installationFee, installationFee.measuredWidth, secondRowHeightPx)

        val badgeTextSizePx = scaleDp(BADGE_TEXT_SIZE_DP, ratioScale)
        val badgeHeightPx = scaleDp(BADGE_HEIGHT_DP, ratioScale).toInt()
        val badgePaddingPx = scaleDp(BADGE_PADDING_DP, ratioScale).toInt()
        // Only the horizontal padding is scaled. Top and bottom padding keep their layout values.
        badge.setPadding(badgePaddingPx, badge.paddingTop, badgePaddingPx, badge.paddingBottom)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSizePx)
        ViewMeasureUtils.measureUnspecified(badge, widthPx, heightPx)
        ViewMeasureUtils.measureExactly(badge, badge.measuredWidth, badgeHeightPx)

        val overlayBadgeTextSizePx = scaleDp(OVERLAY_TEXT_SIZE_DP, ratioScale)
        val overlayBadgeHeightPx = scaleDp(OVERLAY_BADGE_HEIGHT_DP, ratioScale).toInt()
        val overlayPaddingPx = scaleDp(OVERLAY_PADDING_DP, ratioScale).toInt()
        val overlayMarginPx = scaleDp(OVERLAY_MARGIN_DP, ratioScale).toInt()
        overlayBadge.setPadding(overlayPaddingPx, overlayBadge.paddingTop, overlayPaddingPx, overlayBadge.paddingBottom)
        overlayBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayBadgeTextSizePx)
        // The overlay badge's text width is capped by the card width minus one padding and one
        // margin of 8dp each, both scaled.
        ViewMeasureUtils.measureUnspecified(overlayBadge, widthPx - overlayPaddingPx - overlayMarginPx, heightPx)
        ViewMeasureUtils.measureExactly(overlayBadge, overlayBadge.measuredWidth, overlayBadgeHeightPx)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The ratio is taken from dp widths here, while the measure pass takes it from pixel
        // widths.
        val ratioScale = getMeasuredWidthInDp() / getBaseWidthInDp()

        // The media sits at the top-left. Every row below is placed relative to its bottom.
        mediaContainer.layoutAt(left = 0, top = 0)

        val productTopMarginPx = scaleDp(TOP_GAP_DP, ratioScale).toInt()

        val overlayMarginLeftPx = scaleDp(OVERLAY_MARGIN_DP, ratioScale).toInt()
        val overlayMarginTopPx = scaleDp(OVERLAY_MARGIN_DP, ratioScale).toInt()
        // The overlay badge is placed over the media's top-left corner, inset by OVERLAY_MARGIN_DP
        // on both axes.
        overlayBadge.layoutAt(
            left = overlayMarginLeftPx,
            top = overlayMarginTopPx,
        )

        product.layoutAt(left = 0, top = mediaContainer.bottom + productTopMarginPx)

        // When the title is hidden, the discount row takes over the title's top margin below the
        // media, so the gap above the first text row stays the same.
        val (discountTopY, discountTopMarginDp) = if (product.visibility == View.VISIBLE) {
            product.bottom to 0
        } else {
            mediaContainer.bottom to productTopMarginPx
        }
        val discountY = discountTopMarginDp + discountTopY

        discount.layoutAt(left = 0, top = discountY)

        // With a hidden or zero-width discount, price starts at the left edge with no gap.
        val priceLeft = if (discount.isVisible && discount.measuredWidth > 0) {
            val mediumSpaceDp = scaleDp(LABEL_GAP_DP, ratioScale)
            (mediumSpaceDp + discount.measuredWidth).toInt()
        } else {
            0
        }
        price.layoutAt(left = priceLeft, top = discountY)

        // If price is hidden, the next row starts from discountTopY, not from the discount's
        // bottom. Price is the only value that decides whether the first row counts.
        val firstLineBottomY = if (price.visibility == View.VISIBLE) {
            price.bottom
        } else {
            discountTopY
        }

        // The icon and the fee text share a top edge, with the text starting one scaled
        // MEDIA_GAP_DP to the right of the icon.
        val secondLineTopY = firstLineBottomY + scaleDp(ROW_GAP_DP, ratioScale).toInt()
        val deliveryFeeIconMarginStartPx = scaleDp(MEDIA_GAP_DP, ratioScale).toInt()

        deliveryFeeIcon.layoutAt(left = 0, top = secondLineTopY)
        deliveryFee.layoutAt(
            left = deliveryFeeIcon.right + deliveryFeeIconMarginStartPx,
            top = secondLineTopY,
        )

        // Each row checks the visibility of the row above and falls back to the previous bottom
        // edge, so a missing row leaves no space behind it.
        val secondLineBottomY = if (deliveryFee.visibility == View.VISIBLE) {
            deliveryFee.bottom
        } else {
            firstLineBottomY
        }

        val installationFeeTopY = secondLineBottomY + scaleDp(ROW_GAP_DP, ratioScale).toInt()
        installationFee.layoutAt(left = 0, top = installationFeeTopY)

        val installationFeeBottomY = if (installationFee.visibility == View.VISIBLE) {
            installationFee.bottom
        } else {
            secondLineBottomY
        }

        // The badge sits LABEL_GAP_DP below the last visible row. Coupon and label share this one
        // badge view.
        val badgeTopY = (installationFeeBottomY + scaleDp(LABEL_GAP_DP, ratioScale)).toInt()
        badge.layoutAt(left = 0, top = badgeTopY)
    }

    /**
     * Builds the accessibility text in visual order, from the media description through to the
     * badge. Null or blank parts are dropped and the rest are joined with single spaces.
     */
    override fun getDescriptionText(): CharSequence = listOf(
        media.contentDescription,
        overlayBadge.getVisibleText(),
        product.getVisibleText(),
        discount.getVisibleText(),
        price.getVisibleText(),
        deliveryFee.getVisibleText(),
        installationFee.getVisibleText(),
        badge.getVisibleText(),
    ).filterNot { it.isNullOrBlank() }
        .joinToString(separator = " ")

    /**
     * Every view is first hidden and shown again only when its asset exists. A reused view
     * therefore keeps no visibility or text from an earlier ad.
     */
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        // Assigning mediaView hands media rendering to the native ad view. The title, body and the
        // named assets are registered the same way further down.
        nativeAdView.mediaView = media

        val mainTexctColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
        }

        val mainImage = resolvedAdForTemplate.getImageAsset("main_image")
        val priceValue = resolvedAdForTemplate.getTextAsset("body")
        val discountValue = resolvedAdForTemplate.getTextAsset(DISCOUNT)
        val productValue = resolvedAdForTemplate.getTextAsset("title")

        val labelValue = resolvedAdForTemplate.getTextAsset(LABEL_TEXT)
        val couponValue = resolvedAdForTemplate.getTextAsset(COUPON)
        val overlayBadgeValue = resolvedAdForTemplate.getTextAsset(OVERLAY_BADGE)
        val deliveryFeeValue = resolvedAdForTemplate.getTextAsset(DELIVERY_FEE)
        val installationFeeValue = resolvedAdForTemplate.getTextAsset(INSTALLATION_FEE)

        media.contentDescription = mainImage?.resolveDescription()
        product.isVisible = false
        productValue?.let {
            product.isVisible = true
            product.text = it.getLabelText()
            product.setTextColor(mainTexctColor)
            nativeAdView.titleView = product
        }

        discount.isVisible = false
        // The discount is shown only together with a price. A discount asset with no body asset
        // stays hidden.
        if (priceValue != null && discountValue != null) {
            discount.isVisible = true
            discount.text = discountValue.getLabelText()
            val discountColor = if (isDarkMode) {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_light)
            }

            discount.setTextColor(discountColor)
            nativeAdView.setAssetView(discount, DISCOUNT)
        }

        price.isVisible = false
        if (priceValue != null) {
            price.isVisible = true
            price.text = priceValue.getLabelText()
            price.setTextColor(mainTexctColor)
            nativeAdView.bodyView = price
        }

        val subTexctColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_subtitle_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_subtitle_text_color_light)
        }

        // The icon's visibility follows the delivery fee, so the icon never appears without its
        // text.
        deliveryFeeIcon.isVisible = false
        deliveryFee.isVisible = false
        if (deliveryFeeValue != null) {
            deliveryFeeIcon.isVisible = true
            deliveryFee.isVisible = true
            deliveryFee.text = deliveryFeeValue.getLabelText()
            deliveryFee.setTextColor(subTexctColor)
            nativeAdView.setAssetView(deliveryFee, DELIVERY_FEE)
        }

        installationFee.isVisible = false
        if (installationFeeValue != null) {
            installationFee.isVisible = true
            installationFee.text = installationFeeValue.getLabelText()
            installationFee.setTextColor(subTexctColor)
            nativeAdView.setAssetView(installationFee, INSTALLATION_FEE)
        }

        badge.isVisible = false

        // The coupon is checked first, so when both a coupon and a label exist only the coupon
        // appears and is registered.
        when {
            couponValue != null -> {
                badge.isVisible = true
                badge.text = couponValue.getLabelText()
                // Colours from the asset's own resource take priority. The light or dark theme
                // colour is used only when the asset gives none.
                val option = couponValue.createResource()

                val textColor = option.getTextColor(context) ?: getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_secondary_foreground_dark
                    } else {
                        R.color.gfp__ad__bon_ui_secondary_foreground_light
                    },
                )
                val borderColor = option.getBorderColor(context) ?: getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__shopping_nda_coupon_badge_border_color_dark
                    } else {
                        R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light
                    },
                )

                badge.setTextColor(textColor)
                badge.setBorderColor(borderColor)
                nativeAdView.setAssetView(badge, COUPON)
            }
            // A label gets its own fallback text and border colours, which differ from the
            // coupon's.
            labelValue != null -> {
                badge.isVisible = true
                badge.text = labelValue.getLabelText()
                val option = labelValue.createResource()

                val textColor = option.getTextColor(context) ?: getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__shopping_nda_label_badge_text_color_dark
                    } else {
                        R.color.gfp__ad__shopping_nda_label_badge_text_color_light
                    },
                )
                val borderColor = option.getBorderColor(context) ?: getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_main_ad_orange_red_dark
                    } else {
                        R.color.gfp__ad__bon_ui_main_ad_orange_red_light
                    },
                )
                badge.setTextColor(textColor)
                badge.setBorderColor(borderColor)
                nativeAdView.setAssetView(badge, LABEL_TEXT)
            }
        }

        overlayBadge.isVisible = false
        // The overlay badge gets text, text colour and background colour, but unlike the other
        // texts it is never passed to setAssetView.
        overlayBadgeValue?.let {
            overlayBadge.isVisible = true
            overlayBadge.text = it.getLabelText()
            val option = it.createResource()
            val textColor = option.getTextColor(context) ?: getColorValue(R.color.gfp__ad__bon_ui_foreground_static_white)
            val bgColor = option.getBgColor(context) ?: if (isDarkMode) {
                getColorValue(R.color.gfp__ad__shopping_nda_overlay_badge_color_dark)
            } else {
                getColorValue(R.color.gfp__ad__shopping_nda_overlay_badge_color_light)
            }
            overlayBadge.setTextColor(textColor)
            overlayBadge.setBackgroundColor(bgColor)
        }
    }

    /**
     * Converts a design dp value to pixels and multiplies it by the ratio, so every caller gets
     * pixels that are already scaled.
     */
    private fun scaleDp(valueDp: Float, scaleFactor: Float): Float = context.dpToPixels(valueDp) * scaleFactor

    /**
     * Holds the facts about an ad that change the card's height: the title's line count and which
     * optional rows are present. Building one with a slot type other than SLIDE_HORIZONTAL_1 or
     * COLLECTION_2, or a null slot type, throws from getWidthDp.
     */
    data class ShoppingNdaCase(
        val adStyleSlotsType: SlotsType?,
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasBadge: Boolean,
    ) : SlotNativeTemplateView.AspectRatioCase {

        private val widthDp: Float = getWidthDp(adStyleSlotsType)

        /**
         * Adds the dp heights of the present rows. For example, with two title lines, a price, a
         * delivery fee, no installation fee and a badge, the sum is 22 + 46 + 18 + 10 + 4 + (18 +
         * 2) = 120.
         */
        private val contentHeightDp = ROW_GAP_DP.run {
            val includePrice = if (hasPrice) PRICE_HEIGHT_DP else 0f

            val productHeightDp = when (productLineCount) {
                1 -> SINGLE_LINE_HEIGHT_DP
                2 -> DOUBLE_LINE_HEIGHT_DP
                else -> 0f
            }

            val badgeHeightDp =
                if (hasBadge) BADGE_HEIGHT_DP else 0f

            // ROW_GAP_DP * 5 equals TOP_GAP_DP, the 10dp gap onLayout leaves between the media and
            // the title.
            val productTopMarginDp = ROW_GAP_DP * 5

            val discountTopMarginDp =
                if (productLineCount == 0 && !hasPrice || !hasBadge) { // 상품 제목, 가격 모두 없거나 배지가 없는 경우
                    0f
                } else {
                    LABEL_GAP_DP
                }

            includePrice + productHeightDp + badgeHeightDp + productTopMarginDp + discountTopMarginDp +
                (if (hasDeliveryFee) TITLE_HEIGHT_DP + ROW_GAP_DP else 0f) +
                (if (hasInstallationFee) TITLE_HEIGHT_DP + ROW_GAP_DP else 0f)
        }

        /**
         * The width is added because the media is a square as wide as the card. In the example
         * above with a slide slot this gives 276 high by 156 wide.
         */
        private val ratioHeight = contentHeightDp + widthDp
        private val ratioWidth = widthDp

        override fun getRatioHeight(): Float = ratioHeight
        override fun getRatioWidth(): Float = ratioWidth
    }

    internal companion object {
        /**
         * All dp sizes below are for the base card width. The view multiplies them by the ratio
         * before use.
         */
        private const val MEDIA_GAP_DP = 1f
        private const val DEFAULT_ICON_SIZE_DP = 16f
        private const val DELIVERY_TEXT_SIZE_DP = 13f
        private const val ROW_GAP_DP = 2f
        private const val BADGE_HEIGHT_DP = 18f
        private const val BADGE_TEXT_SIZE_DP = 12f
        private const val BADGE_PADDING_DP = 4f
        private const val LABEL_GAP_DP = 4f
        private const val OVERLAY_BADGE_HEIGHT_DP = 24f
        private const val OVERLAY_TEXT_SIZE_DP = 11f
        private const val OVERLAY_PADDING_DP = 8f
        private const val OVERLAY_MARGIN_DP = 8f

        private const val SLIDE_WIDTH_DP = 156f
        private const val COLLECTION_WIDTH_DP = 177f

        /**
         * These keys name the text assets that are read from TemplateResolvedAd and passed to
         * setAssetView.
         */
        private const val DISCOUNT = "discount"
        private const val LABEL_TEXT = "labeltext"
        private const val COUPON = "coupon"
        private const val OVERLAY_BADGE = "overlaybadge"
        private const val DELIVERY_FEE = "deliveryfee"
        private const val INSTALLATION_FEE = "installationfee"

        private const val TOP_GAP_DP = 10f
        private const val ICON_SIZE_DP = 16f
        private const val SINGLE_LINE_HEIGHT_DP = 23f
        private const val DOUBLE_LINE_HEIGHT_DP = 46f
        private const val LINE_SPACING_MULTIPLIER = 1.25f
        private const val PRICE_HEIGHT_DP = 22f
        private const val DISCOUNT_TEXT_SIZE_DP = 15f
        private const val TITLE_PADDING_DP = 4f
        private const val TITLE_HEIGHT_DP = 18f

        /**
         * Only these two slot types have a width. Any other value, including null, throws
         * IllegalArgumentException.
         */
        private fun getWidthDp(adStyleSlotsType: SlotsType?): Float = when (adStyleSlotsType) {
            SlotsType.SLIDE_HORIZONTAL_1 -> SLIDE_WIDTH_DP
            SlotsType.COLLECTION_2 -> COLLECTION_WIDTH_DP
            else -> throw IllegalArgumentException(
                "Invalid ShoppingNdaCase adStyleSlotsType: $adStyleSlotsType",
            )
        }

        /**
         * Works out the case for an ad before layout. The title's line count is measured
         * off-screen with the same 16.5dp text size that measureAllChildrenWithRatio uses for the
         * title.
         */
        @JvmStatic
        fun create(
            viewGroup: ViewGroup,
            resolvedAd: TemplateResolvedAd,
        ): ShoppingNdaCase {
            val context = viewGroup.context
            val adSlotsType = resolvedAd.slotsType
            // A throwaway text view is created only to supply TextLineMeasurer with its text
            // settings. It is never added to the hierarchy.
            val controlSize = NasTextView(context)
            val textLineMeasurer = TextLineMeasurer.from(controlSize)

            val textPaint = TextPaint().apply {
                textSize = context.dpToPixels(16.5f)
            }

            var widthDp = getWidthDp(adSlotsType)
            // The measuring width is the slot width plus 0.5dp, for example 156.5dp for
            // SLIDE_HORIZONTAL_1.
            widthDp += 0.5f

            val textLineMeasurerConfigured = textLineMeasurer.configure(
                textPaint = textPaint,
                widthPx = context.dpToPixels(widthDp).toInt(),
                lineSpacingMultiplier = LINE_SPACING_MULTIPLIER,
            )

            // The line count is capped at 2. A missing title gives 0, which gives the title zero
            // height and zero maxLines in the measure pass.
            val productLineCount = resolvedAd.getTextAsset("title")
                ?.getLabelText()
                ?.let { productTitle ->
                    val lineCount = TextLineMeasurer.countLines(
                        textLineMeasurerConfigured,
                        productTitle,
                    )

                    when {
                        lineCount > 2 -> 2
                        else -> lineCount
                    }
                }
                ?: 0
            val priceValue = resolvedAd.getTextAsset("body")
            val deliveryFeeValue = resolvedAd.getTextAsset(DELIVERY_FEE)
            val installationFeeValue = resolvedAd.getTextAsset(INSTALLATION_FEE)

            val labelValue = resolvedAd.getTextAsset(LABEL_TEXT)
            val couponValue = resolvedAd.getTextAsset(COUPON)

            // The has flags come only from null checks on the assets, matching the checks
            // renderTemplate uses to show each row. The one exception is the discount, which is
            // not part of the case.
            return ShoppingNdaCase(
                adStyleSlotsType = adSlotsType,
                productLineCount = productLineCount,
                hasPrice = priceValue != null,
                hasDeliveryFee = deliveryFeeValue != null,
                hasInstallationFee = installationFeeValue != null,
                hasBadge = labelValue != null || couponValue != null,
            )
        }
    }
}

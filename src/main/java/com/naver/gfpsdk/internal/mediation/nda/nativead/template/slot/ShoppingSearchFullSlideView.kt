/*
 * Renders a full-slide shopping-search native ad and lays it out by scaling. renderTemplate reads
 * text and image assets from a TemplateResolvedAd and binds each one to a child view. It hides the
 * views whose asset is missing and registers every bound view with the GfpNativeAdView.
 * measureAllChildrenWithRatio then takes one scale factor from the given size and measures the
 * media container and the other children at that scale. onLayout works out the same scale again
 * and places the children from the top down, below the media. Measuring reads the visibility and
 * dark-mode state that renderTemplate leaves behind, so rendering has to come first.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import com.naver.ads.AdsLog
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.LabelResource
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import imageloader.CachedBitmapLoader
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import span.BadgeImageSpan
import app.toolkit.ContextUtils
import app.toolkit.ViewMeasureUtils
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Template view typed by LayoutType. Its base height depends on whether an installation fee asset
 * is present, and its width is fixed at 393dp.
 */
internal class ShoppingSearchFullSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingSearchFullSlideView.LayoutType>(context, attrs, defStyleAttr) {
    /**
     * Fixed base width, matching LayoutType.baseWidthInDp, so every layout case shares the same
     * width.
     */
    override val baseWidthInDp: Float = BASE_WIDTH_DP

    /**
     * Set by renderTemplate and read later in measureChildren to choose the light or dark dot
     * drawable in the star badge.
     */
    private var isDarkMode: Boolean = false

    init {
        // The layout is inflated here, before the findViewById initializers below run. Kotlin runs
        // initializers in declaration order, so moving those fields above this block would make
        // the lookups fail.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_fullslide_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val mediaView: GfpMediaView = findViewById(R.id.media)
    private val labelView: NasTextView = findViewById(R.id.label)
    private val productView: NasTextView = findViewById(R.id.product)
    private val discountView: NasTextView = findViewById(R.id.discount)
    private val priceView: NasTextView = findViewById(R.id.price)
    private val deliveryFeeIcon: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFeeText: NasTextView = findViewById(R.id.delivery_fee_text)
    private val installationFeeView: NasTextView = findViewById(R.id.installation_fee)

    private val storeIconContainer: NasFrameLayout = findViewById(R.id.store_icon_container)
    private val storeIcon: NasImageView = findViewById(R.id.store_icon)
    private val storeIconDimmedView: View = findViewById(R.id.store_icon_dimmed_view)
    private val storeTextView: NasTextView = findViewById(R.id.store_text)
    private val storeBadge: NasTextView = findViewById(R.id.store_badge)
    private val purchaseBadge: NasTextView = findViewById(R.id.purchase_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val reviewBadge: NasTextView = findViewById(R.id.review_badge)
    private val saveBadge: NasTextView = findViewById(R.id.save_badge)
    /**
     * BadgeRow is an inner class that captures the badge fields when it is built. It must
     * therefore be declared after those fields, or its list would hold uninitialized references.
     */
    private val badgeRow: BadgeRow = BadgeRow()

    /**
     * Most optional views are hidden first and shown again only by bindBadgeText, which sets
     * isVisible to true. A missing asset therefore leaves its view hidden. The colors are chosen
     * once per call from isDarkMode.
     */
    @SuppressLint("SetTextI18n")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        this.isDarkMode = isDarkMode
        val textColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
        }
        // Every lookup may return null. Each binding below is guarded by ?.let, so only the assets
        // that are present are bound and registered.
        val imageContent = resolvedAdForTemplate.getImageAsset("main_image")
        val titleContent = resolvedAdForTemplate.getTextAsset("title")
        val ratingContent = resolvedAdForTemplate.getTextAsset(DISCOUNT_KEY)
        val priceContent = resolvedAdForTemplate.getTextAsset("body")
        val deliveryFeeContent = resolvedAdForTemplate.getTextAsset(DELIVERY_FEE_KEY)
        val installationFeeContent = resolvedAdForTemplate.getTextAsset(INSTALLATION_FEE_KEY)
        val newProductBadgeContent = resolvedAdForTemplate.getTextAsset(NEW_PRODUCT_KEY)
        val achieveBadgeContent = resolvedAdForTemplate.getTextAsset(LABEL_TEXT_KEY)
        val storeLogoContent = resolvedAdForTemplate.getImageAsset("icon")
        val storeNameContent = resolvedAdForTemplate.getTextAsset("advertiser")
        val officialStoreBadgeContent = resolvedAdForTemplate.getTextAsset(OFFICIAL_KEY)
        val starContent = resolvedAdForTemplate.getTextAsset(STAR_KEY)
        val starCountContent = resolvedAdForTemplate.getTextAsset(STAR_COUNT_KEY)
        val purchaseBadgeContent = resolvedAdForTemplate.getTextAsset(PURCHASE_KEY)
        val reviewCountContent = resolvedAdForTemplate.getTextAsset(REVIEW_KEY)
        val saveBadgeContent = resolvedAdForTemplate.getTextAsset(ZZIM_KEY)

        // The media view is always registered, even when there is no main image. Its description
        // then becomes null.
        nativeAdView.setMediaView(mediaView)
        mediaView.contentDescription = imageContent?.resolveDescription()

        // When both the new-product asset and the label-text asset are present, the label-text
        // binding runs second. Its text, styling and asset key are applied last.
        labelView.isVisible = false

        newProductBadgeContent?.let {
            labelView.bindBadgeText(it)
            nativeAdView.setAssetView(labelView, NEW_PRODUCT_KEY)
        }

        achieveBadgeContent?.let {
            labelView.bindBadgeText(it)
            nativeAdView.setAssetView(labelView, LABEL_TEXT_KEY)
        }

        productView.isVisible = false

        titleContent?.let {
            productView.bindBadgeText(it, textColor)
            nativeAdView.setTitleView(productView)
        }

        discountView.isVisible = false

        // The asset under DISCOUNT_KEY is bound here. Its text color is then replaced with the
        // negative color, whatever color bindBadgeText picked.
        ratingContent?.let {
            discountView.bindBadgeText(it)
            val negativeTextColor = if (isDarkMode) {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_light)
            }
            discountView.setTextColor(negativeTextColor)
            nativeAdView.setAssetView(discountView, DISCOUNT_KEY)
        }

        // The price view is emptied rather than hidden, so it stays in the price row with no text
        // when the body asset is missing.
        priceView.text = ""
        priceContent?.let {
            priceView.bindBadgeText(it, textColor)
            nativeAdView.setBodyView(priceView)
        }

        // The subtitle color is shared by the delivery fee, installation fee and store name texts,
        // and is the fallback for the star count color.
        val subtitleColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_subtitle_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_subtitle_text_color_light)
        }
        deliveryFeeIcon.isVisible = false
        deliveryFeeText.isVisible = false
        deliveryFeeContent?.let {
            // The delivery fee icon is shown only together with its text, so the icon never
            // appears on its own.
            deliveryFeeIcon.isVisible = true
            deliveryFeeText.bindBadgeText(it)
            deliveryFeeText.setTextColor(subtitleColor)
            nativeAdView.setAssetView(deliveryFeeText, DELIVERY_FEE_KEY)
        }

        installationFeeView.isVisible = false
        installationFeeContent?.let {
            installationFeeView.bindBadgeText(it)
            installationFeeView.setTextColor(subtitleColor)
            nativeAdView.setAssetView(installationFeeView, INSTALLATION_FEE_KEY)
        }

        // The store badge is hidden here together with the store icon container and the store
        // name.
        storeIconContainer.isVisible = false
        storeTextView.isVisible = false
        storeBadge.isVisible = false
        storeLogoContent?.let { storeIconImageContent ->
            storeIconContainer.isVisible = true
            storeIcon.contentDescription = storeIconImageContent.resolveDescription()
            // The dim overlay on the store icon follows isMediaOverlayDimEnabled.
            storeIconDimmedView.isVisible = isMediaOverlayDimEnabled
            // The icon is requested from the bitmap cache. On success it becomes the drawable. On
            // failure only a warning is logged, and the container stays visible with whatever
            // drawable the icon already had.
            CachedBitmapLoader.loadFromCache(
                ImageRequest(storeIconImageContent.defaultImage.uri),
                object : ImageLoadListener {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        storeIcon.setImageDrawable(BitmapDrawable(context.resources, response))
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        AdsLog.warn(LOG_TAG, "Failed to load store icon.")
                    }
                },
            )
            // The icon view is registered right away, without waiting for the image load to
            // finish.
            nativeAdView.setIconView(storeIcon)
        }

        storeNameContent?.let {
            storeTextView.bindBadgeText(it)
            storeTextView.setTextColor(subtitleColor)
            nativeAdView.setAdvertiserView(storeTextView)
        }

        officialStoreBadgeContent?.let {
            storeBadge.bindBadgeText(it)
            storeBadge.setTextColor(
                getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_secondary_foreground_dark
                    } else {
                        R.color.gfp__ad__bon_ui_secondary_foreground_light
                    },
                ),
            )
            nativeAdView.setAssetView(storeBadge, OFFICIAL_KEY)
        }

        purchaseBadge.isVisible = false
        purchaseBadgeContent?.let {
            purchaseBadge.bindBadgeText(it)
            nativeAdView.setAssetView(purchaseBadge, PURCHASE_KEY)
        }

        starBadge.isVisible = false
        // The star badge needs both the star asset and the star-count asset. If either one is
        // missing, the badge stays hidden.
        if (starContent != null && starCountContent != null) {
            // Each color comes from the asset's own resource when it is set. Otherwise the page
            // text color, the subtitle color or the orange-red border color is used.
            val starTextColor = starContent.createResource().getTextColor(context) ?: textColor
            val starCountTextColor =
                starCountContent.createResource().getTextColor(context) ?: subtitleColor
            val borderColor = starContent.createResource().getBorderColor(context)
                ?: getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_main_ad_orange_red_dark
                    } else {
                        R.color.gfp__ad__bon_ui_main_ad_orange_red_light
                    },
                )
            starBadge.isVisible = true
            starBadge.text =
                STAR_DOT_FORMAT.format(starContent.labelText, starCountContent.labelText)
            // The search starts at index 6, just past the "{star}" prefix, and finds the
            // placeholder that follows the star label.
            val starDotStart = starBadge.text.indexOf("{dot}", 6)
            starBadge.text = starBadge.text.toSpannable().apply {
                // The star label sits between "{star}" (0..6) and "{dot}". For example, "4.8" and
                // "1,234" give "{star}4.8{dot}1,234" (length 19): the star text is 6..9 and the
                // count is 14..19. The ranges follow the actual label length.
                setSpan(ForegroundColorSpan(starTextColor), 6, starDotStart, SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 6, starDotStart, SPAN_EXCLUSIVE_EXCLUSIVE)
                // starDotStart + 5 skips the five characters of "{dot}", so the count color runs
                // from the end of that placeholder to the end of the text.
                setSpan(
                    ForegroundColorSpan(starCountTextColor),
                    starDotStart + 5,
                    starBadge.text.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            starBadge.setBorderColor(borderColor)
            nativeAdView.setAssetView(starBadge, STAR_KEY)
        }

        reviewBadge.isVisible = false
        reviewCountContent?.let {
            reviewBadge.bindBadgeText(it)
            nativeAdView.setAssetView(reviewBadge, REVIEW_KEY)
        }

        saveBadge.isVisible = false
        saveBadgeContent?.let {
            saveBadge.bindBadgeText(it)
            saveBadge.setTextColor(
                getColorValue(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_secondary_foreground_dark
                    } else {
                        R.color.gfp__ad__bon_ui_secondary_foreground_light
                    },
                ),
            )
            nativeAdView.setAssetView(saveBadge, ZZIM_KEY)
        }
    }

    /**
     * Calling computeMediaViewSize also measures the media container. Children then get the full
     * width minus the media's left offset on both sides. For example, a width of 1080 px with a 48
     * px offset leaves 984 px.
     */
    override fun measureAllChildrenWithRatio(
        @Px width: Int,
        @Px height: Int
    ) {
        val scaleFactor = computeScale(width, height)

        val mediaViewLeft =
            computeMediaViewLeft(scaleFactor, width, computeMediaViewSize(scaleFactor).width)

        measureChildren(
            scaleFactor = scaleFactor,
            width = width - mediaViewLeft * 2,
            height = height,
        )
    }

    /**
     * The scale comes from the measured size, and the media offset from the container width
     * measured in the last pass. The left and top arguments are not used, because children are
     * placed relative to this view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scaleFactor = computeScale(measuredWidth, measuredHeight)

        val mediaViewLeft = computeMediaViewLeft(scaleFactor, measuredWidth, mediaContainer.measuredWidth)

        layoutChildren(
            scaleFactor = scaleFactor,
            left = mediaViewLeft,
            top = 0,
        )
    }

    /**
     * Layouts the child views onto a provided scale-factor.
     *
     * @param scaleFactor the computed scale-factor
     * @param left the left-offset of the media-view
     * @param top the top-offset of the media-view
     */
    private fun layoutChildren(
        scaleFactor: Float,
        left: Int,
        top: Int,
    ) {
        mediaContainer.layoutAt(left, top)

        // The label is placed labelMargin away from this view's origin on both axes. It does not
        // depend on the media offset.
        val labelMargin = LABEL_MARGIN_DP.toPixels(scaleFactor).toInt()
        labelView.layoutAt(
            labelMargin,
            labelMargin
        )

        // The product title sits TITLE_GAP_DP below the media container, aligned with the media's
        // left edge.
        val productY = mediaContainer.bottom + TITLE_GAP_DP.toPixels(scaleFactor).toInt()
        productView.layoutAt(left, productY)

        val priceY = productView.bottom + HAIRLINE_GAP_DP.toPixels(scaleFactor).toInt()

        // Aligns the discount-view to the baseline of the price-view
        val priceYWithAlign = priceView.baseline - discountView.baseline
        // The offset is the difference between the two baselines. For example, if the price
        // baseline is 18 and the discount baseline is 16, the discount moves down 2 px so both
        // texts share a baseline.
        val discountY = if (priceYWithAlign != 0) priceY + priceYWithAlign else priceY
        discountView.layoutAt(left, discountY)

        val discountWidth = discountView.measuredWidth
        // The price starts after the discount width plus DISCOUNT_MARGIN_DP. A discount width of
        // zero puts the price at the left edge with no margin.
        val priceX = left + if (discountWidth > 0) {
            (discountWidth + DISCOUNT_MARGIN_DP.toPixels(scaleFactor).toInt())
        } else 0

        priceView.layoutAt(priceX, priceY)

        // The delivery fee icon follows the price, and its text follows the icon after one scaled
        // dp. All three share the price row's top.
        val deliveryFeeIconX =
            priceX + priceView.measuredWidth + DELIVERY_FEE_ICON_MARGIN_DP.toPixels(scaleFactor).toInt()
        deliveryFeeIcon.layoutAt(deliveryFeeIconX, priceY)

        val deliveryFeeTextX = deliveryFeeIconX + deliveryFeeIcon.measuredWidth + ONE_DP.toPixels(scaleFactor).toInt()
        deliveryFeeText.layoutAt(deliveryFeeTextX, priceY)

        // The installation fee line goes under the price row and starts at the left edge.
        val installationFeeY = priceView.bottom + INSTALLATION_FEE_MARGIN_DP.toPixels(scaleFactor).toInt()
        installationFeeView.layoutAt(left, installationFeeY)

        // The store row sits 4dp below the installation fee when that line is visible. Otherwise
        // it sits 6dp below the price row.
        val (storeIconY, storeIconYMargin) = when (installationFeeView.isVisible) {
            true -> Pair(installationFeeView.bottom, SMALL_GAP_DP)
            false -> Pair(priceView.bottom, TINY_GAP_DP)
        }

        val storeIconViewY = storeIconY + storeIconYMargin.toPixels(scaleFactor).toInt()
        storeIconContainer.layoutAt(left, storeIconViewY)

        // A visible width of zero drops the icon margin too, so the store name starts at the left
        // edge.
        val storeIconWidth = storeIconContainer.getVisibleWidth()
        val storeNameStartX =
            left + if (storeIconWidth > 0) storeIconWidth + STORE_ICON_MARGIN_DP.toPixels(scaleFactor).toInt() else 0
        storeTextView.layoutAt(storeNameStartX, storeIconViewY)

        val storeTextWidth = storeTextView.getVisibleWidth()
        // The store badge follows the store name plus STORE_NAME_MARGIN_DP. If the name has no
        // visible width, the badge takes the name's start position.
        val storeBadgeX = storeNameStartX +
            if (storeTextWidth > 0) STORE_NAME_MARGIN_DP.toPixels(scaleFactor).toInt() + storeTextWidth else 0
        // The store name's measured height is the band in which the store badge and the badge row
        // are centered vertically.
        val storeBadgeHeight = storeTextView.measuredHeight
        storeBadge.positionBadge(storeBadgeX, storeIconViewY, storeBadgeHeight)

        // The badge row starts right after the store badge. BadgeRow adds its own leading gap.
        val badgeRowX = storeBadgeX + storeBadge.getVisibleWidth()
        badgeRow.layoutBadges(
            scale = scaleFactor,
            left = badgeRowX,
            containerTop = storeIconViewY,
            containerHeight = storeBadgeHeight
        )
    }

    /**
     * Measure the child views onto a provided scale-factor.
     *
     * @param scaleFactor the computed scale-factor
     * @param width the width available to the child views
     * @param height the height of this view
     */
    private fun measureChildren(
        scaleFactor: Float,
        @Px width: Int,
        @Px height: Int,
    ) {
        val labelHorizontalPaddingPx = LABEL_PADDING_DP.toPixels(scaleFactor).toInt()
        val labelVerticalPaddingPx = LABEL_VERTICAL_PADDING_DP.toPixels(scaleFactor).toInt()
        val labelTextSizePx = LABEL_TEXT_SIZE_DP.toPixels(scaleFactor)
        labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            labelTextSizePx,
        )
        labelView.setPadding(
            labelHorizontalPaddingPx,
            labelVerticalPaddingPx,
            labelHorizontalPaddingPx,
            labelVerticalPaddingPx,
        )
        // The label is measured at its natural size, with the scaled text size and padding set
        // just above.
        ViewMeasureUtils.measureUnspecified(labelView, width, height)


        // This computes the same value as PRODUCT_TEXT_SIZE_DP.toPixels(scaleFactor).
        val productTextSizePx = ContextUtils.dpToPixels(context, PRODUCT_TEXT_SIZE_DP) * scaleFactor
        val productHeightPx = PRODUCT_HEIGHT_DP.toPixels(scaleFactor).toInt()
        productView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            productTextSizePx,
        )
        // The title takes the full available width at a fixed scaled height.
        ViewMeasureUtils.measureExactly(productView, width, productHeightPx)

        val rowElementTextSizePx = RATING_TEXT_SIZE_DP.toPixels(scaleFactor)
        val rowElementHeightPx = RATING_HEIGHT_DP.toPixels(scaleFactor).toInt()
        discountView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            rowElementTextSizePx,
        )
        // This is the first of two measure passes: it finds the discount's natural width. The
        // second pass fixes that width and forces the row height.
        ViewMeasureUtils.measureUnspecified(discountView, width, rowElementHeightPx)
        ViewMeasureUtils.measureExactly(discountView, discountView.measuredWidth, rowElementHeightPx)

        val deliveryFeeIconSize = DELIVERY_FEE_ICON_SIZE_DP.toPixels(scaleFactor).toInt()
        ViewMeasureUtils.measureExactly(
            deliveryFeeIcon, deliveryFeeIconSize, rowElementHeightPx
        )

        val deliveryFeeTextSizePx = DELIVERY_FEE_TEXT_SIZE_DP.toPixels(scaleFactor)
        deliveryFeeText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            deliveryFeeTextSizePx,
        )
        // The delivery fee text gets the row width minus the visible discount and icon with their
        // margins, and minus a reserved one dp plus PRICE_MIN_WIDTH_DP for the price. It is
        // measured before the price. For example, with a width of 984, a discount of 120+4 and an
        // icon of 16+4, and reserves of 1+50 px, it gets 789 px.
        val deliveryFeeTextAvailableWidthPx = computeAvailableWidth(
            scaleFactor = scaleFactor,
            width = width,
            viewAndMarginDps = listOf(
                discountView to DISCOUNT_MARGIN_DP,
                deliveryFeeIcon to DELIVERY_FEE_ICON_MARGIN_DP,
            ),
            ONE_DP,
            PRICE_MIN_WIDTH_DP
        )
        ViewMeasureUtils.measureUnspecified(
            deliveryFeeText,
            deliveryFeeTextAvailableWidthPx,
            rowElementHeightPx
        )
        ViewMeasureUtils.measureExactly(
            deliveryFeeText, deliveryFeeText.measuredWidth, rowElementHeightPx
        )

        priceView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            rowElementTextSizePx,
        )
        // The price is measured last in its row and gets whatever is left after the discount, the
        // icon and the delivery text with their margins. No further space is reserved.
        val priceTextAvailableWidthPx = computeAvailableWidth(
            scaleFactor = scaleFactor,
            width = width,
            viewAndMarginDps = listOf(
                discountView to DISCOUNT_MARGIN_DP,
                deliveryFeeIcon to DELIVERY_FEE_ICON_MARGIN_DP,
                deliveryFeeText to ONE_DP,
            ),
        )
        ViewMeasureUtils.measureUnspecified(priceView, priceTextAvailableWidthPx, rowElementHeightPx)
        ViewMeasureUtils.measureExactly(priceView, priceView.measuredWidth, rowElementHeightPx)

        val secondRowElementTextSizePx = BODY_TEXT_SIZE_DP.toPixels(scaleFactor)
        val secondRowElementHeightPx = BODY_HEIGHT_DP.toPixels(scaleFactor).toInt()
        installationFeeView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            secondRowElementTextSizePx,
        )
        // The installation fee uses the smaller body text size and its own row height. It is
        // measured twice, like the discount.
        ViewMeasureUtils.measureUnspecified(installationFeeView, width, secondRowElementHeightPx)
        ViewMeasureUtils.measureExactly(
            installationFeeView, installationFeeView.measuredWidth, secondRowElementHeightPx
        )

        val storeAreaHeightPx = STORE_ICON_AREA_HEIGHT_DP.toPixels(scaleFactor).toInt()
        // The store icon container is a square whose side equals the store area height.
        ViewMeasureUtils.measureExactly(storeIconContainer, storeAreaHeightPx, storeAreaHeightPx)

        // The store badge uses its own smaller text size, height and padding, unlike the badges in
        // BadgeRow.
        storeBadge.applyBadgeStyle(
            scale = scaleFactor,
            textSizeDp = STORE_BADGE_TEXT_SIZE_DP,
            heightDp = STORE_BADGE_HEIGHT_DP,
            horizontalPaddingDp = STORE_BADGE_PADDING_DP,
        )

        // Replaces the "{star}" and "{dot}" placeholders of the star badge with icons
        if (starBadge.isVisible) with(starBadge) {
            // Each size is truncated by toInt, including the negative offset. For example, -1.5 px
            // becomes -1.
            val starIconSizePx = STAR_ICON_SIZE_DP.toPixels(scaleFactor).toInt()
            val starIconOffsetYPx = STAR_ICON_OFFSET_DP.toPixels(scaleFactor).toInt()
            val dotIconSizePx = PILCROW_SIZE_DP.toPixels(scaleFactor).toInt()
            val iconSpacingPx = PILCROW_SPACING_DP.toPixels(scaleFactor)
            // Puts image spans over the two placeholders of STAR_DOT_FORMAT: "{star}" at 0..6 and
            // "{dot}" right after the star label. The colour spans from renderTemplate sit between
            // and after them, so both sets of ranges must change together. This is done here, not
            // in renderTemplate, because icon sizes and spacing depend on scaleFactor.
            val dotStart = text.indexOf("{dot}", 6)
            text = text.toSpannable().apply {
                // The star drawable replaces the six characters of "{star}" at 0..6, with spacing
                // after it.
                setSpan(
                    BadgeImageSpan(
                        context = context,
                        drawableResId = R.drawable.gfp__ad__badge_rating_star,
                        bounds = Rect(0, 0, starIconSizePx, starIconSizePx),
                        offset = PointF(0f, starIconOffsetYPx.toFloat()),
                        paddingRight = iconSpacingPx,
                    ),
                    0,
                    6,
                    SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The dot drawable depends on the isDarkMode value stored by renderTemplate. It
                // replaces "{dot}" with spacing on both sides.
                setSpan(
                    BadgeImageSpan(
                        context = context,
                        drawableResId = if (isDarkMode) {
                            R.drawable.gfp__ad__badge_rating_dot_dark
                        } else {
                            R.drawable.gfp__ad__badge_rating_dot_light
                        },
                        bounds = Rect(0, 0, dotIconSizePx, dotIconSizePx),
                        paddingLeft = iconSpacingPx,
                        paddingRight = iconSpacingPx,
                    ),
                    dotStart,
                    dotStart + 5,
                    SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        // The store name's text size and height depend on storeIcon.isVisible. They are 14dp and
        // 20dp when it is visible, and 15dp and 21dp when it is not.
        val (storeNameTextSizePx, storeIconAreaHeightPx) = when (storeIcon.isVisible) {
            true -> STORE_NAME_TEXT_SIZE_ICON_VISIBLE_DP to STORE_ICON_AREA_HEIGHT_DP
            false -> STORE_NAME_TEXT_SIZE_ICON_INVISIBLE_DP to STORE_ICON_INVISIBLE_AREA_HEIGHT_DP
        }
        storeTextView.setBadgeTextSize(scaleFactor, storeNameTextSizePx)

        // measureWidth also styles and measures every badge. layoutBadges relies on the widths it
        // leaves behind.
        val badgeRowWidthPx = badgeRow.measureWidth(scaleFactor)

        // Only the visible icon container and store badge count, each with its trailing margin.
        val componentsWidthPx = listOf(
            storeIconContainer to STORE_ICON_MARGIN_DP,
            storeBadge to STORE_NAME_MARGIN_DP,
        )
            .filter { it.first.isVisible }
            .sumOf { (view, marginDp) -> view.measuredWidth + marginDp.toPixels(scaleFactor).toInt() }

        // The store name gets the width that remains. For example, 984 minus a 300 px badge row, a
        // 60+12 icon and an 80+12 store badge leaves 520 px, enforced through both maxWidth and
        // the AT_MOST spec.
        val storeNameMaxWidthPx = (width - (badgeRowWidthPx + componentsWidthPx))
        storeTextView.maxWidth = storeNameMaxWidthPx
        storeTextView.measure(
            MeasureSpec.makeMeasureSpec(
                storeNameMaxWidthPx,
                MeasureSpec.AT_MOST,
            ),
            MeasureSpec.makeMeasureSpec(
                storeIconAreaHeightPx.toPixels(scaleFactor).toInt(),
                MeasureSpec.EXACTLY
            ),
        )
    }

    /**
     * Taking the smaller of the two ratios makes the base design fit both dimensions. For example,
     * width and height ratios of 0.9 and 0.95 give a scale of 0.9.
     */
    private fun computeScale(width: Int, height: Int): Float {
        return min(width / baseWidthInPixels, height / baseHeightInPixels)
    }

    /**
     * Measures the media-view container based on the provided [scaleFactor].
     *
     * @return the measured size of the media-view container.
     */
    private fun computeMediaViewSize(scaleFactor: Float): Size {
        // The media sizes are rounded with roundToInt, while most other sizes in this class are
        // truncated with toInt.
        val mediaContainerWidth = MEDIA_WIDTH_DP.toPixels(scaleFactor).roundToInt()
        val mediaContainerHeight = MEDIA_HEIGHT_DP.toPixels(scaleFactor).roundToInt()
        // As a side effect, the media container is measured exactly at the scaled size.
        ViewMeasureUtils.measureExactly(mediaContainer, mediaContainerWidth, mediaContainerHeight)
        return Size(mediaContainerWidth, mediaContainerHeight)
    }

    /**
     * Computes the left offset that centers the media-view, but never less than [BASE_MARGIN_DP].
     *
     * @param viewWidth the width of this view
     * @param mediaWidth the measured width of the media-view container
     * @return the computed media-view left offset.
     */
    private fun computeMediaViewLeft(scaleFactor: Float, viewWidth: Int, mediaWidth: Int): Int {
        val baseMarginPx = BASE_MARGIN_DP.toPixels(scaleFactor).toInt()
        // For example, a view width of 1080 and a media width of 1000 give 40. If BASE_MARGIN_DP
        // converts to 48 px, 48 is returned instead.
        val centeredLeft = ((viewWidth - mediaWidth) / 2f).toInt()
        if (centeredLeft < baseMarginPx) return baseMarginPx
        return centeredLeft
    }


    /**
     * Visible texts and content descriptions are collected in reading order and joined with single
     * spaces. The "{star}" and "{dot}" placeholders in the star badge are replaced with localized
     * strings, and null or blank entries are dropped.
     */
    override fun getDescriptionText(): CharSequence {
        val starBadgeStarLabelText = resources.getString(R.string.gfp__ad__shopping_search_star)
        val starBadgeCountLabelText = resources.getString(R.string.gfp__ad__shopping_search_review)
        return listOf(
            labelView.getVisibleText(),
            mediaView.contentDescription,
            productView.getVisibleText(),
            discountView.getVisibleText(),
            priceView.getVisibleText(),
            deliveryFeeIcon.contentDescription,
            deliveryFeeText.getVisibleText(),
            installationFeeView.getVisibleText(),
            storeIcon.contentDescription,
            storeTextView.getVisibleText(),
            storeBadge.getVisibleText(),
            purchaseBadge.getVisibleText(),
            starBadge.getVisibleText()?.replace(Regex("\\{star\\}"), starBadgeStarLabelText)
                ?.replace(Regex("\\{dot\\}"), starBadgeCountLabelText),
            reviewBadge.getVisibleText(),
            saveBadge.getVisibleText(),
        ).filter { !it.isNullOrBlank() }.joinToString(separator = " ")
    }

    /**
     * Lays out the purchase, star, save and review badges left to right, in this list order.
     */
    private inner class BadgeRow {
        val badges: List<NasTextView> = listOf(purchaseBadge, starBadge, saveBadge, reviewBadge)

        /**
         * This is true when at least one badge in the row is visible.
         */
        fun hasVisibleBadge(): Boolean = badges.any { it.isVisible }

        /**
         * The width is the leading gap plus the measured badges. It is zero when no badge is
         * visible, so the store name can use that space.
         */
        fun measureWidth(scale: Float): Int = if (hasVisibleBadge()) {
            BADGE_GAP_DP.toPixels(scale).toInt() + measureBadges(scale).width
        } else 0

        fun layoutBadges(
            scale: Float,
            left: Int,
            containerTop: Int,
            containerHeight: Int,
        ) {
            // Placement starts after the leading gap. Only visible badges are placed, each
            // centered in the container band.
            var currentX = left + BADGE_GAP_DP.toPixels(scale).toInt()
            badges
                .filter { it.isVisible }
                .forEachIndexed { index, badge ->
                    currentX += if (index > 0) BADGE_SPACING_DP.toPixels(scale).toInt() else 0
                    badge.positionBadge(currentX, containerTop, containerHeight)
                    currentX += badge.measuredWidth
                }
        }

        fun measureBadges(scale: Float): Size {
            // Every badge is styled and measured, hidden ones included, but only the visible ones
            // add to the width.
            badges.forEach { view ->
                view.applyBadgeStyle(scale, BADGE_TEXT_SIZE_DP, BADGE_HEIGHT_DP, BADGE_PADDING_DP)
            }

            // For example, two visible badges of 90 and 110 px with 4 px spacing give a width of
            // 204.
            var width = 0
            badges
                .filter { it.isVisible }
                .forEachIndexed { index, view ->
                    width += if (index > 0) BADGE_SPACING_DP.toPixels(scale).toInt() else 0
                    width += view.measuredWidth
                }
            val height = BADGE_HEIGHT_DP.toPixels(scale).toInt()
            return Size(width, height)
        }
    }

    /**
     * Shows the view and sets its text. The text color is the resource color if set, otherwise
     * defaultTextColor, otherwise the current color. Bold, background and border are applied only
     * when the resource provides them.
     */
    private fun NasTextView.bindBadgeText(
        resource: LabelResource,
        @ColorInt defaultTextColor: Int? = null,
    ) {
        val bold = resource.createResource().isBold
        val textColor = resource.createResource().getTextColor(context)
        val bgColor = resource.createResource().getBgColor(context)
        val borderColor = resource.createResource().getBorderColor(context)

        isVisible = true
        text = resource.labelText
        if (bold) setTypeface(null, Typeface.BOLD)
        setTextColor(textColor ?: defaultTextColor ?: currentTextColor)
        bgColor?.let { setBackgroundColor(it.toInt()) }
        borderColor?.let { setBorderColor(it.toInt()) }
    }

    /**
     * Converts device-independent pixel (dp) units to pixels, scaled by [scaleFactor].
     *
     * @param scaleFactor the scaleFactor to change the display resolution
     */
    @Px
    private fun Float.toPixels(scaleFactor: Float): Float = ContextUtils.dpToPixels(context, this) * scaleFactor


    /**
     * The text size is set first, then the badge is measured at its natural width and an exact
     * scaled height. The horizontal padding is set after that.
     */
    private fun NasTextView.applyBadgeStyle(scale: Float, textSizeDp: Float, heightDp: Float, horizontalPaddingDp: Float) {
        setBadgeTextSize(scale, textSizeDp)
        val badgeHeightPx = heightDp.toPixels(scale).toInt()
        measure(
            MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(
                badgeHeightPx, MeasureSpec.EXACTLY
            )
        )
        val horizontalPadding = horizontalPaddingDp.toPixels(scale).toInt()
        this.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    /**
     * The text size is the dp value converted and scaled by toPixels, applied in raw pixels.
     */
    private fun NasTextView.setBadgeTextSize(scale: Float, textSizeDp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDp.toPixels(scale))
    }

    private fun NasTextView.positionBadge(
        badgeLeft: Int,
        containerTop: Int,
        containerHeight: Int,
    ) {
        // The badge is centered vertically in the band. For example, a band of 60 px and a badge
        // of 48 px give a top offset of 6.
        layoutAt(badgeLeft, containerTop + ((containerHeight - measuredHeight) / 2))
    }


    /**
     * Subtracts the visible views with their margins and the reserved dp amounts from width. A
     * negative result is clamped to zero.
     */
    private fun computeAvailableWidth(
        scaleFactor: Float,
        width: Int,
        viewAndMarginDps: List<Pair<View, Float>>,
        vararg reservedSpaces: Float,
    ): Int {
        val contentWidthPx = viewAndMarginDps.filter { it.first.isVisible }
            .sumOf { (view, margin) -> view.measuredWidth + margin.toPixels(scaleFactor).toInt() }
        val reservedWidthPx = reservedSpaces.map { it.toPixels(scaleFactor) }.sum()
        val spaceLeftPx = width - contentWidthPx - reservedWidthPx.toInt()
        return if (spaceLeftPx >= 0) spaceLeftPx else 0
    }

    /**
     * The base heights are 458dp by default and 478dp with an installation fee line, which is 20dp
     * taller. The width is 393dp in both cases.
     */
    enum class LayoutType(
        val baseHeightInDp: Float,
    ) : SlotNativeTemplateView.AspectRatioCase {
        DEFAULT(458.0f),
        WITH_INSTALLATION_FEE(478.0f),
        ;

        val baseWidthInDp: Float = 393.0f

        override val ratioWidth: Float
            get() = baseWidthInDp

        override val ratioHeight: Float
            get() = baseHeightInDp
    }

    companion object {

        private val LOG_TAG: String = ShoppingSearchFullSlideView::class.java.simpleName

        /**
         * The media width is 393 minus two 16dp base margins. At base scale, the centered left
         * offset therefore equals BASE_MARGIN_DP.
         */
        internal const val MEDIA_WIDTH_DP = 361.0f
        internal const val MEDIA_HEIGHT_DP = 368.0f
        internal const val BASE_MARGIN_DP = 16.0f
        internal const val BASE_WIDTH_DP = 393.0f
        internal const val BASE_HEIGHT_DP = 458.0f
        internal const val EXTENDED_HEIGHT_DP = 478.0f
        internal const val LABEL_TEXT_SIZE_DP = 14.0f
        internal const val LABEL_MARGIN_DP = 12.0f
        internal const val LABEL_VERTICAL_PADDING_DP = 6.0f
        internal const val LABEL_PADDING_DP = 10.0f
        internal const val HAIRLINE_GAP_DP = 2.0f
        internal const val RATING_HEIGHT_DP = 22.0f
        internal const val RATING_TEXT_SIZE_DP = 16.0f
        internal const val DISCOUNT_MARGIN_DP = 4.0f
        internal const val DELIVERY_FEE_TEXT_SIZE_DP = 13.0f
        internal const val DELIVERY_FEE_ICON_SIZE_DP = 16.0f
        internal const val DELIVERY_FEE_ICON_MARGIN_DP = 4.0f
        internal const val ONE_DP = 1.0f
        internal const val PRICE_MIN_WIDTH_DP = 50.0f
        internal const val BODY_HEIGHT_DP = 18.0f
        internal const val BODY_TEXT_SIZE_DP = 13.0f
        internal const val INSTALLATION_FEE_MARGIN_DP = 4.0f
        internal const val TITLE_GAP_DP = 12.0f
        internal const val PADDING_START_DP = 16.0f
        internal const val PRODUCT_HEIGHT_DP = 23.0f
        internal const val TINY_GAP_DP = 6.0f
        internal const val SMALL_GAP_DP = 4.0f
        internal const val STORE_ICON_AREA_HEIGHT_DP = 20.0f
        internal const val STORE_ICON_MARGIN_DP = 4.0f
        internal const val STORE_ICON_INVISIBLE_AREA_HEIGHT_DP = 21.0f
        internal const val STORE_NAME_TEXT_SIZE_ICON_VISIBLE_DP = 14.0f
        internal const val STORE_NAME_TEXT_SIZE_ICON_INVISIBLE_DP = 15.0f
        internal const val STORE_NAME_MARGIN_DP = 4.0f
        internal const val STORE_BADGE_PADDING_DP = 4.0f
        internal const val STORE_BADGE_TEXT_SIZE_DP = 11.0f
        internal const val STORE_BADGE_HEIGHT_DP = 16.0f
        internal const val BADGE_GAP_DP = 6.0f
        internal const val BADGE_HEIGHT_DP = 18.0f
        internal const val BADGE_TEXT_SIZE_DP = 12.0f
        internal const val BADGE_PADDING_DP = 4.0f
        internal const val BADGE_SPACING_DP = 4.0f
        internal const val STAR_ICON_SIZE_DP = 11.0f
        internal const val STAR_ICON_OFFSET_DP = -0.5f
        internal const val PILCROW_SIZE_DP = 3.0f
        internal const val PILCROW_SPACING_DP = 2.0f

        private const val PRODUCT_TEXT_SIZE_DP = 16.5f

        /**
         * The code depends on these literals: "{star}" is six characters and "{dot}" is five, and
         * the span offsets in renderTemplate and measureChildren assume those lengths.
         */
        internal const val STAR_DOT_FORMAT = "{star}%s{dot}%s"

        /**
         * Each key is used both to look up the asset and to register its view with setAssetView.
         */
        internal const val DISCOUNT_KEY = "discount"

        internal const val LABEL_TEXT_KEY = "labeltext"

        internal const val NEW_PRODUCT_KEY = "newproduct"

        internal const val STAR_KEY = "star"

        internal const val STAR_COUNT_KEY = "starcount"

        internal const val OFFICIAL_KEY = "official"

        internal const val REVIEW_KEY = "review"

        internal const val ZZIM_KEY = "zzim"

        internal const val PURCHASE_KEY = "purchase"

        internal const val DELIVERY_FEE_KEY = "deliveryfee"

        internal const val INSTALLATION_FEE_KEY = "installationfee"

        /**
         * Chooses the [LayoutType] corresponding to the ad-assets of the resolved ad.
         *
         * @param viewGroup the view-group corresponding to the ad-view.
         * @param resolvedAd the resolved ad-assets.
         * @see [LayoutType]
         */
        @JvmStatic
        internal fun chooseLayoutType(
            viewGroup: ViewGroup,
            resolvedAd: TemplateResolvedAd,
        ): LayoutType = if (resolvedAd.getTextAsset(INSTALLATION_FEE_KEY) == null) {
            // The choice depends only on whether the installation fee asset is present. Without
            // it, DEFAULT gives the shorter base height.
            LayoutType.DEFAULT
        } else {
            LayoutType.WITH_INSTALLATION_FEE
        }
    }
}

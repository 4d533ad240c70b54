/*
 * Renders a shopping-search native ad card: a square media area with an overlaid label, then rows
 * for product name, discount and price, delivery and installation fees, store, and a row of
 * badges. renderTemplate binds each optional asset to its child view, hiding the view when the
 * asset is missing, and registers the view with the GfpNativeAdView. It must run before measuring,
 * because measureAllChildrenWithRatio reads the darkMode flag it stores and adds image spans to
 * the star badge text it builds. Measuring and layout scale dp constants by the ratio of the
 * actual width to the base width and stack the rows from the top. ShoppingSearchCase, built by
 * create from the same assets, predicts the card height, so the rows the card reserves match the
 * rows that get shown.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toolkit.TextLineMeasurer
import toolkit.dpToPixels
import toolkit.measureExactly
import toolkit.measureUnspecified
import com.naver.ads.AdsLog
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.ImageAssetGroupType
import com.naver.gfpsdk.internal.mediation.nativevideo.LabelResource
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import imageloader.CachedBitmapLoader
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import span.BadgeImageSpan

/**
 * The type argument ties the base class's aspectRatioCase to ShoppingSearchCase, which
 * measureAllChildrenWithRatio reads for the product line count.
 */
class ShoppingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingSearchView.ShoppingSearchCase>(context, attrs, defStyleAttr) {

    /**
     * Must stay above the view properties: Kotlin runs initializers in declaration order, so each
     * findViewById below only finds its child after the layout has been inflated here.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__shopping_search_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val mediaView: GfpMediaView = findViewById(R.id.media)
    private val labelView: NasTextView = findViewById(R.id.label)
    private val productView: NasTextView = findViewById(R.id.product)
    private val discountView: NasTextView = findViewById(R.id.discount)
    private val priceView: NasTextView = findViewById(R.id.price)
    private val deliveryFeeIconView: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFeeView: NasTextView = findViewById(R.id.delivery_fee)
    private val installationFeeView: NasTextView = findViewById(R.id.installation_fee)
    private val storeIconContainer: NasFrameLayout = findViewById(R.id.store_icon_container)
    private val storeIconView: NasImageView = findViewById(R.id.store_icon)
    private val storeIconDimmedView: View = findViewById(R.id.store_icon_dimmed_view)
    private val storeTextView: NasTextView = findViewById(R.id.store_text)
    private val storeBadgeView: NasTextView = findViewById(R.id.store_badge)
    private val purchaseBadgeView: NasTextView = findViewById(R.id.purchase_badge)
    private val starBadgeView: NasTextView = findViewById(R.id.star_badge)
    private val reviewBadgeView: NasTextView = findViewById(R.id.review_badge)
    private val saveBadgeView: NasTextView = findViewById(R.id.save_badge)
    /**
     * Written by renderTemplate and read by measureAllChildrenWithRatio to choose the light or
     * dark dot drawable in the star badge.
     */
    private var darkMode: Boolean = false

    /**
     * Joins visible texts and content descriptions in on-screen order, drops null and blank
     * entries, and separates the rest with single spaces. The star badge's "{star}" and "{dot}"
     * placeholders are swapped for the star and review strings, so the raw tokens are not read
     * out.
     */
    override fun getDescriptionText(): CharSequence {
        val starDescription = resources.getString(R.string.gfp__ad__shopping_search_star)
        val reviewDescription = resources.getString(R.string.gfp__ad__shopping_search_review)
        return listOf(
            labelView.getVisibleText(),
            mediaView.contentDescription,
            productView.getVisibleText(),
            discountView.getVisibleText(),
            priceView.getVisibleText(),
            deliveryFeeView.getVisibleText(),
            installationFeeView.getVisibleText(),
            storeIconView.contentDescription,
            storeTextView.getVisibleText(),
            storeBadgeView.getVisibleText(),
            purchaseBadgeView.getVisibleText(),
            starBadgeView.getVisibleText()
                ?.replace("\\{star\\}".toRegex(), starDescription)
                ?.replace("\\{dot\\}".toRegex(), reviewDescription),
            reviewBadgeView.getVisibleText(),
            saveBadgeView.getVisibleText(),
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * This order is also the left-to-right order in onLayout, so badges later in the list are the
     * first to be hidden when the row runs out of width.
     */
    private fun getBadgeViews() = listOf(
        purchaseBadgeView,
        starBadgeView,
        reviewBadgeView,
        saveBadgeView,
    )

    /**
     * Each child is set to a scaled text size and padding, then measured. Many are measured
     * unspecified to get their natural width, then measured again at exactly that width and a
     * fixed row height.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Scale factor: at the base width v is 1, and a card twice as wide doubles every scaled
        // dimension.
        val v = width / baseWidthInPixels

        // 미디어 (1:1)
        mediaContainer.measureExactly(width, width)

        // 라벨
        val labelMarginDp = MARGIN_MEDIUM.scaled(v).toInt()
        val labelPaddingDp = LABEL_PADDING_VERTICAL.scaled(v).toInt()
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LABEL_TEXT_SIZE.scaled(v))
        labelView.setPadding(labelMarginDp, labelPaddingDp, labelMarginDp, labelPaddingDp)
        // The label keeps its natural size because it overlays the media rather than taking a row.
        labelView.measureUnspecified(width, height)

        // 상품명
        val productTextSizePx = context.dpToPixels(16.5f) * v
        // Row height comes from the case's line count: 1 gives 23dp and 2 gives 46dp, scaled. A
        // null case or any other count gives 0 height.
        val productLines = when (aspectRatioCase?.productLineCount) {
            1 -> PRODUCT_LINE_HEIGHT_ONE.scaled(v).toInt()
            2 -> PRODUCT_LINE_HEIGHT_TWO.scaled(v).toInt()
            else -> 0
        }
        productView.maxLines = aspectRatioCase?.productLineCount ?: 0
        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSizePx)
        productView.measureExactly(width, productLines)

        // 할인 & 가격
        val priceTextSizePx = PRICE_TEXT_SIZE.scaled(v)
        val priceHeightPx = PRICE_ROW_HEIGHT.scaled(v).toInt()
        val marginHorizontalPx = SPACING_TINY.scaled(v)
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizePx)
        discountView.measureUnspecified(width, priceHeightPx)
        // Keeps the natural width from the unspecified pass but fixes the height to the price row,
        // so discount and price share one row height.
        discountView.measureExactly(discountView.measuredWidth, priceHeightPx)
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizePx)
        // Price gets the width left after the discount and a 4dp gap. For example, 354px minus a
        // 60px discount minus 8px leaves 286px. With no discount the price gets the full width.
        val availablePriceWidth = (
            if (discountView.measuredWidth > 0) {
                width - discountView.measuredWidth - marginHorizontalPx
            } else {
                width.toFloat()
            }
            ).toInt()
        priceView.measureUnspecified(availablePriceWidth, priceHeightPx)
        priceView.measureExactly(priceView.measuredWidth, priceHeightPx)

        // 배송비 & 설치비
        val feeHeightPx = BADGE_HEIGHT.scaled(v).toInt()
        val feeTextSizePx = FEE_TEXT_SIZE.scaled(v)
        val feeIconPx = ICON_SIZE_SMALL.scaled(v).toInt()
        val gapPx = ICON_GAP.scaled(v).toInt()
        // Delivery fee text shares its row with the icon and a 1dp gap, so both are subtracted.
        // The installation fee has no icon and is given the full width.
        val feeTextAvailableWidth = width - feeIconPx - gapPx
        deliveryFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSizePx)
        installationFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSizePx)
        deliveryFeeIconView.measureExactly(feeIconPx, feeIconPx)
        deliveryFeeView.measureUnspecified(feeTextAvailableWidth, height)
        deliveryFeeView.measureExactly(deliveryFeeView.measuredWidth, feeHeightPx)
        installationFeeView.measureUnspecified(width, height)
        installationFeeView.measureExactly(installationFeeView.measuredWidth, feeHeightPx)

        // 스토어 & 스토어 배지
        val marginPx = SPACING_TINY.scaled(v)
        val storeHeightPx = STORE_ICON_SIZE.scaled(v).toInt()
        val storeIconPx = STORE_ICON_SIZE.scaled(v).toInt()
        val storeIconPaddingPx = STORE_ICON_PADDING.scaled(v).toInt()
        val paddingHorizontalLarge = BADGE_PADDING.scaled(v).toInt()
        val paddingVerticalSmall = MARGIN_SMALL.scaled(v).toInt()
        storeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, STORE_TEXT_SIZE.scaled(v))
        storeBadgeView.setPadding(
            paddingHorizontalLarge,
            paddingVerticalSmall,
            paddingHorizontalLarge,
            paddingVerticalSmall,
        )
        storeBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, STAR_TEXT_SIZE.scaled(v))
        storeIconContainer.measureExactly(storeIconPx, storeIconPx)
        // The official-store badge height budget is the 24dp store row minus 4dp store icon
        // padding on each side, which leaves 16dp.
        storeBadgeView.measureUnspecified(width, storeHeightPx - storeIconPaddingPx * 2)
        val storeTextAvailableWidth = width - storeBadgeView.measuredWidth - storeIconContainer.measuredWidth
        // Counts the icon and badge with nonzero width, so one 4dp gap is removed from the store
        // text's width for each neighbour present. For example, icon and badge give 2 gaps, and
        // badge only gives 1.
        val count = listOf(
            storeIconContainer.measuredWidth,
            storeBadgeView.measuredWidth,
        ).count { it > 0 }
        val storeTextAdjustedWidth = (storeTextAvailableWidth - marginPx * count).toInt()
        storeTextView.measureUnspecified(storeTextAdjustedWidth, height)
        storeTextView.measureExactly(storeTextView.measuredWidth, storeHeightPx)

        // 배지정보
        val badgeHeightPx = BADGE_HEIGHT.scaled(v).toInt()
        val badgePaddingHorizontalPx = BADGE_PADDING.scaled(v).toInt()
        // Every badge gets scaled horizontal padding but keeps its current vertical padding, and
        // is measured to its natural width at the fixed badge height.
        getBadgeViews().forEach { badgeView ->
            badgeView.setPadding(
                badgePaddingHorizontalPx,
                badgeView.paddingTop,
                badgePaddingHorizontalPx,
                badgeView.paddingBottom,
            )
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LABEL_TEXT_SIZE.scaled(v))
            badgeView.measureUnspecified(width, height)
            badgeView.measureExactly(badgeView.measuredWidth, badgeHeightPx)
        }

        // 별 이미지 스팬
        val starSizePx = STAR_TEXT_SIZE.scaled(v).toInt()
        val starTopOffset = BASELINE_OFFSET.scaled(v).toInt()
        val iconDotSizePx = BASELINE_SCALE.scaled(v).toInt()
        val dividerPadding = BASELINE_GAP.scaled(v)
        // Star image sized to the 11dp star text size, nudged by BASELINE_OFFSET on y, with a 2dp
        // gap after it.
        val badgeStarSpan = BadgeImageSpan(
            starBadgeView.context,
            R.drawable.gfp__ad__badge_rating_star,
            Rect(0, 0, starSizePx, starSizePx),
            PointF(0f, starTopOffset.toFloat()),
            marginEnd = dividerPadding,
        )
        // The only use of darkMode, so the dot colour follows the last renderTemplate call.
        val dotIconRes = if (darkMode) {
            R.drawable.gfp__ad__badge_rating_dot_dark
        } else {
            R.drawable.gfp__ad__badge_rating_dot_light
        }
        // Dot image of BASELINE_SCALE (3dp) square, with 2dp of padding and 2dp of margin after it
        // to separate rating from count.
        val dotSpan = BadgeImageSpan(
            starBadgeView.context,
            dotIconRes,
            Rect(0, 0, iconDotSizePx, iconDotSizePx),
            paddingEnd = dividerPadding,
            marginEnd = dividerPadding,
        )
        // {star}, {dot} 자리표시자 위치에 이미지 스팬 적용
        if (starBadgeView.visibility == View.VISIBLE) (starBadgeView.text as Spannable).apply {
            // The offsets follow STAR_BADGE_FORMAT "{star}%s{dot}%s". "{star}" fills 0..6, the
            // rating text follows it, and "{dot}" starts right after the rating text, so its range
            // follows the actual rating length, e.g. 9..14 for "4.8".
            val dotStart = indexOf("{dot}", 6)
            setSpan(badgeStarSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(dotSpan, dotStart, dotStart + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        starBadgeView.measureUnspecified(width, height)
        starBadgeView.measureExactly(starBadgeView.measuredWidth, badgeHeightPx)
    }

    /**
     * Stacks rows downward. currentTop is where a row starts, and nextTop is the bottom of the
     * last visible row, so hidden rows add no height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Scale here uses the dp widths, while measuring uses the pixel widths.
        val v = measuredWidthInDp / baseWidthInDp

        var currentTop = 0
        var nextTop: Int

        // 이미지
        val margin3Px = MARGIN_SMALL.scaled(v).toInt()
        mediaContainer.layoutAt(0, currentTop)
        nextTop = mediaContainer.bottom

        // 상품 라벨
        val labelPaddingPx = PADDING_BASE.scaled(v).toInt()
        // Positioned from the view's origin rather than currentTop, so the label overlays the
        // top-left corner of the media instead of taking a row.
        labelView.layoutAt(labelPaddingPx, labelPaddingPx)

        // 상품명
        val margin13Px = MARGIN_MEDIUM.scaled(v).toInt()
        // The product row starts MARGIN_MEDIUM below the media. Later rows start MARGIN_SMALL
        // below the previous one.
        currentTop = nextTop + margin13Px
        productView.layoutAt(0, currentTop)
        // When the product is hidden, nextTop becomes media bottom + (8 − 2)dp. Adding the usual
        // 2dp below then puts the price row 8dp under the media, the same gap the product row
        // would have had.
        nextTop = if (productView.visibility == View.VISIBLE) {
            productView.bottom
        } else {
            nextTop + (margin13Px - margin3Px)
        }

        // 할인 & 가격
        currentTop = nextTop + margin3Px
        // Aligns text baselines across the two sizes. If the price baseline is 18px and the
        // discount baseline is 15px, the discount is placed 3px lower.
        val baselineDiff = priceView.baseline - discountView.baseline
        val discountTop = if (baselineDiff != 0) currentTop + baselineDiff else currentTop
        discountView.layoutAt(0, discountTop)
        // Price sits right of the discount plus a 4dp gap, or at the left edge when the discount
        // measured to zero width.
        val priceLeft = (
            if (discountView.measuredWidth > 0) {
                discountView.measuredWidth + SPACING_TINY.scaled(v).toInt()
            } else {
                0
            }
            )
        priceView.layoutAt(priceLeft, currentTop)
        nextTop = if (priceView.visibility == View.VISIBLE) priceView.bottom else nextTop

        // 배송비 & 설치비
        currentTop = nextTop + margin3Px
        deliveryFeeIconView.layoutAt(0, currentTop)
        // Fee text starts after the icon's right edge plus the 1dp ICON_GAP, matching the width
        // subtracted while measuring.
        val feeTextLeft = deliveryFeeIconView.right + ICON_GAP.scaled(v).toInt()
        deliveryFeeView.layoutAt(feeTextLeft, currentTop)
        nextTop = if (deliveryFeeView.visibility == View.VISIBLE) deliveryFeeView.bottom else nextTop
        currentTop = nextTop + margin3Px
        // The installation fee takes its own row below the delivery fee, starting at the left
        // edge.
        installationFeeView.layoutAt(0, currentTop)
        nextTop = if (installationFeeView.visibility == View.VISIBLE) installationFeeView.bottom else nextTop

        // 스토어 & 스토어 배지
        val margin2Px = SPACING_TINY.scaled(v).toInt()
        currentTop = nextTop + margin2Px
        // Store text starts after the icon plus 4dp. The badge starts after that text plus 4dp,
        // and each term is skipped when its view measured to zero width.
        val storeTextLeft = (
            if (storeIconContainer.measuredWidth > 0) {
                storeIconContainer.measuredWidth + margin2Px
            } else {
                0
            }
            )
        val badgeLeft = storeTextLeft + (
            if (storeTextView.measuredWidth > 0) {
                storeTextView.measuredWidth + margin2Px
            } else {
                0
            }
            )
        storeIconContainer.layoutAt(0, currentTop)
        storeTextView.layoutAt(storeTextLeft, currentTop)
        // Shifted down by SPACING_TINY (4dp), the same amount that STORE_ICON_PADDING trimmed from
        // each side of the badge's height budget, which centres the badge in the 24dp row.
        storeBadgeView.layoutAt(badgeLeft, currentTop + margin2Px)
        // Only the store text decides whether the store row adds height, so an icon or badge shown
        // without store text does not move the badge row down.
        nextTop = if (storeTextView.visibility == View.VISIBLE) storeTextView.bottom else nextTop

        // 배지정보
        currentTop = nextTop + MARGIN_MEDIUM.scaled(v).toInt()
        val badgeGapPx = SPACING_TINY.scaled(v).toInt()
        // The fold carries the next left edge. A 4dp gap is added only after a badge of nonzero
        // width. A badge whose right edge would pass the scaled base width is laid out and then
        // hidden. Because a hidden badge still advances the left edge, every badge after it is
        // pushed further right and is hidden as well.
        getBadgeViews().fold(0) { currentLeft, badgeView ->
            badgeView.layoutAt(currentLeft, currentTop)
            if ((currentLeft + badgeView.measuredWidth) > baseWidthInDp.scaled(v)) {
                badgeView.visibility = View.GONE
            }
            currentLeft + badgeView.measuredWidth + if (badgeView.measuredWidth > 0) {
                badgeGapPx
            } else {
                0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        // Stored for the next measure pass, which chooses the dot drawable.
        darkMode = isDarkMode
        val nativeAd = resolvedAdForTemplate
        val darkBonTextColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
        }

        val imageGroup: ImageAssetGroupType? = nativeAd.getImageAsset("main_image")
        val newProductLabel: LabelResource? = nativeAd.getTextAsset(Assets.NEW_PRODUCT)
        val mainLabelText: LabelResource? = nativeAd.getTextAsset(Assets.LABEL_TEXT)
        val titleText: LabelResource? = nativeAd.getTextAsset("title")
        val priceText: LabelResource? = nativeAd.getTextAsset("body")
        val discountRate: LabelResource? = nativeAd.getTextAsset(Assets.DISCOUNT)
        val deliveryFee: LabelResource? = nativeAd.getTextAsset(Assets.DELIVERY_FEE)
        val installationFee: LabelResource? = nativeAd.getTextAsset(Assets.INSTALLATION_FEE)
        val iconImgGroup: ImageAssetGroupType? = nativeAd.getImageAsset("icon")
        val storeName: LabelResource? = nativeAd.getTextAsset("advertiser")
        val officialStore: LabelResource? = nativeAd.getTextAsset(Assets.OFFICIAL)
        val rating: LabelResource? = nativeAd.getTextAsset(Assets.STAR)
        val reviewCount: LabelResource? = nativeAd.getTextAsset(Assets.STAR_COUNT)
        val purchaseCount: LabelResource? = nativeAd.getTextAsset(Assets.PURCHASE)
        val buyerCount: LabelResource? = nativeAd.getTextAsset(Assets.REVIEW)
        val savingPercent: LabelResource? = nativeAd.getTextAsset(Assets.ZZIM)

        // region : 미디어 뷰
        nativeAdView.setMediaView(mediaView)
        mediaView.contentDescription = imageGroup?.resolveDescription()
        // endregion

        // region : 상품 라벨
        labelView.visibility = View.GONE

        // 신상품 라벨
        newProductLabel?.let {
            labelView.bindTextResource(it)
            nativeAdView.registerAssetView(labelView, Assets.NEW_PRODUCT)
        }

        // 라벨 텍스트
        mainLabelText?.let {
            labelView.bindTextResource(it)
            nativeAdView.registerAssetView(labelView, Assets.LABEL_TEXT)
        }
        // endregion

        // region : 상품명
        productView.visibility = View.GONE
        titleText?.let {
            // Only the title passes a fallback colour, so a title with no style colour uses the
            // light or dark text colour instead of the view's current one.
            productView.bindTextResource(it, darkBonTextColor)
            nativeAdView.setTitleView(productView)
        }
        // endregion

        // region : 할인율
        discountView.visibility = View.GONE
        discountRate?.let {
            discountView.bindTextResource(it)
            nativeAdView.registerAssetView(discountView, Assets.DISCOUNT)
        }
        // endregion

        // region : 가격
        priceView.visibility = View.GONE
        priceText?.let {
            priceView.bindTextResource(it)
            nativeAdView.setBodyView(priceView)
        }
        // endregion

        // region : 배송비
        deliveryFeeIconView.visibility = View.GONE
        deliveryFeeView.visibility = View.GONE
        deliveryFee?.let {
            deliveryFeeIconView.setImageResource(R.drawable.gfp__ad__icon_delivery_fee)
            deliveryFeeIconView.visibility = View.VISIBLE
            deliveryFeeView.bindTextResource(it)
            nativeAdView.registerAssetView(deliveryFeeView, Assets.DELIVERY_FEE)
        }
        // endregion

        // region : 설치비
        installationFeeView.visibility = View.GONE
        installationFee?.let {
            installationFeeView.bindTextResource(it)
            nativeAdView.registerAssetView(installationFeeView, Assets.INSTALLATION_FEE)
        }
        // endregion

        // region : 스토어
        storeIconContainer.visibility = View.GONE
        storeTextView.visibility = View.GONE
        storeBadgeView.visibility = View.GONE
        // The icon container shows whenever an icon asset exists, independent of the store name.
        // The dim overlay follows isMediaOverlayDimEnabled.
        iconImgGroup?.let {
            storeIconContainer.visibility = View.VISIBLE
            storeIconView.contentDescription = iconImgGroup.resolveDescription()
            storeIconDimmedView.visibility = if (isMediaOverlayDimEnabled) View.VISIBLE else View.GONE

            // Takes the bitmap from CachedBitmapLoader's cache. On failure only a warning is
            // logged and the icon view keeps whatever drawable it already had.
            CachedBitmapLoader.loadFromCache(
                ImageRequest(iconImgGroup.defaultImage.uri),
                object : ImageLoadListener {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        storeIconView.setImageDrawable(
                            BitmapDrawable(context.resources, response),
                        )
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        AdsLog.warn(LOG_TAG, "Failed to load store icon.")
                    }
                },
            )
            nativeAdView.setIconView(storeIconView)
        }

        storeName?.let {
            storeTextView.bindTextResource(it)
            nativeAdView.setAdvertiserView(storeTextView)
        }

        officialStore?.let {
            storeBadgeView.bindTextResource(it)
            nativeAdView.registerAssetView(storeBadgeView, Assets.OFFICIAL)
        }
        // endregion

        // region : 구매
        purchaseBadgeView.visibility = View.GONE
        purchaseCount?.let {
            purchaseBadgeView.bindTextResource(it)
            nativeAdView.registerAssetView(purchaseBadgeView, Assets.PURCHASE)
        }
        // endregion

        // region : 별점
        starBadgeView.visibility = View.GONE
        // The star badge needs both the rating and the star count. With either missing it stays
        // hidden, even though create counts the rating alone as a visible badge.
        rating?.let { star ->
            reviewCount?.let { count ->
                val starColor = star.style.getTextColor(context)
                val countColor = count.style.getTextColor(context)
                val starBgColor = star.style.getBorderColor(context)
                starBadgeView.apply {
                    visibility = View.VISIBLE
                    // With a rating of "4.8" and a count of "120", the text is
                    // "{star}4.8{dot}120". The placeholders are later covered by image spans in
                    // measureAllChildrenWithRatio.
                    text = String.format(
                        STAR_BADGE_FORMAT,
                        star.labelText,
                        count.labelText,
                    )
                }
                (starBadgeView.text as Spannable).let {
                    // Searching from index 6 skips the "{star}" token, so only the "{dot}" after
                    // the rating is found.
                    val dotStart = it.indexOf("{dot}", 6)
                    if (starColor != null) {
                        // Colours and bolds the rating text between "{star}" and "{dot}", 6..9
                        // for a three-character rating such as "4.8".
                        it.setSpan(
                            ForegroundColorSpan(starColor),
                            6,
                            dotStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    // The bold span is added even when the rating style has no colour.
                    it.setSpan(StyleSpan(Typeface.BOLD), 6, dotStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (countColor != null) {
                        // The count text runs from just after "{dot}" to the end.
                        it.setSpan(
                            ForegroundColorSpan(countColor),
                            dotStart + 5,
                            starBadgeView.text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                // The badge border uses the rating's border colour. The count style only
                // contributes a text colour.
                starBgColor?.let { starBadgeView.setBorderColor(it) }
                nativeAdView.registerAssetView(starBadgeView, Assets.STAR)
            }
        }
        // endregion

        // region : 후기
        reviewBadgeView.visibility = View.GONE
        // buyerCount holds the REVIEW asset, which is shown by reviewBadgeView.
        buyerCount?.let {
            reviewBadgeView.bindTextResource(it)
            nativeAdView.registerAssetView(reviewBadgeView, Assets.REVIEW)
        }
        // endregion

        // region : 찜(ZZIM)
        saveBadgeView.visibility = View.GONE
        savingPercent?.let {
            saveBadgeView.bindTextResource(it)
            nativeAdView.registerAssetView(saveBadgeView, Assets.ZZIM)
        }
        // endregion
    }

    /**
     * Shows the view and sets its text, then applies style colours. Text colour falls back from
     * the style colour to fallbackTextColor to the view's current colour. Background and border
     * change only when the style supplies them, and bold is only ever switched on here.
     */
    private fun NasTextView.bindTextResource(
        label: LabelResource,
        fallbackTextColor: Int? = null,
    ) {
        val isBold: Boolean = label.style.isBold
        val textColor: Int? = label.style.getTextColor(context)
        val bgColor: Int? = label.style.getBgColor(context)
        val borderColor: Int? = label.style.getBorderColor(context)

        this.visibility = View.VISIBLE
        this.text = label.labelText
        if (isBold) {
            setTypeface(null, Typeface.BOLD)
        }
        setTextColor(textColor ?: fallbackTextColor ?: currentTextColor)
        bgColor?.run { setBackgroundColor(this) }
        borderColor?.run { setBorderColor(this) }
    }

    /**
     * Converts a dp value to pixels, then applies the scale. For example, 8dp at density 2 with v
     * = 1.5 gives 24px.
     */
    private fun Float.scaled(scaleFactor: Float): Float = context.dpToPixels(this) * scaleFactor

    /**
     * Describes which rows an ad shows, so the base class can size the card from ratioWidth and
     * ratioHeight before the children are measured.
     */
    data class ShoppingSearchCase(
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasStore: Boolean,
        val hasBadge: Boolean,
    ) : SlotNativeTemplateView.AspectRatioCase {
        /**
         * Height is the rows below the media plus ratioWidth, because the 1:1 media area is as
         * tall as the card is wide.
         */
        override val ratioWidth: Float = CARD_WIDTH_DP
        override val ratioHeight: Float

        init {
            // 표시되는 요소에 따른 카드 높이(dp)
            val productHeight = when (productLineCount) {
                1 -> PRODUCT_LINE_HEIGHT_ONE
                2 -> PRODUCT_LINE_HEIGHT_TWO
                else -> 0f
            }
            // Example: two product lines, price, delivery fee, store and badges give a base of 46
            // + 22 + 18 + 24 + 18 + 8 = 136dp.
            val baseHeight = productHeight +
                (if (hasPrice) PRICE_ROW_HEIGHT else 0f) +
                (if (hasDeliveryFee) BADGE_HEIGHT else 0f) +
                (if (hasInstallationFee) BADGE_HEIGHT else 0f) +
                (if (hasStore) STORE_ICON_SIZE else 0f) +
                (if (hasBadge) BADGE_HEIGHT else 0f) +
                MARGIN_MEDIUM
            // Counts the rows among product, price and the two fees, which get MARGIN_SMALL
            // between them. With none present the term is −2dp.
            val firstTwoRowCount = listOf(
                (productLineCount > 0),
                hasPrice,
                hasDeliveryFee,
                hasInstallationFee,
            ).count { it }
            // Continuing the example: 3 rows add 2 × 2dp, the store adds 4dp and the badges add
            // 8dp, giving 152dp. ratioHeight is then 152 + 177 = 329.
            val totalHeight = baseHeight +
                MARGIN_SMALL * (firstTwoRowCount - 1) +
                (if (hasStore) SPACING_TINY else 0f) +
                (if (hasBadge) MARGIN_MEDIUM else 0f)
            ratioHeight = totalHeight + ratioWidth
        }
    }

    companion object {
        /**
         * Width in dp that both ratioWidth and the layout's height constants are expressed
         * against.
         */
        const val CARD_WIDTH_DP = 177f
        private const val MARGIN_MEDIUM = 8f
        private const val MARGIN_SMALL = 2f
        private const val LABEL_TEXT_SIZE = 12f
        private const val PADDING_BASE = 8f
        private const val LABEL_PADDING_VERTICAL = 6f
        private const val PRODUCT_LINE_HEIGHT_ONE = 23f
        private const val PRODUCT_LINE_HEIGHT_TWO = 46f
        private const val PRICE_TEXT_SIZE = 15f
        private const val PRICE_ROW_HEIGHT = 22f
        private const val SPACING_TINY = 4f
        private const val FEE_TEXT_SIZE = 13f
        private const val BADGE_HEIGHT = 18f
        private const val ICON_SIZE_SMALL = 16f
        private const val STORE_ICON_SIZE = 24f
        private const val STORE_ICON_PADDING = 4f
        private const val STORE_TEXT_SIZE = 15f
        private const val BADGE_PADDING = 4f
        private const val STAR_TEXT_SIZE = 11f
        private const val BASELINE_OFFSET = -0.5f
        private const val BASELINE_SCALE = 3f
        private const val BASELINE_GAP = 2f
        /**
         * The image spans rely on fixed offsets: "{star}" is 6 characters at the start, and
         * "{dot}" is 5 characters long.
         */
        private const val STAR_BADGE_FORMAT = "{star}%s{dot}%s"
        private const val ICON_GAP = 1f
        private const val LOG_TAG = "ShoppingSearchView"

        /**
         * Builds the case from the same asset keys that renderTemplate reads, so the predicted
         * rows match the shown ones. The local named resources holds the Context.
         */
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateResolvedAd): ShoppingSearchCase {
            val title: String? = resolvedAd.getTextAsset("title")?.labelText
            val resources = viewGroup.context

            val measurer = TextLineMeasurer.forView(
                view = NasTextView(viewGroup.context),
            )
            // Measures the title with the product text size of 16.5dp and a 1.25 line spacing
            // multiplier, over a width of 177.5dp.
            val config = measurer.copy(
                textPaint = TextPaint().apply {
                    textSize = resources.dpToPixels(16.5f)
                },
                widthPx = resources.dpToPixels(177.5f).toInt(),
                lineSpacingMultiplier = 1.25f,
            )
            // A null title gives 0 lines. Otherwise the measured count is capped at 2, the largest
            // case the height table handles.
            val productLines = when (title) {
                null -> 0
                else -> TextLineMeasurer.countLines(config, title).coerceAtMost(2)
            }
            val priceVisible = resolvedAd.getTextAsset("body") != null
            val deliveryFeeVisible = resolvedAd.getTextAsset(Assets.DELIVERY_FEE) != null
            val installationFeeVisible = resolvedAd.getTextAsset(Assets.INSTALLATION_FEE) != null
            // The store row is counted only when the advertiser name exists, matching onLayout,
            // where only the store text adds height.
            val storeVisible = resolvedAd.getTextAsset("advertiser") != null
            // Any one of rating, purchase, review or save counts as a badge row, even though the
            // star badge also needs the star count to appear.
            val badgeVisible = listOf(
                resolvedAd.getTextAsset(Assets.STAR),
                resolvedAd.getTextAsset(Assets.PURCHASE),
                resolvedAd.getTextAsset(Assets.REVIEW),
                resolvedAd.getTextAsset(Assets.ZZIM),
            )
                .any { it != null }
            return ShoppingSearchCase(
                productLines,
                priceVisible,
                deliveryFeeVisible,
                installationFeeVisible,
                storeVisible,
                badgeVisible,
            )
        }

        /**
         * Asset keys shared by getTextAsset lookups, create's visibility checks and
         * registerAssetView, so each key must match on all three paths.
         */
        internal object Assets {
            const val NEW_PRODUCT = "newproduct"
            const val LABEL_TEXT = "labeltext"
            const val DISCOUNT = "discount"
            const val DELIVERY_FEE = "deliveryfee"
            const val INSTALLATION_FEE = "installationfee"
            const val STAR = "star"
            const val STAR_COUNT = "starcount"
            const val OFFICIAL = "official"
            const val REVIEW = "review"
            const val ZZIM = "zzim"
            const val PURCHASE = "purchase"
        }
    }
}

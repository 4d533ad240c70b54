/*
 * Lays out a travel-style native ad: a square image with discount and address badges over it, then
 * title, price and a rating-or-review line below. The companion picks one of four LayoutCase sizes
 * from the container's measured size in dp and from which text fields the ad carries.
 * renderTemplate fills the child views and sets their visibility. The measure pass then sizes only
 * the children it finds visible, using pixel values cached per screen density. onLayout stacks
 * them under the image, so visibility set while rendering decides what the later passes handle.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import span.BadgeImageSpan
import toolkit.measureExactly
import toolkit.measureUnspecified
import toolkit.pxToDpInt

/**
 * The type parameter ties this view to LayoutCase, so getAspectRatioCase returns one of the four
 * size cases declared at the end of this class.
 */
internal class TravellingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<TravellingNdaView.LayoutCase>(context, attrs, defStyleAttr) {

    /**
     * A case fixes the square image side in dp as ratioWidth, and the full template height as that
     * side plus ratingSpaceSize. With both price and badge, the text area is 21 + 27 + 20 = 68 dp.
     * With neither, it is 27 dp.
     */
    internal abstract class LayoutCase : SlotNativeTemplateView.AspectRatioCase {
        /**
         * Side in dp of the plus-more overlay icon, measured square; only the 250 case overrides
         * it.
         */
        open val overlayButtonSize: Float = DEFAULT_OVERLAY_BUTTON_SIZE

        /**
         * True when the ad has a star or review field, adding 20 dp for the rating row.
         */
        abstract val hasBadge: Boolean

        /**
         * True when the ad has a body field, adding 21 dp for the price row.
         */
        abstract val hasPrice: Boolean

        // Height in dp of the text area below the image.
        val ratingSpaceSize: Float
            get() = (if (hasPrice) 21f else 0f) + 27f +
                    if (hasBadge) 20f else 0f
    }

    internal companion object CaseFactory {

        /**
         * All sizes below are in dp, or in dp-based text sizes. updateLayoutSpec converts them to
         * pixels.
         */
        const val TITLE_MARGIN_TOP = 10.0f
        const val TITLE_HEIGHT = 17.0f
        const val TITLE_TEXT_SIZE = 14.0f
        const val PRICE_MARGIN_TOP = 4.0f
        const val PRICE_HEIGHT = 17.0f
        const val PRICE_TEXT_SIZE = 13.0f
        const val RATING_MARGIN_TOP = 6.0f
        const val RATING_HEIGHT = 14.0f
        const val RATING_TEXT_SIZE = 12.0f
        const val RATING_ICON_SIZE = 12.0f
        const val RATING_ICON_OFFSET_Y = -0.5f
        const val RATING_ICON_PADDING = 2.0f
        const val BADGE_HEIGHT = 22.0f
        const val BADGE_TEXT_SIZE = 12.0f
        const val BADGE_PADDING_HORIZONTAL = 8.0f
        const val BADGE_SPACING = 4.0f
        const val BADGE_MARGIN = 8.0f
        /**
         * Image sides per case. Adding the 68 dp full text area gives 212, 230, 252 and 276 dp.
         * The last three are exactly the height thresholds in caseFromResolvedAd.
         */
        const val IMAGE_SIZE_250 = 144.0f
        const val IMAGE_SIZE_320 = 162.0f
        const val IMAGE_SIZE_360 = 184.0f
        const val IMAGE_SIZE_375 = 208.0f
        const val DEFAULT_OVERLAY_BUTTON_SIZE = 32.0f
        const val OVERLAY_BUTTON_SIZE_250 = 28.0f
        const val RATING_FORMAT = "{star}%s"
        /**
         * Used both as the text-field key for the discount badge and as the badge key given to
         * setHasBadgeView.
         */
        const val HAS_BADGE = "discount"
        const val KEY_STAR = "star"
        const val KEY_REVIEW = "review"
        const val KEY_ADDRESS = "address"

        /**
         * Converts the measured pixel width and height to whole dp, so it is only meaningful after
         * the view group has been measured.
         */
        fun compositeKey(viewGroup: ViewGroup) =
            Pair(
                pxToDpInt(viewGroup.context, viewGroup.measuredWidth),
                pxToDpInt(viewGroup.context, viewGroup.measuredHeight)
            )

        /**
         * Checks the largest case first and falls through to smaller ones, with 250 as the
         * fallback for anything smaller or zero. For example, a 370 x 300 dp container fails the
         * 375 width test and passes 360/252, giving the 360 case. A 400 x 240 dp container fails
         * both larger height tests and gets the 320 case.
         */
        @JvmStatic
        fun caseFromResolvedAd(
            viewGroup: ViewGroup,
            resolvedAd: TemplateResolvedAd,
        ): LayoutCase {
            val compositeKey = compositeKey(viewGroup)
            val containerWidth = compositeKey.first
            val containerHeight = compositeKey.second
            // The body field is shown as the price line, so its presence decides hasPrice.
            val price = resolvedAd.getTextField("body")
            val star = resolvedAd.getTextField("star")
            val review = resolvedAd.getTextField("review")
            val hasPriceTitle = price != null
            // Either field counts, because renderTemplate shows the review line when there is no
            // star.
            val hasBadge = star != null || review != null

            return when {
                containerWidth >= 375 && containerHeight >= 276 -> {
                    TravellingNda375Case(hasPriceTitle, hasBadge)
                }

                containerWidth >= 360 && containerHeight >= 252 -> {
                    TravellingNda360Case(hasPriceTitle, hasBadge)
                }

                containerWidth >= 320 && containerHeight >= 230 -> {
                    TravellingNda320Case(hasPriceTitle, hasBadge)
                }

                else -> {
                    TravellingNda250Case(hasPriceTitle, hasBadge)
                }
            }
        }
    }

    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val titleView: TextView
    private val priceTitleView: TextView
    private val overlayDiscountView: TextView
    private val overlayAddressView: TextView
    private val overlayPlusMoreView: ImageView
    private val ratingBadgeView: TextView
    private val reviewBadgeView: TextView

    /**
     * Zero means nothing is cached yet, so the first updateLayoutSpec call always fills the fields
     * below.
     */
    private var previousDensity: Float = 0f
    private var overlayDiscountBadgeTextSize: Float = 0f
    /**
     * Holds the badge height in pixels, from BADGE_HEIGHT, and is passed as the badge height when
     * measuring.
     */
    private var overlayBadgePaddingVertical: Int = 0
    private var overlayBadgePaddingHorizontal: Int = 0
    private var overlayBadgeMargin: Int = 0
    private var overlayBadgePaddingBetween: Int = 0
    private var titleTextSize: Float = 0f
    private var titleTextHeight: Int = 0
    private var priceTitleTextSize: Float = 0f
    private var priceTitleTextHeight: Int = 0
    private var ratingTextHeight: Int = 0
    private var ratingTextSize: Float = 0f
    private var ratingIconSize: Int = 0
    private var ratingIconPaddingX: Float = 0f
    /**
     * Vertical offset of the star icon, negative so it sits slightly higher than the text
     * baseline.
     */
    private var ratingIconPaddingY: Float = 0f
    private var marginTitle: Int = 0
    private var marginPrice: Int = 0
    private var marginRating: Int = 0

    /**
     * The layout is inflated before the lookups, and each ID must exist in that layout for the
     * non-null fields to be set.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__travelling_nda_view, this)

        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        titleView = findViewById(R.id.title)
        priceTitleView = findViewById(R.id.price)
        overlayDiscountView = findViewById(R.id.overlay_discount_badge)
        overlayAddressView = findViewById(R.id.overlay_address_badge)
        overlayPlusMoreView = findViewById(R.id.overlay_more_image_icon)
        ratingBadgeView = findViewById(R.id.star_badge)
        reviewBadgeView = findViewById(R.id.review_badge)

        // Fills the pixel cache early so values are ready before the first measure.
        updateLayoutSpec()
    }

    /**
     * Recomputes every cached pixel value only when display density changes, so repeated measure
     * passes skip the conversions.
     */
    private fun updateLayoutSpec() {
        val dd = displayMetrics.density
        if (previousDensity == dd) {
            return
        }
        previousDensity = dd
        overlayDiscountBadgeTextSize = BADGE_TEXT_SIZE.dpToPx()
        overlayBadgePaddingVertical = BADGE_HEIGHT.dpToPxInt()
        overlayBadgePaddingHorizontal = BADGE_PADDING_HORIZONTAL.dpToPxInt()
        overlayBadgeMargin = BADGE_MARGIN.dpToPxInt()
        overlayBadgePaddingBetween = BADGE_SPACING.dpToPxInt()
        titleTextSize = TITLE_TEXT_SIZE.dpToPx()
        titleTextHeight = TITLE_HEIGHT.dpToPxInt()
        priceTitleTextSize = PRICE_TEXT_SIZE.dpToPx()
        priceTitleTextHeight = PRICE_HEIGHT.dpToPxInt()
        ratingTextHeight = RATING_HEIGHT.dpToPxInt()
        ratingTextSize = RATING_TEXT_SIZE.dpToPx()
        ratingIconSize = RATING_ICON_SIZE.dpToPxInt()
        ratingIconPaddingX = RATING_ICON_PADDING.dpToPx()
        ratingIconPaddingY = RATING_ICON_OFFSET_Y.dpToPx()
        marginTitle = TITLE_MARGIN_TOP.dpToPxInt()
        marginPrice = PRICE_MARGIN_TOP.dpToPxInt()
        marginRating = RATING_MARGIN_TOP.dpToPxInt()
    }

    /**
     * Runs on every measure pass: the cache is refreshed first, then the image, badges and text
     * rows are sized from it.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        updateLayoutSpec()

        val imageAspect = getAspectRatioCase()
        // The image is square with side ratioWidth. Without a case, the full available width is
        // used as the side.
        val imageHeight = imageAspect?.ratioWidth?.dpToPxInt() ?: width

        mediaContainer.measureExactly(imageHeight, imageHeight)

        // The badge is first measured with a cap of the image side minus both margins. It is then
        // measured again at its natural width clamped to that cap. At density 1 in the 375 case,
        // the cap is 208 - 16 = 192 px.
        if (overlayDiscountView.isVisible) {
            val discountBadgeMaxWidth = imageHeight - (overlayBadgeMargin * 2)
            overlayDiscountView.setPadding(
                overlayBadgePaddingHorizontal,
                overlayDiscountView.paddingTop,
                overlayBadgePaddingHorizontal,
                overlayDiscountView.paddingBottom
            )
            overlayDiscountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayDiscountBadgeTextSize)
            overlayDiscountView.measureUnspecified(discountBadgeMaxWidth, overlayBadgePaddingVertical)

            val discountBadgeWidth = overlayDiscountView.measuredWidth
            overlayDiscountView.measureExactly(
                discountBadgeWidth.coerceAtMost(discountBadgeMaxWidth),
                overlayBadgePaddingVertical
            )
        }

        // Includes INVISIBLE, so a badge hidden on an earlier pass is checked again and can come
        // back when space allows.
        if (!overlayAddressView.isGone) {
            // Room left on the badge row after both margins and, if shown, the discount badge plus
            // spacing. At density 1 in the 375 case, a 120 px discount badge leaves 192 - 120 - 4
            // = 68 px.
            val addressBadgeMaxWidth = imageHeight -
                (overlayBadgeMargin * 2) -
                (if (overlayDiscountView.isVisible) {
                    overlayDiscountView.measuredWidth + overlayBadgePaddingBetween
                } else 0)

            // Shown only if wider than its two horizontal paddings (16 px at density 1), so some
            // text can fit. Otherwise it is made INVISIBLE rather than GONE, so later passes still
            // consider it.
            if (addressBadgeMaxWidth > overlayBadgePaddingHorizontal * 2) {
                overlayAddressView.isVisible = true
                overlayAddressView.setPadding(
                    overlayBadgePaddingHorizontal,
                    overlayAddressView.paddingTop,
                    overlayBadgePaddingHorizontal,
                    overlayAddressView.paddingBottom
                )
                overlayAddressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayDiscountBadgeTextSize)
                overlayAddressView.measureUnspecified(addressBadgeMaxWidth, overlayBadgePaddingVertical)

                val addressBadgeWidth = overlayAddressView.measuredWidth
                overlayAddressView.measureExactly(
                    addressBadgeWidth.coerceAtMost(addressBadgeMaxWidth),
                    overlayBadgePaddingVertical
                )
            } else {
                overlayAddressView.isInvisible = true
            }
        }

        // The 250 case gives 28 dp and the other cases 32 dp; with no case the icon is measured at
        // zero.
        val plusButtonSize = getAspectRatioCase()?.overlayButtonSize?.dpToPxInt() ?: 0
        overlayPlusMoreView.measureExactly(plusButtonSize, plusButtonSize)

        // Text rows take the image side as their width, so the text column matches the image.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        titleView.measureExactly(imageHeight, titleTextHeight)

        priceTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTitleTextSize)
        priceTitleView.measureExactly(imageHeight, priceTitleTextHeight)

        // The star span is reapplied on each pass so the icon uses the current pixel sizes.
        if (ratingBadgeView.isVisible) {
            ratingBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize)
            val ratingText = ratingBadgeView.text
            // An empty text has no "{star}" prefix to replace, so the span is skipped.
            if (ratingText.isNotEmpty()) {
                val spannable = ratingBadgeView.text as Spannable
                // The star icon replaces the "{star}" placeholder at the start of the text.
                val spanStart = 0
                val spanEnd = "{star}".length
                spannable.setSpan(
                    BadgeImageSpan(
                        ratingBadgeView.context, R.drawable.gfp__ad__badge_yellow_rating_star,
                        Rect(0, 0, ratingIconSize, ratingIconSize),
                        PointF(0f, ratingIconPaddingY),
                        paddingRight = ratingIconPaddingX
                    ),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Measured only when visible, like the review row below.
            ratingBadgeView.measureExactly(imageHeight, ratingTextHeight)
        }

        if (reviewBadgeView.isVisible) {
            reviewBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize)
            reviewBadgeView.measureExactly(imageHeight, ratingTextHeight)
        }
    }

    /**
     * Children are placed in pixel positions from the parent's top-left. The discount badge sits
     * one margin in from the image corner.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mediaContainer.layoutAt(0, 0)
        overlayDiscountView.layoutAt(overlayBadgeMargin, overlayBadgeMargin)

        // The address badge starts after the discount badge's right edge plus spacing, on the same
        // row.
        if (overlayAddressView.isVisible) {
            val margin = if (overlayDiscountView.isVisible) overlayBadgePaddingBetween else 0
            overlayAddressView.layoutAt(
                overlayDiscountView.right + margin,
                overlayBadgeMargin
            )
        }

        // Title and price are stacked under the image, each after its top margin.
        titleView.layoutAt(0, mediaContainer.bottom + marginTitle)
        priceTitleView.layoutAt(0, titleView.bottom + marginPrice)

        // The rating row follows the price line when it is visible, otherwise the title.
        val marginBottomRatingStartY = (if (priceTitleView.isVisible) {
            priceTitleView.bottom
        } else titleView.bottom) + marginRating

        // renderTemplate shows at most one of these two rows, so only one is placed at the shared
        // position.
        when {
            ratingBadgeView.isVisible -> {
                ratingBadgeView.layoutAt(0, marginBottomRatingStartY)
            }

            reviewBadgeView.isVisible -> {
                reviewBadgeView.layoutAt(0, marginBottomRatingStartY)
            }
        }
    }

    /**
     * Builds the accessibility text by joining the image description and each row's text with
     * single spaces, in top-to-bottom order, skipping null or blank entries.
     */
    override fun getDescriptionText(): CharSequence {
        return listOf(
            mediaView.contentDescription,
            titleView.visibleText,
            priceTitleView.visibleText,
            overlayDiscountView.visibleText,
            overlayAddressView.visibleText,
            ratingBadgeView.visibleText,
            reviewBadgeView.visibleText
        ).filter { !it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * Each child is reset to GONE before being shown, so a reused view never keeps a row from an
     * earlier ad whose field is now missing.
     */
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        nativeAdView.setMediaView(mediaView)
        val image = resolvedAdForTemplate.getDrawableField("main_image")
        val title = resolvedAdForTemplate.getTextField("title")
        val subtitle = resolvedAdForTemplate.getTextField("body")
        val overlayDiscount = resolvedAdForTemplate.getTextField(HAS_BADGE)
        val overlayAddress = resolvedAdForTemplate.getTextField("address")
        val ratingBadgeText = resolvedAdForTemplate.getTextField("star")
        val reviewText = resolvedAdForTemplate.getTextField("review")

        // Null when the ad has no main image drawable.
        mediaView.contentDescription = image?.resolveDescription()

        // Title and price use white text in dark mode and black otherwise.
        val textColorDefault = if (isDarkMode) {
            getColorValue(R.color.gfp__ad__bon_ui_foreground_static_white)
        } else {
            getColorValue(R.color.gfp__ad__bon_ui_foreground_static_black)
        }
        titleView.visibility = View.GONE
        if (title != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = title.labelText
            titleView.setTextColor(textColorDefault)
            nativeAdView.setTitleView(titleView)
        }

        priceTitleView.visibility = View.GONE
        if (subtitle != null) {
            priceTitleView.visibility = View.VISIBLE
            priceTitleView.text = subtitle.labelText
            priceTitleView.setTextColor(textColorDefault)
            nativeAdView.setBodyView(priceTitleView)
        }

        overlayDiscountView.visibility = View.GONE
        if (overlayDiscount != null) {
            // The badge background, not its text, takes the dark or light negative color.
            val badgeDiscountColor = if (isDarkMode) {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_light)
            }
            overlayDiscountView.visibility = View.VISIBLE
            overlayDiscountView.text = overlayDiscount.labelText
            overlayDiscountView.setBackgroundColor(badgeDiscountColor)
            nativeAdView.setHasBadgeView(overlayDiscountView, HAS_BADGE)
        }

        overlayAddressView.visibility = View.GONE
        if (overlayAddress != null) {
            overlayAddressView.visibility = View.VISIBLE
            overlayAddressView.text = overlayAddress.labelText

            // The address badge gets no color here, so it keeps whatever the inflated layout gives
            // it.
            nativeAdView.setHasBadgeView(overlayAddressView, "address")
        }

        ratingBadgeView.visibility = View.GONE
        reviewBadgeView.visibility = View.GONE
        // Rating and review rows use the light subtitle color in both modes.
        val textColorRatingReview = getColorValue(R.color.gfp__ad__bon_ui_subtitle_text_color_light)
        // A star field takes precedence. The review field then feeds only the rating text, with
        // "0" when absent. The review row is used only without a star.
        if (ratingBadgeText != null) {
            val ratingCount = reviewText?.labelText ?: "0"
            ratingBadgeView.visibility = View.VISIBLE
            ratingBadgeView.text = String.format(
                "{star}%s", ratingBadgeText.labelText,
                ratingCount
            )
            ratingBadgeView.setTextColor(textColorRatingReview)
            nativeAdView.setHasBadgeView(ratingBadgeView, "star")
        } else if (reviewText != null) {
            reviewBadgeView.visibility = View.VISIBLE
            reviewBadgeView.text = reviewText.labelText
            reviewBadgeView.setTextColor(textColorRatingReview)
            nativeAdView.setHasBadgeView(reviewBadgeView, "review")
        }
    }

    /**
     * Smallest case and the fallback. For example, with price but no badge, the height is 21 + 27
     * + 144 = 192 dp.
     */
    data class TravellingNda250Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : LayoutCase() {
        override val ratioWidth: Float = IMAGE_SIZE_250
        override val ratioHeight: Float = ratingSpaceSize + IMAGE_SIZE_250
        /**
         * The smaller plus-more icon, 28 dp instead of the 32 dp default.
         */
        override val overlayButtonSize: Float = OVERLAY_BUTTON_SIZE_250
    }

    /**
     * Picked from 320 x 230 dp up. With price and badge, the height is 68 + 162 = 230 dp, matching
     * that threshold.
     */
    data class TravellingNda320Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : LayoutCase() {
        override val ratioWidth: Float = IMAGE_SIZE_320
        override val ratioHeight: Float = ratingSpaceSize + IMAGE_SIZE_320
    }

    /**
     * Picked from 360 x 252 dp up. With price and badge, the height is 68 + 184 = 252 dp.
     */
    data class TravellingNda360Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : LayoutCase() {
        override val ratioWidth: Float = IMAGE_SIZE_360
        override val ratioHeight: Float = ratingSpaceSize + IMAGE_SIZE_360
    }

    /**
     * Largest case, picked from 375 x 276 dp up. With price and badge, the height is 68 + 208 =
     * 276 dp.
     */
    data class TravellingNda375Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : LayoutCase() {
        override val ratioWidth: Float = IMAGE_SIZE_375
        override val ratioHeight: Float = ratingSpaceSize + IMAGE_SIZE_375
    }
}

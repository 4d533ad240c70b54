/*
 * Renders a native shopping ad as one row: square media on the left, then a text stack of title, a
 * badge row (discount, price, then label or star) and sponsor, and an optional arrow icon on the
 * right. bind fills each view from the asset provider, registers it with the GfpNativeAdView and
 * hides any view whose asset is missing. measureAllChildrenWithRatio scales every dp size by the
 * ratio of available width to the spec's base width, and it decides whether the arrow fits.
 * onLayout reuses those measured sizes and the showArrow flag to center the content, so
 * measurement must run before layout. The compact or large spec is chosen again from
 * measuredWidthInDp at each step.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget.ShadowFrameLayout
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import ad.TextOption
import span.BadgeImageSpan
import support.measureExactly
import support.measureUnspecified
import kotlin.math.max
import kotlin.math.roundToInt

internal class SpecialShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated here before the findViewById lookups below need its children.
     */
    init {
        inflate(context, R.layout.gfp__ad__special_shopping_nda_view, this)
        clipChildren = false
    }

    private val mediaContainer: com.naver.ads.ui.NasFrameLayout = findViewById(R.id.media_container)
    private val mediaView: GfpMediaView = findViewById(R.id.media)
    private val titleView: com.naver.ads.ui.NasTextView = findViewById(R.id.title)
    private val sponsorView: com.naver.ads.ui.NasTextView = findViewById(R.id.sponsor)
    private val discountView: com.naver.ads.ui.NasTextView = findViewById(R.id.discount)
    private val priceView: com.naver.ads.ui.NasTextView = findViewById(R.id.price)
    private val labelBadgeView: com.naver.ads.ui.NasTextView = findViewById(R.id.label_badge)
    private val starBadgeView: com.naver.ads.ui.NasTextView = findViewById(R.id.star_badge)
    private val arrowIconContainer: FrameLayout = findViewById(R.id.arrow_icon_container)
    private val arrowIconShadow: ShadowFrameLayout = findViewById(R.id.arrow_icon_shadow)
    private val arrowIcon: ImageView = findViewById(R.id.arrow_icon)
    private val adChoicesView: GfpAdChoicesView = findViewById(R.id.ad_choices)

    /**
     * Scale factor the star icon span was last built for. A value of -1 means no span matches the
     * current text, so the next measure pass adds one.
     */
    private var lastScaleFactor: Float = -1f
    /**
     * Written during measurement and read by onLayout to pick the large gap and to place or skip
     * the arrow.
     */
    private var showArrow: Boolean = false

    override fun bind(nativeAdView: GfpNativeAdView, nativeAssetProvider: NativeAssetProvider, isDarkMode: Boolean) {
        val defaultTextColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
        }
        val titleOption = nativeAssetProvider.titleWithOption
        val advertiserOption = nativeAssetProvider.advertiserNameWithOption
        val discountOption = nativeAssetProvider.getExtraTextWithOption(DISCOUNT_TAG)
        val bodyOption = nativeAssetProvider.bodyWithOption
        val labelOption = nativeAssetProvider.getExtraTextWithOption(LABEL_TAG)
        val starOption = nativeAssetProvider.getExtraTextWithOption(STAR_TAG)

        nativeAdView.setMediaView(mediaView)

        // Each view is hidden first and only bindOption makes it visible again, so a missing asset
        // leaves its view GONE and out of the visible-badge sums used in measuring and layout.
        titleView.visibility = GONE
        titleOption?.let {
            bindOption(titleView, defaultTextColor, it, true)
            nativeAdView.titleView = titleView
        }

        sponsorView.visibility = GONE
        advertiserOption?.let {
            bindOption(sponsorView, defaultTextColor, it)
            nativeAdView.advertiserView = sponsorView
        }

        discountView.visibility = GONE
        discountOption?.let {
            val color = if (isDarkMode) {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__bon_ui_negative_text_color_light)
            }
            bindOption(discountView, color, it, true)
            nativeAdView.setExtraTextView(discountView, DISCOUNT_TAG)
        }

        priceView.visibility = GONE
        bodyOption?.let {
            bindOption(priceView, defaultTextColor, it, true)
            nativeAdView.bodyView = priceView
        }

        labelBadgeView.visibility = GONE
        labelOption?.let {
            val color = if (isDarkMode) {
                getColorValue(R.color.gfp__ad__bon_ui_secondary_foreground_dark)
            } else {
                getColorValue(R.color.gfp__ad__bon_ui_secondary_foreground_light)
            }
            bindOption(labelBadgeView, color, it)
            nativeAdView.setExtraTextView(labelBadgeView, LABEL_TAG)
        }

        starBadgeView.visibility = GONE
        // The star badge is an alternative to the label: it shows only when no label was bound
        // just above. Its text is the option text behind a {star} placeholder, which the measure
        // pass covers with an icon span.
        if (labelBadgeView.visibility != VISIBLE && starOption != null) {
            starBadgeView.text = String.format(STAR_FORMAT, starOption.text)
            // Forces the next measure pass to attach a fresh icon span, because the new text
            // carries none.
            lastScaleFactor = -1f
            starBadgeView.setTypeface(null, Typeface.BOLD)
            starOption.getTextColor(starBadgeView.context)?.let { starBadgeView.setTextColor(it) } ?: starBadgeView.setTextColor(defaultTextColor)
            starOption.getBorderColor(starBadgeView.context)?.let { starBadgeView.setBorderColor(it) }
            starBadgeView.visibility = VISIBLE
            nativeAdView.setExtraTextView(starBadgeView, STAR_TAG)
        }

        // Arrow with shadow
        arrowIconShadow.offsetX = 0f
        // The shadow falls 1 unit straight down at 14% alpha with a blur radius of 6; its scale is
        // set on every measure pass.
        arrowIconShadow.offsetY = 1f
        arrowIconShadow.shadowAlpha = SHADOW_RATIO
        arrowIconShadow.blurRadius = SHADOW_RADIUS
        arrowIcon.setImageResource(
            if (isDarkMode) R.drawable.gfp__ad__icon_arrow_landing_dark
            else R.drawable.gfp__ad__icon_arrow_landing_light
        )

        // AdChoices starts hidden here and is only registered with the ad view.
        adChoicesView.visibility = GONE
        nativeAdView.setAdChoicesView(adChoicesView)
    }

    /**
     * The height comes from the spec alone, and both specs give 140 dp.
     */
    override fun getBaseHeightInDp(): Float {
        val spec = resolveSpec()
        return spec.totalHeight
    }

    /**
     * The compact spec reports its fixed 360 dp base width, while the large spec reports the
     * current measured width.
     */
    override fun getBaseWidthInDp(): Float {
        return when (resolveSpec()) {
            is SpecialShoppingSpec.CompactSpec -> resolveSpec().baseWidth
            is SpecialShoppingSpec.LargeSpec -> measuredWidthInDp
        }
    }

    /**
     * The scale factor is the available width over the spec's base width, capped at 1 because the
     * width is clamped to the base first. For example, with the compact spec at a density where
     * 360 dp is 720 px, a width of 600 gives 600/720 ≈ 0.83, and a width of 900 gives exactly 1.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val baseWidthPx = dpToPxInt(resolveSpec().baseWidth)
        val rawWidth = width
        val currentWidth = if (rawWidth > baseWidthPx) baseWidthPx else rawWidth
        val scaleFactor = currentWidth.toFloat() / baseWidthPx

        val scaledGap = scaleDp(GAP_SMALL, scaleFactor).toInt()
        val scaledPadding = scaleDp(resolveSpec().horizontalPadding, scaleFactor)
        val scaledDiscountHeight = scaleDp(DISCOUNT_HEIGHT, scaleFactor).toInt()
        val scaledBodyTextSize = scaleDp(BODY_TEXT_SIZE, scaleFactor)
        val scaledBadgeHeight = scaleDp(BADGE_HEIGHT, scaleFactor).toInt()
        val scaledBadgeTextSize = scaleDp(BADGE_TEXT_SIZE, scaleFactor)

        val scaledMediaSize = scaleDp(resolveSpec().mediaSize, scaleFactor).toInt()
        val scaledArrowSize = scaleDp(resolveSpec().arrowSize, scaleFactor).toInt()

        mediaContainer.measureExactly(scaledMediaSize, scaledMediaSize)

        // This is the width left beside the media, the arrow and padding on both sides; for
        // example, compact at scale 1 with 1 px per dp gives 360 - 92 - 20 - 60 = 188.
        val textMaxWidth = currentWidth - scaledMediaSize - scaledArrowSize - 2 * scaledPadding
        val scaledTitleTextSize = scaleDp(resolveSpec().titleTextSize, scaleFactor)
        val scaledTitleHeight = scaleDp(resolveSpec().titleHeight, scaleFactor).toInt()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTitleTextSize)
        // The first pass finds a width within textMaxWidth, and the second keeps that width while
        // forcing the scaled row height. The text views below follow the same two-step pattern.
        titleView.measureUnspecified(textMaxWidth.toInt(), height)
        titleView.measureExactly(titleView.measuredWidth, scaledTitleHeight)

        // Discount and both badges are measured against the whole currentWidth; only title,
        // sponsor and price are limited by textMaxWidth.
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBodyTextSize)
        discountView.measureUnspecified(currentWidth, height)
        discountView.measureExactly(discountView.measuredWidth, scaledDiscountHeight)

        labelBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBadgeTextSize)
        // The horizontal padding is the scaled small gap, so the badge width follows the scale
        // while the vertical padding is kept.
        labelBadgeView.setPadding(
            scaledGap,
            labelBadgeView.paddingTop, scaledGap, labelBadgeView.paddingBottom
        )
        labelBadgeView.measureUnspecified(currentWidth, height)
        labelBadgeView.measureExactly(labelBadgeView.measuredWidth, scaledBadgeHeight)

        val starIconSpacing = scaleDp(STAR_ICON_SPACING, scaleFactor)
        val starIconGap = scaleDp(STAR_ICON_GAP, scaleFactor)
        val starIconOffsetY = scaleDp(STAR_ICON_OFFSET_Y, scaleFactor)

        starBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBadgeTextSize)
        starBadgeView.setPadding(
            starBadgeView.paddingLeft, starBadgeView.paddingTop, scaledGap,
            starBadgeView.paddingBottom
        )

        // The icon span depends on the scale, so it is rebuilt only when the scale changes or bind
        // has reset lastScaleFactor. It spans characters 0 until 6 (STAR_FORMAT length 8 minus the
        // 2 of %s), which is the {star} placeholder, and draws a square icon the size of the badge
        // text.
        if (lastScaleFactor != scaleFactor) {
            val spannable = starBadgeView.text as Spannable
            spannable.setSpan(
                BadgeImageSpan(
                    starBadgeView.context, R.drawable.gfp__ad__badge_rating_star,
                    Rect(0, 0, scaledBadgeTextSize.toInt(), scaledBadgeTextSize.toInt()),
                    PointF(0f, starIconOffsetY), starIconGap, starIconSpacing
                ),
                0, STAR_FORMAT.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lastScaleFactor = scaleFactor
        }

        starBadgeView.measureUnspecified(currentWidth, height)
        starBadgeView.measureExactly(starBadgeView.measuredWidth, scaledBadgeHeight)

        sponsorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBodyTextSize)
        sponsorView.measureUnspecified(textMaxWidth.toInt(), height)
        sponsorView.measureExactly(sponsorView.measuredWidth, scaledDiscountHeight)

        // This sums the visible badges other than price, each plus one small gap; for example, a
        // 60 px discount and a 50 px label with a 4 px gap give 118.
        val badgeTotalWidth = badgeViews()
            .filter { it != priceView && it.visibility == VISIBLE }
            .sumOf { it.measuredWidth + scaledGap }

        // Price takes the width left beside the other visible badges
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBodyTextSize)
        priceView.measureUnspecified(
            (textMaxWidth - badgeTotalWidth).roundToInt(), height
        )
        priceView.measureExactly(priceView.measuredWidth, scaledDiscountHeight)

        // Arrow icon with shadow
        val scaledArrowIconSize = scaleDp(ARROW_ICON_SIZE, scaleFactor).toInt()
        // The shadow is scaled by the same factor as the rest of the layout.
        arrowIconShadow.scale = scaleFactor
        arrowIconContainer.measureExactly(scaledArrowIconSize, scaledArrowIconSize)

        // Determine if arrow should be shown (check after text measurement so titleView.measuredWidth is correct)
        val arrowMinSpace = scaleDp(resolveSpec().arrowMinSpace, scaleFactor)
        val gapLarge = scaleDp(GAP_DEFAULT, scaleFactor)
        // This is the space left after the media, the large gap and the widest text row; rawWidth
        // is not clamped, so wider hosts leave more room. For example, at scale 1 with 1 px per
        // dp, a width of 360, media 92, gap 16 and a widest row of 150 leave 102. That is at least
        // 2 × 50, so the compact arrow shows.
        val textTotalWidth =
            rawWidth - (mediaContainer.measuredWidth + gapLarge + maxOf(
                titleView.measuredWidth,
                maxOf((badgeTotalWidth + priceView.measuredWidth), sponsorView.measuredWidth)
            ))
        showArrow = textTotalWidth >= 2 * arrowMinSpace
        arrowIconContainer.visibility = if (showArrow) VISIBLE else GONE
    }

    /**
     * The scale factor is recomputed as in measurement, and children are placed from their
     * measured sizes and showArrow. This relies on measureAllChildrenWithRatio having run for the
     * current width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val baseWidthPx = dpToPxInt(resolveSpec().baseWidth)
        val w = if (measuredWidth > baseWidthPx) baseWidthPx else measuredWidth
        val scaleFactor = w.toFloat() / baseWidthPx

        val scaledGap = scaleDp(GAP_SMALL, scaleFactor).toInt()
        val rowGap = scaleDp(resolveSpec().rowGap, scaleFactor).toInt()
        // When the arrow is shown, the spec's arrowSpacing replaces the 16 dp default, both
        // between media and text and between text and arrow.
        val scaledGapLarge = (if (showArrow) scaleDp(resolveSpec().arrowSpacing, scaleFactor) else scaleDp(GAP_DEFAULT, scaleFactor)).toInt()

        val mediaWidth = mediaContainer.measuredWidth
        val titleWidth = titleView.measuredWidth
        // This sum includes price and uses rowGap between items. Dropping the trailing gap gives
        // the badge row width, which is compared with the sponsor width to find the wider lower
        // row.
        val badgeTotalWidth = badgeViews().filter { it.visibility == VISIBLE }.sumOf { it.measuredWidth + rowGap }
        val priceWidth = maxOf(badgeTotalWidth - rowGap, sponsorView.measuredWidth)

        val contentWidth = if (showArrow) {
            mediaWidth + scaledGapLarge + max(titleWidth, priceWidth) + scaledGapLarge + arrowIcon.measuredWidth
        } else {
            mediaWidth + scaledGapLarge + max(titleWidth, priceWidth)
        }
        // The leftover width is split equally on both sides, so the content group is centered
        // horizontally.
        val startX = (measuredWidth - contentWidth) / 2

        val topMarginPx = scaleDp(resolveSpec().topMargin, scaleFactor).toInt()

        // Media
        mediaContainer.layoutAt(startX, topMarginPx)

        // Text stack centered against media height
        val mediaHeight = mediaContainer.measuredHeight
        val textBlockHeight = titleView.measuredHeight + priceView.measuredHeight + 2 * rowGap + sponsorView.measuredHeight
        // The text stack is centered on the media height; for example, 100 px of media and 80 px
        // of text put the text 10 px below the top margin.
        val textTop = topMarginPx + (mediaHeight - textBlockHeight) / 2

        var curY = textTop
        titleView.layoutAt(mediaContainer.right + scaledGapLarge, curY)
        curY = titleView.bottom + rowGap
        var badgeX = mediaContainer.right + scaledGapLarge
        // Badges are placed left to right in badgeViews order at the same y, separated by the
        // small gap.
        badgeViews().filter { it.visibility == VISIBLE }.forEach {
            it.layoutAt(badgeX, curY)
            badgeX += it.measuredWidth + scaledGap
        }
        // The sponsor row starts below price, which sits in the badge row.
        curY = priceView.bottom + rowGap
        sponsorView.layoutAt(mediaContainer.right + scaledGapLarge, curY)

        // Arrow with shadow
        val arrowStartX = max(
            titleView.right,
            max(
                badgeViews().filter { it.visibility == VISIBLE }.maxOfOrNull { it.right } ?: 0,
                sponsorView.right
            )
        ) + scaledGapLarge
        // The arrow sits one large gap to the right of the rightmost text edge and is centered
        // vertically on the media using the icon's measured height.
        val arrowY = topMarginPx + (mediaContainer.measuredHeight - arrowIcon.measuredHeight) / 2
        arrowIconContainer.layoutAt(arrowStartX, arrowY)
    }

    /**
     * This order sets the left-to-right placement of the badge row in onLayout.
     */
    private fun badgeViews(): List<com.naver.ads.ui.NasTextView> = listOf(
        discountView,
        priceView,
        labelBadgeView,
        starBadgeView
    )

    /**
     * A new spec is built on each call from the current measured width, so it switches when the
     * view is measured across the 390 dp threshold.
     */
    private fun resolveSpec(): SpecialShoppingSpec {
        return SpecialShoppingSpec.forWidth(measuredWidthInDp)
    }

    /**
     * The dp value is converted with dpToPx and then multiplied by the width ratio.
     */
    private fun scaleDp(value: Float, scaleFactor: Float): Float = dpToPx(value) * scaleFactor

    /**
     * Bold applies if either the caller or the option asks for it. The option's text color wins
     * over the default, and a border color is set only when the option supplies one. The view ends
     * visible.
     */
    private fun bindOption(textView: com.naver.ads.ui.NasTextView, defaultTextColor: Int, option: TextOption, isBold: Boolean = false) {
        textView.text = option.text
        if (isBold || option.isBold) {
            textView.setTypeface(null, Typeface.BOLD)
        }
        option.getTextColor(textView.context)?.let {
            textView.setTextColor(it)
        } ?: textView.setTextColor(defaultTextColor)
        option.getBorderColor(textView.context)?.let {
            textView.setBorderColor(it)
        }
        textView.visibility = VISIBLE
    }

    companion object {
        private const val ARROW_ICON_SIZE = 24f
        /**
         * Gives a shadow alpha of 0.14.
         */
        private const val SHADOW_RATIO = 14f / 100
        private const val SHADOW_MIN = 0f
        private const val SHADOW_MAX = 1f
        private const val SHADOW_RADIUS = 6f

        private const val DISCOUNT_TAG = "discount"
        private const val LABEL_TAG = "labeltext"
        private const val STAR_TAG = "star"
        /**
         * The {star} placeholder, 6 characters long, receives the icon span, and %s takes the
         * rating text.
         */
        private const val STAR_FORMAT = "{star}%s"

        // Fixed dp values
        private const val GAP_DEFAULT = 16f
        private const val GAP_SMALL = 4f
        private const val DISCOUNT_HEIGHT = 17f
        private const val BODY_TEXT_SIZE = 14f
        private const val BADGE_HEIGHT = 18f
        private const val BADGE_TEXT_SIZE = 12f
        private const val STAR_ICON_SPACING = 0.75f
        private const val STAR_ICON_GAP = 3f
        private const val STAR_ICON_OFFSET_Y = -0.5f
    }
}

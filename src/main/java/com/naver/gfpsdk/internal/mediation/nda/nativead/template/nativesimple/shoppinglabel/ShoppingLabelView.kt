/*
 * Lays out a shopping-label native ad card. bind copies the advertiser name, body, up to two
 * badges, a call-to-action or divider, a notice and a store image from a NativeAssetProvider into
 * inflated child views, colours them for light or dark mode and registers them with the
 * GfpNativeAdView. Sizing goes through the metrics getter, which picks one RichMediaLayout per
 * measured dp width and caches it until the width changes or bind runs again.
 * measureAllChildrenWithRatio scales the children by the ratio of current height to base height,
 * and onLayout places them from those measured sizes and the same metrics, so measuring must run
 * first. badgeType, set in bind, tells the measure pass which second badge to hide when the
 * narrowest layout is chosen.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.AdLayoutDimensions
import com.naver.gfpsdk.internal.mediation.nativevideo.CompactCtaLayoutSpec
import com.naver.gfpsdk.internal.mediation.nativevideo.CompactRichMediaLayout
import com.naver.gfpsdk.internal.mediation.nativevideo.CtaLayoutDimensions
import com.naver.gfpsdk.internal.mediation.nativevideo.LargeCtaLayoutSpec
import com.naver.gfpsdk.internal.mediation.nativevideo.LargeRichMediaLayout
import com.naver.gfpsdk.internal.mediation.nativevideo.RichMediaLayout
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import app.toolkit.ViewMeasureUtils
import util.MathUtils

/**
 * A view that represents a GFP shopping label ad.
 */
class ShoppingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    /**
     * Child views looked up once in init; bind fills or hides them, and the measure and layout
     * passes size and place them.
     */
    private val advertiserView: TextView
    private val topDividerView: View
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val bodyView: TextView
    private val firstBadgeContainer: NasFrameLayout
    private val firstImageBadge: NasImageView
    private val firstTextBadge: NasTextView
    private val secondBadgeContainer: NasFrameLayout
    private val secondImageBadge: NasImageView
    private val secondTextBadge: NasTextView
    private val ctaContainer: FrameLayout
    private val ctaView: NasTextView
    private val bottomDividerView: View
    private val noticeView: TextView
    private val adChoicesView: GfpAdChoicesView
    private val storeImageBadge: NasImageView

    /**
     * Layout spec returned by the metrics getter, valid while cachedWidthDp matches the measured
     * dp width; null forces a rebuild.
     */
    private var cachedMetrics: RichMediaLayout? = null
    private var cachedWidthDp = 0f
    /**
     * Holds the metrics' cardWidthPx from the last line-limit pass, so the maxLines and
     * second-badge switch in measureAllChildrenWithRatio runs again only when that value changes.
     */
    private var cachedMaxLines = 0
    /**
     * Records which kind of badge bind put in the second slot: IMAGE or TEXT, or NONE when the
     * second slot stayed empty; applyBadgeVisibility uses it to hide or restore that one view.
     */
    private var badgeType = BadgeType.NONE
    private enum class BadgeType {
        TEXT, IMAGE, NONE
    }

    init {
        // Inflates into this view itself, so every lookup below must find its id in that layout;
        // the fields are declared non-null.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_label_view, this)
        advertiserView = findViewById(R.id.advertiser)
        topDividerView = findViewById(R.id.top_divider)
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        bodyView = findViewById(R.id.body)
        firstBadgeContainer = findViewById(R.id.first_badge_container)
        firstImageBadge = findViewById(R.id.first_image_badge)
        firstTextBadge = findViewById(R.id.first_text_badge)
        secondBadgeContainer = findViewById(R.id.second_badge_container)
        secondImageBadge = findViewById(R.id.second_image_badge)
        secondTextBadge = findViewById(R.id.second_text_badge)
        ctaContainer = findViewById(R.id.cta_or_bottom_divider_container)
        ctaView = findViewById(R.id.cta)
        bottomDividerView = findViewById(R.id.bottom_divider)
        noticeView = findViewById(R.id.notice)
        adChoicesView = findViewById(R.id.ad_choices)
        storeImageBadge = findViewById(R.id.store_image_badge)
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ) {
        // All assets are read up front; each section below first hides its view and shows it again
        // only when its asset exists, so a rebind with fewer assets leaves no stale content.
        val advertiserName = nativeAssetProvider.advertiserNameWithOption
        val body = nativeAssetProvider.bodyWithOption
        val image1 = nativeAssetProvider.getExtraImage(LABEL_KEY)
        val image2 = nativeAssetProvider.getExtraImage(LABEL_2_KEY)
        val text1 = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT_KEY)
        val text2 = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT_2_KEY)
        val cta = nativeAssetProvider.callToActionWithOption
        val notice = nativeAssetProvider.noticeWithOption
        val storeImage = nativeAssetProvider.getExtraImage(STORE_KEY)
        // One text colour, chosen by dark mode, is shared by the advertiser, body and CTA.
        val textColor = if (isDarkMode) {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            context.getColor(R.color.gfp__ad__bon_ui_text_color_light)
        }

        advertiserView.visibility = GONE
        if (advertiserName != null) {
            advertiserView.visibility = VISIBLE
            advertiserView.text = advertiserName.text
            advertiserView.setTextColor(textColor)
            nativeAdView.advertiserView = advertiserView
        }

        topDividerView.setBackgroundColor(
            getColorValue(
                this,
                if (isDarkMode) R.color.gfp__ad__shopping_label_divider_color_dark
                else R.color.gfp__ad__shopping_label_divider_color_light
            )
        )

        // The media view is registered whether or not any other asset exists; extraViews is the
        // keyed collection into which image badges and the store image are put under their asset
        // keys.
        nativeAdView.mediaView = mediaView
        val extraViews = nativeAdView.extraViews

        // 문구
        bodyView.visibility = GONE
        if (body != null) {
            bodyView.visibility = VISIBLE
            bodyView.text = body.text
            bodyView.setTextColor(textColor)
            nativeAdView.bodyView = bodyView
        }

        // image badge or text badge
        firstImageBadge.visibility = GONE
        firstTextBadge.visibility = GONE
        secondImageBadge.visibility = GONE
        secondTextBadge.visibility = GONE
        badgeType = BadgeType.NONE

        // badgeIndex counts filled badge slots, at most two. Priority is text1, then image1, then
        // image2, then text2, each taking the next free slot. Example: with text1 and image1
        // present, text1 fills slot 1, image1 raises the count to 2 and goes to secondImageBadge
        // with badgeType IMAGE, and image2 and text2 are skipped.
        var badgeIndex = 0
        text1?.let {
            firstTextBadge.visibility = VISIBLE
            firstTextBadge.text = it.text
            val textColorValue = it.getTextColor(context)
            val backgroundColorValue = it.getBgColor(context)

            // Colours supplied by the asset win; otherwise fallback resource colours are used. The
            // same rule repeats for the second text badge below.
            if (textColorValue != null) {
                firstTextBadge.setTextColor(textColorValue)
            } else {
                firstTextBadge.setTextColor(
                    getColorValue(this, R.color.gfp__ad__bon_ui_negative_text_color_light)
                )
            }

            if (backgroundColorValue != null) {
                firstTextBadge.setBackgroundColor(backgroundColorValue)
            } else {
                firstTextBadge.setBackgroundColor(
                    getColorValue(this, R.color.gfp__ad__shopping_label_badge_background_color)
                )
            }

            nativeAdView.addExtraTextView(firstTextBadge, LABEL_TEXT_KEY)
            badgeIndex++
        }

        // Lands in the first slot only when text1 was absent (count becomes 1); otherwise it
        // becomes the second badge.
        image1?.let {
            badgeIndex++
            val imageBadge = if (badgeIndex == 1) {
                firstImageBadge
            } else {
                badgeType = BadgeType.IMAGE
                secondImageBadge
            }

            imageBadge.visibility = VISIBLE
            imageBadge.setImageDrawable(it.drawable)
            extraViews[LABEL_KEY] = imageBadge
        }

        // Needs a free slot: after image1 alone it becomes the second image badge, and with no
        // badge before it, the first.
        if (image2 != null && badgeIndex < 2) {
            badgeIndex++
            val imageBadge = if (badgeIndex == 1) {
                firstImageBadge
            } else {
                badgeType = BadgeType.IMAGE
                secondImageBadge
            }

            imageBadge.visibility = VISIBLE
            imageBadge.setImageDrawable(image2.drawable)
            extraViews[LABEL_2_KEY] = imageBadge
        }

        secondTextBadge.visibility = GONE
        text2?.let {
            if (badgeIndex < 2) {
                // badgeIndex is not raised here: 0 means no badge yet, so the first text badge is
                // used, and 1 means the second. Example: only text1 and text2 present gives
                // firstTextBadge then secondTextBadge, with badgeType TEXT.
                val textBadge = if (badgeIndex + 1 == 1) {
                    firstTextBadge
                } else {
                    secondTextBadge
                }

                textBadge.visibility = VISIBLE
                textBadge.text = it.text
                val textColorValue = it.getTextColor(context)
                val backgroundColorValue = it.getBgColor(context)

                if (textColorValue != null) {
                    textBadge.setTextColor(textColorValue)
                } else {
                    textBadge.setTextColor(
                        getColorValue(this, R.color.gfp__ad__bon_ui_negative_text_color_light)
                    )
                }
                if (backgroundColorValue != null) {
                    textBadge.setBackgroundColor(backgroundColorValue)
                } else {
                    textBadge.setBackgroundColor(
                        getColorValue(this, R.color.gfp__ad__shopping_label_badge_background_color)
                    )
                }

                nativeAdView.addExtraTextView(textBadge, LABEL_TEXT_2_KEY)

                // Only a text badge in the second slot sets TEXT; text2 alone in slot 1 leaves
                // badgeType NONE.
                if (badgeIndex == 1) badgeType = BadgeType.TEXT
            }
        }

        // cta or divider
        bottomDividerView.visibility = VISIBLE
        bottomDividerView.setBackgroundColor(
            getColorValue(
                this,
                if (isDarkMode) R.color.gfp__ad__shopping_label_divider_color_dark
                else R.color.gfp__ad__shopping_label_divider_color_light
            )
        )
        // The divider shows by default and is hidden only when a CTA takes its place in the shared
        // container.
        ctaView.visibility = GONE
        if (cta != null) {
            bottomDividerView.visibility = GONE
            ctaView.visibility = VISIBLE
            ctaView.text = cta.text
            ctaView.setTextColor(textColor)
            ctaView.setBorderColor(
                getColorValue(
                    this,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_stroke_color_dark
                    else R.color.gfp__ad__bon_ui_stroke_color_light
                )
            )
            nativeAdView.callToActionView = ctaView
        }
        // Cleared after the CTA visibility is final, because the metrics getter reads that
        // visibility when it rebuilds.
        cachedMetrics = null

        // disclaimer
        noticeView.visibility = GONE
        if (notice != null) {
            noticeView.visibility = VISIBLE
            noticeView.text = notice.text
            noticeView.setTextColor(
                getColorValue(
                    this,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_subtitle_text_color_dark
                    else R.color.gfp__ad__bon_ui_subtitle_text_color_light
                )
            )
            nativeAdView.noticeView = noticeView
        }

        // store image
        storeImageBadge.visibility = GONE
        storeImage?.let {
            storeImageBadge.visibility = VISIBLE
            storeImageBadge.setImageDrawable(it.drawable)
            extraViews[STORE_KEY] = storeImageBadge
        }

        // ad choices
        nativeAdView.adChoicesView = adChoicesView
    }

    /**
     * Both base dimensions come from the width-selected metrics, so the base size changes with the
     * dp width bracket.
     */
    override fun getBaseWidthInDp() = metrics.cardWidthDips.toFloat()

    override fun getBaseHeightInDp() = metrics.cardHeightDips.toFloat()

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // ratio scales every metric to the current height; for example, a height of 300 px against
        // a base of 200 px gives 1.5.
        val ratio = height / baseHeightInPixels.toFloat()
        val space = metrics.getTitleSpacingPx(ratio)

        // 너비에 따른 텍스트 자동 줄바꿈 처리
        if (metrics.cardWidthPx != cachedMaxLines) {
            if (metrics is CtaLayoutDimensions) {
                bodyView.maxLines = 1
                // maxLines가 줄어들면서 텍스트 개수의 다시 측정
                applyBadgeVisibility(GONE)
            } else {
                bodyView.maxLines = 3
                // maxLines가 3으로 늘어나면 해당 텍스트개수로 유지
                applyBadgeVisibility(VISIBLE)
            }
            cachedMaxLines = metrics.cardWidthPx
        }

        // ad text
        advertiserView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.getStartMarginPx(ratio).toFloat())
        // The advertiser and store image are measured first because the advertiser width may be
        // cut to leave room for the store image.
        ViewMeasureUtils.measureUnspecified(advertiserView, width, height)
        val advertiserWidth = advertiserView.measuredWidth
        val advertiserHeight = advertiserView.measuredHeight

        //nstore image
        val storeSize = metrics.getSpacingPx(ratio)
        // The store image height is fixed and its width keeps the drawable's aspect ratio; for
        // example, a 90x30 drawable at 20 px height gives 60 px.
        ViewMeasureUtils.measureExactly(
            storeImageBadge,
            MathUtils.roundToInt(storeSize * getImageAspectRatio(storeImageBadge)),
            storeSize
        )
        val storeWidth = storeImageBadge.measuredWidth
        val adTextSpace = metrics.getSmallSpacingPx(ratio)
        val availableWidth = metrics.subtractPadding(width, ratio)

        // ad text가 store image를 가리지 않도록 너비 제한
        if (availableWidth < advertiserWidth + storeWidth + adTextSpace) {
            // Example: available 300, advertiser 280, store 40 and spacing 8 give 328 > 300, so
            // the advertiser is remeasured to 300 - 48 = 252 px.
            ViewMeasureUtils.measureExactly(
                advertiserView,
                availableWidth - (adTextSpace + storeWidth),
                advertiserHeight
            )
        }

        // top divider
        ViewMeasureUtils.measureExactly(
            topDividerView,
            availableWidth,
            metrics.getHairlinePx(ratio)
        )

        // media & text
        val mediaHeight = metrics.getMediaAreaHeightPx(ratio)
        // The media area size comes straight from the metrics; its height also bounds the body and
        // badges placed beside it.
        ViewMeasureUtils.measureExactly(
            mediaContainer,
            metrics.getScaledMediaAreaPx(ratio),
            mediaHeight
        )
        // Room for body and badges: the total width minus getTopMarginPx (also the body's x offset
        // in onLayout) and the title spacing.
        val contentWidth = width - (metrics.getTopMarginPx(ratio) + space)
        val badgeHeight = metrics.getMinHeightPx(ratio)
        val badgeMargin = metrics.getTextGapPx(ratio)
        val badgePadding = metrics.getTextSpacingPx(ratio)

        // A text badge is first measured unconstrained to learn its natural width, then its
        // container is measured exactly at that width capped to contentWidth; for example, 200 px
        // of text in 150 px of content gives 150. An image badge gets badgeHeight times the
        // drawable's aspect ratio.
        if (isFirstBadgeVisible()) {
            if (firstTextBadge.visibility == VISIBLE) {
                firstTextBadge.setPadding(
                    badgePadding,
                    firstTextBadge.paddingTop,
                    badgePadding,
                    firstTextBadge.paddingBottom
                )
                firstTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeMargin.toFloat())
                ViewMeasureUtils.measureUnspecified(
                    firstBadgeContainer,
                    width,
                    badgeHeight
                )
                val badgeWidth1 = firstTextBadge.measuredWidth
                ViewMeasureUtils.measureExactly(
                    firstBadgeContainer,
                    if (badgeWidth1 > contentWidth) contentWidth else badgeWidth1,
                    badgeHeight
                )
            } else {
                val aspectRatio = getImageAspectRatio(firstImageBadge)
                val badgeWidth = (aspectRatio * badgeHeight).toInt()
                ViewMeasureUtils.measureExactly(firstBadgeContainer, badgeWidth, badgeHeight)
            }
        }

        // Measured like the first badge, but skipped under CtaLayoutDimensions, where
        // isSecondBadgeVisible is false.
        if (isSecondBadgeVisible()) {
            if (secondTextBadge.visibility == VISIBLE) {
                secondTextBadge.setPadding(
                    badgePadding,
                    secondTextBadge.paddingTop,
                    badgePadding,
                    secondTextBadge.paddingBottom
                )
                secondTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeMargin.toFloat())
                ViewMeasureUtils.measureUnspecified(
                    secondBadgeContainer,
                    width,
                    badgeHeight
                )
                val badgeWidth1 = secondTextBadge.measuredWidth
                ViewMeasureUtils.measureExactly(
                    secondBadgeContainer,
                    if (badgeWidth1 > contentWidth) contentWidth else badgeWidth1,
                    badgeHeight
                )
            } else {
                val aspectRatio = getImageAspectRatio(secondImageBadge)
                val badgeWidth = (aspectRatio * badgeHeight).toInt()
                ViewMeasureUtils.measureExactly(secondBadgeContainer, badgeWidth, badgeHeight)
            }
        }

        // These read the containers' measured heights, which feed the body height limit below.
        val firstBadgeWidth = firstBadgeContainer.measuredHeight
        val secondBadgeWidth = secondBadgeContainer.measuredHeight
        val unit = metrics.getTinyGapPx(ratio)
        val padding = metrics.getTinySpacingPx(ratio)

        // The body is measured unconstrained at contentWidth to get its natural height, then fixed
        // at that height.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.getIconSizeFloatPx(ratio))
        ViewMeasureUtils.measureUnspecified(bodyView, contentWidth, height)
        ViewMeasureUtils.measureExactly(bodyView, contentWidth, bodyView.measuredHeight)
        // When the badge row is wider than contentWidth the badges stack, so the body gets the
        // media height minus the padding, both badge heights and the gap between them.
        if (contentWidth < computeBadgeWidth(ratio)) {
            ViewMeasureUtils.measureExactly(
                bodyView,
                contentWidth,
                mediaHeight - (padding + firstBadgeWidth + unit + secondBadgeWidth)
            )
        }
        val textMeasuredHeight = bodyView.measuredHeight
        // Integer division of height by line height gives whole visible lines, clamped to 1..3;
        // for example, 130 px at 40 px per line gives 3 and 50 px gives 1.
        val lineCount = textMeasuredHeight / bodyView.lineHeight
        bodyView.maxLines = if (lineCount < 1) {
            1
        } else if (lineCount <= 3) {
            lineCount
        } else {
            3
        }
        // Below three lines the body is measured again at the height read before maxLines changed.
        if (bodyView.maxLines != 3) {
            ViewMeasureUtils.measureExactly(bodyView, contentWidth, textMeasuredHeight)
        }

        // The shared container is either CTA height or one hairline for the divider, at the same
        // width as the top divider.
        if (ctaView.visibility == VISIBLE) {
            ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.getDescriptionSpacingFloatPx(ratio))
            ViewMeasureUtils.measureExactly(
                ctaContainer,
                availableWidth,
                metrics.getCtaAreaPx(ratio)
            )
        } else {
            ViewMeasureUtils.measureExactly(
                ctaContainer,
                availableWidth,
                metrics.getHairlinePx(ratio)
            )
        }

        // ad choices and disclaimer
        ViewMeasureUtils.measureUnspecified(
            adChoicesView,
            width,
            metrics.getMediumSpacingPx(ratio)
        )
        // The notice gets what is left beside the ad choices icon; for example, width 400, spacing
        // 16, icon 30 and small spacing 4 give 400 - 66 = 334 px.
        val disclaimerWidth = (width - (space * 2 + adChoicesView.measuredWidth + metrics.getSmallSpacingFloatPx(ratio))).toInt()
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.getSmallTextSpacingFloatPx(ratio))
        ViewMeasureUtils.measureExactly(
            noticeView,
            disclaimerWidth,
            metrics.getInnerPaddingPx(ratio)
        )
    }

    /**
     * Reads only measured sizes and metrics, so it relies on measureAllChildrenWithRatio having
     * run for the same size; ratio is recomputed the same way.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = measuredWidth
        val ratio = measuredHeight / baseHeightInPixels.toFloat()

        // ad text, store image
        val space = metrics.getTitleSpacingPx(ratio)
        val adTextWidth = advertiserView.measuredWidth
        // Centres the advertiser text on a reference height: a measured 24 px against 20 px gives
        // a difference of 4, so its top moves up by 2 from getIconPaddingPx.
        val heightDiff = advertiserView.measuredHeight - metrics.getCtaSpacingPx(ratio)
        val adTextHeight = if (heightDiff != 0) {
            metrics.getIconPaddingPx(ratio) - heightDiff / 2
        } else {
            metrics.getIconPaddingPx(ratio)
        }
        layoutAt(advertiserView, space, adTextHeight)
        val storeMargin = metrics.getSmallSpacingPx(ratio)
        // The store image follows the advertiser text, offset by its measured width plus spacing,
        // matching the width limit applied while measuring.
        layoutAt(
            storeImageBadge,
            storeMargin + adTextWidth + space,
            metrics.getLargeSpacingPx(ratio)
        )
        layoutAt(topDividerView, space, metrics.getTitleAreaHeightPx(ratio))
        layoutAt(mediaContainer, space, metrics.getDescriptionHeightPx(ratio))

        val mediaHeight = mediaContainer.measuredHeight
        val textWidth = bodyView.measuredWidth
        val textHeight = bodyView.measuredHeight

        val badgeWidth1 = firstBadgeContainer.measuredWidth
        val badgeHeight1 = firstBadgeContainer.measuredHeight
        val unit = metrics.getTinyGapPx(ratio)
        val padding = metrics.getTinySpacingPx(ratio)
        val maxWidth = computeBadgeWidth(ratio)
        val maxHeight = computeBodyHeight(ratio)

        // yBias centres the body-and-badges block in the media area when the media is taller;
        // media 200 and block 140 give 30, and a taller block gives 0.
        val yBias = if (mediaHeight > maxHeight) {
            (mediaHeight - maxHeight) / 2
        } else {
            0
        }
        val iconSize = metrics.getCtaHeightPx(ratio)
        layoutAt(
            bodyView,
            metrics.getTopMarginPx(ratio),
            iconSize + yBias
        )

        val rightMargin = metrics.getTopMarginPx(ratio)
        // Text narrower than the badge row means the badges stack under the body, the second below
        // the first with a gap; otherwise they sit side by side on one row below the body.
        // computeBodyHeight uses the same test.
        if (textWidth < maxWidth) {
            val badgeScale = textHeight + iconSize + padding
            layoutAt(
                firstBadgeContainer,
                rightMargin,
                badgeScale + yBias
            )
            layoutAt(
                secondBadgeContainer,
                rightMargin,
                badgeHeight1 + badgeScale + unit + yBias
            )
        } else {
            layoutAt(
                firstBadgeContainer,
                rightMargin,
                textHeight + iconSize + padding + yBias
            )
            layoutAt(
                secondBadgeContainer,
                rightMargin + badgeWidth1 + unit,
                textHeight + iconSize + padding + yBias
            )
        }

        // cta or divider
        layoutAt(ctaContainer, space, metrics.getMediaWidthPx(ratio))

        // ad choices and disclaimer
        layoutAt(noticeView, space, metrics.getContentHeightPx(ratio))
        // Ad choices are right-aligned, inset by the title spacing.
        layoutAt(
            adChoicesView,
            width - (adChoicesView.measuredWidth + space),
            metrics.measureContentHeightPx(ratio)
        )
    }

    /**
     * Returns the appropriate RichMediaLayout instance based on the current width of the view.
     */
    private val metrics: RichMediaLayout
        get() {
            // The metrics are cached per dp width. hasCta is read only when the cache is rebuilt,
            // and bind clears the cache so each rebind reads the current CTA visibility.
            val currentWidth = measuredWidthInDp
            if (cachedMetrics != null && cachedWidthDp == currentWidth) {
                return cachedMetrics!!
            }
            val hasCta: Boolean = ctaView.visibility == VISIBLE
            // Brackets are inclusive upper bounds in dp: 250 picks CtaLayoutDimensions, 300
            // AdLayoutDimensions, 400 CompactRichMediaLayout, and anything above 414
            // LargeRichMediaLayout.
            val layout: RichMediaLayout = when {
                currentWidth <= 250f -> {
                    CtaLayoutDimensions(context, hasCta)
                }

                currentWidth <= 320f -> {
                    AdLayoutDimensions(context, hasCta)
                }

                currentWidth <= 360f -> {
                    CompactCtaLayoutSpec(context, hasCta)
                }

                currentWidth <= 375f -> {
                    LargeCtaLayoutSpec(context, hasCta)
                }

                currentWidth <= 414f -> {
                    CompactRichMediaLayout(context, hasCta)
                }

                else -> {
                    LargeRichMediaLayout(context, hasCta)
                }
            }
            cachedMetrics = layout
            cachedWidthDp = currentWidth
            return layout
        }

    /**
     * True when either kind of first badge is shown; bind never shows both.
     */
    private fun isFirstBadgeVisible() = firstTextBadge.visibility == VISIBLE || firstImageBadge.visibility == VISIBLE

    /**
     * The narrowest spec always reports no second badge, matching the hiding done in the measure
     * pass.
     */
    private fun isSecondBadgeVisible() =
        if (metrics is CtaLayoutDimensions) {
            false
        } else {
            secondTextBadge.visibility == VISIBLE || secondImageBadge.visibility == VISIBLE
        }

    /**
     * Height of the body-and-badges block used for centring: body height, plus padding and first
     * badge height when a first badge shows, plus gap and second container height when the body is
     * narrower than the badge row (the stacked case). Example: 80 + 4 + 20 + 2 + 20 = 126.
     */
    private fun computeBodyHeight(ratio: Float): Int {
        val measuredWidth = bodyView.measuredWidth
        var measuredHeight = bodyView.measuredHeight
        val badgeVisibilityY = firstBadgeContainer.measuredHeight
        val secondContainerHeight = secondBadgeContainer.measuredHeight
        val gap = metrics.getTinyGapPx(ratio)
        val padding = metrics.getTinySpacingPx(ratio)
        val maxWidth = computeBadgeWidth(ratio)

        if (isFirstBadgeVisible()) {
            measuredHeight += padding + badgeVisibilityY
        }

        if (measuredWidth < maxWidth) {
            measuredHeight += gap
            measuredHeight += secondContainerHeight
        }
        return measuredHeight
    }

    /**
     * Width of the badge row laid side by side: the first container width (0 when hidden), plus
     * gap and second width when a second badge counts as visible; for example, 60 + 4 + 80 = 144.
     */
    private fun computeBadgeWidth(ratio: Float): Int {
        var measuredWidth = firstBadgeContainer.measuredWidth
        val secondContainerWidth = secondBadgeContainer.measuredWidth
        val gap = metrics.getTinyGapPx(ratio)

        measuredWidth = if (isFirstBadgeVisible()) {
            measuredWidth
        } else {
            0
        }

        if (isSecondBadgeVisible()) {
            return measuredWidth + gap + secondContainerWidth
        }
        return measuredWidth
    }

    private fun getImageAspectRatio(view: ImageView): Float {
        // With no drawable the ratio is 1, so the badge comes out square.
        if (view.drawable == null) {
            return 1f
        }
        return view.drawable.intrinsicWidth.toFloat() /
            view.drawable.intrinsicHeight.toFloat()
    }

    /**
     * 컨텐츠가 짤릴 때 두 번째 badge visibility 수정(컨텐츠 개수 유지)
     */
    private fun applyBadgeVisibility(visibility: Int) {
        // badgeType points at the one view in the second slot; NONE leaves every view unchanged.
        when (badgeType) {
            BadgeType.TEXT -> {
                secondTextBadge.visibility = visibility
            }

            BadgeType.IMAGE -> {
                secondImageBadge.visibility = visibility
            }

            BadgeType.NONE -> {
                // No badge to configure
            }
        }
    }

    companion object {
        /**
         * Asset keys used both to read extras from the provider and to register the matching views
         * with the native ad view.
         */
        const val LABEL_KEY = "label"
        const val LABEL_2_KEY = "label2"
        const val LABEL_TEXT_KEY = "labeltext"
        const val LABEL_TEXT_2_KEY = "labeltext2"
        const val STORE_KEY = "nstore"
        const val BADGE_COUNT_MAX = 3
    }
}

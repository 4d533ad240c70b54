/*
 * Renders a slot-based shopping native ad as one square media image with fixed 4dp rounded corners
 * and no text. create returns a new 1:1 SquareLayout. Measuring sizes the media container width by
 * width, onLayout pins it at the top-left, and renderTemplate registers the media on the
 * GfpNativeAdView and sets its accessibility description.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import app.toolkit.ViewMeasureUtils

/**
 * Shopping1plusN native template view for slot-based native ad units.
 * Square aspect ratio media view ad unit.
 */
internal class Shopping1PlusNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<Shopping1PlusNView.SquareLayout>(context, attrs, defStyleAttr) {

    private val mediaContainer: NasFrameLayout
    val media: GfpMediaView

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plusn_view, this)
        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        // The radius is set once here because no layout supplies its own radius.
        mediaContainer.setCornerRadius(dpToPx(CORNER_RADIUS_DP))
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Height is set equal to width; the height argument is ignored.
        ViewMeasureUtils.measureExactly(mediaContainer, width, width)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mediaContainer.layoutAt(0, 0)
    }

    /**
     * Accessibility text comes only from the media description.
     */
    override fun getDescriptionText(): CharSequence = media.contentDescription

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        nativeAdView.mediaView = media

        val mainImage = resolvedAdForTemplate.getImageAsset("main_image")
        // Falls back to a string resource when there is no main image or it has no description.
        media.contentDescription = mainImage?.description
            ?: resources.getString(R.string.gfp__ad__native_image_ad_desc)
    }

    internal class SquareLayout : SlotNativeTemplateView.AspectRatioCase {
        /**
         * Equal sides give a 1:1 aspect ratio.
         */
        override val ratioWidth: Float = BASE_HEIGHT_DP
        override val ratioHeight: Float = BASE_HEIGHT_DP
    }

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateResolvedAd): SquareLayout = SquareLayout()

        const val BASE_HEIGHT_DP = 100f
        const val CORNER_RADIUS_DP = 4f
    }
}

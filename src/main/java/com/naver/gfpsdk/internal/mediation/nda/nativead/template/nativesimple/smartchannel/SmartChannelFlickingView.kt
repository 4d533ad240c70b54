/*
 * Inflates the smart-channel flicking layout and places a square media container with the title
 * text beside it. Sizes and positions come from the geometry that SmartChannelFlickingSpec
 * precomputed, not from measuring content. The base SlotNativeTemplateView supplies that spec as
 * aspectRatioCase, and measuring and layout do nothing until it is set. renderTemplate binds the
 * media view to the GfpNativeAdView, and also the title label when the ad has one.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R
import app.toolkit.ViewMeasureUtils

internal class SmartChannelFlickingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<SmartChannelFlickingSpec>(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateResolvedAd): SmartChannelFlickingSpec {
            return SmartChannelFlickingSpec.create(viewGroup, resolvedAd)
        }
    }

    val mediaContainer: NasFrameLayout
    val mediaView: GfpMediaView
    val productTextView: NasTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__smart_channel_flicking_view, this)
        mediaContainer = findViewById(R.id.gfp__ad__media_container)
        mediaView = findViewById(R.id.gfp__ad__media)
        productTextView = findViewById(R.id.gfp__ad__product)
    }

    override fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = aspectRatioCase ?: return
        val containerSize = spec.productWidth.toInt()
        // Exact square sizing: width and height both come from productWidth.
        ViewMeasureUtils.measureExactly(mediaContainer, containerSize, containerSize)
        val textWidth = spec.textAreaWidth.toInt()
        val textHeight = spec.maxTextHeight.toInt()
        val lineCount = spec.lineCount
        productTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.textSize)
        // maxLines follows the precomputed line count, so the text stays within the one- or
        // two-line height budget of maxTextHeight.
        productTextView.maxLines = lineCount
        ViewMeasureUtils.measureExactly(productTextView, textWidth, textHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val spec = aspectRatioCase ?: return
        layoutChildAt(mediaContainer, spec.leftMargin.toInt(), spec.topMargin.toInt())
        // Text starts at the media's right edge plus the scaled 12dp inset.
        val textLeft = (mediaContainer.right + spec.gap).toInt()
        // Centres the text vertically on the media: bottom minus half the media height is its
        // centre line, e.g. bottom 100, height 80 and text height 20 give a top of 50.
        val textTopReference = mediaContainer.bottom - mediaContainer.measuredHeight / 2 - (productTextView.measuredHeight / 2)
        layoutChildAt(productTextView, textLeft, textTopReference)
    }

    override fun getDescriptionText(): CharSequence? {
        return getVisibleText(productTextView)
    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        nativeAdView.setMediaView(mediaView)
        // Hidden by default so an ad without a title label shows no stale text.
        productTextView.visibility = View.GONE

        val titleLabel = resolvedAdForTemplate.getLabelResource("title")
        if (titleLabel != null) {
            productTextView.visibility = View.VISIBLE
            productTextView.text = titleLabel.labelText
            productTextView.setTextColor(
                resolveColor(
                    productTextView,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_text_color_dark
                    else R.color.gfp__ad__bon_ui_text_color_light
                )
            )
            nativeAdView.setTitleView(productTextView)
        }
    }
}

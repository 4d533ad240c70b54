/*
 * Sizes and binds a slot-style native ad template. bind stores the resolved ad and an optional
 * forced base height, which the aspect-ratio getters and onMeasure then read. It also picks dark
 * or light mode from the options and hands drawing to the subclass's renderTemplate.
 * bindAndRenderingView builds a renderable ad from the same resolved ad, wires the callback as its
 * event and error listener, binds, then renders. Any exception on that path is logged and the
 * inflated view is returned anyway. bind has to run before measuring for the slot's sizes to
 * apply.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.forEach
import com.tellania.app.R
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent
import com.naver.gfpsdk.internal.mediation.nativevideo.AdRenderer
import com.naver.gfpsdk.internal.mediation.nativevideo.ImageResource
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaUtils
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.mediation.NativeTemplateView
import ad.NativeMediaOptions
import ad.ThemeMode
import ad.UiModeUtils
import app.toolkit.ClickHandler
import support.dpToPixelsInt

internal abstract class SlotNativeTemplateView<TAspectRatioCase> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) where TAspectRatioCase : SlotNativeTemplateView.AspectRatioCase {

    /**
     * Set only by bind; until then every size getter returns its fallback and onMeasure defers to
     * the superclass.
     */
    private var resolvedAd: TemplateResolvedAd? = null
    /**
     * bind replaces this on every call, so a call without forceBaseHeight clears an earlier forced
     * height.
     */
    private var forcedBaseHeight: Float? = null

    /**
     * Null before bind or when the bound ad has no slot.
     */
    val aspectRatioCase: TAspectRatioCase?
        get() = resolvedAd?.slot as? TAspectRatioCase

    override fun getAspectRatio(): Float {
        // -1 means no ratio is known; a bound 320 by 100 case gives 3.2.
        return aspectRatioCase?.aspectRatio ?: -1F
    }

    override fun getBaseHeightInDp(): Float {
        forcedBaseHeight?.let { return it }
        return aspectRatioCase?.ratioHeight ?: 0F
    }

    override fun getBaseWidthInDp(): Float {
        return aspectRatioCase?.ratioWidth ?: 0F
    }

    /**
     * With a slot size, the parent's measure specs are ignored; e.g. 300.7 by 250.2 truncates to
     * 300 by 250. A zero or negative side, or no slot size, uses the normal measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        resolvedAd?.slotSize?.let { size ->
            val width = size.width.toInt()
            val height = size.height.toInt()
            if (width > 0 && height > 0) {
                measureAllChildrenWithRatio(width, height)
                setMeasuredDimension(width, height)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Subclasses return non-blank text to make bind collapse the ad into a single accessibility
     * item.
     */
    open fun getDescriptionText(): CharSequence? = null

    abstract fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    )

    fun bind(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        nativeAdOptions: NativeMediaOptions,
        forceBaseHeight: Float? = null
    ) {
        resolvedAd = resolvedAdForTemplate
        forcedBaseHeight = forceBaseHeight

        val nativeTheme = NdaUtils.resolveNativeTheme(nativeAdOptions) as ThemeMode
        val isDarkMode = UiModeUtils.isDarkThemeAllowed(nativeAdView.context, nativeTheme)
        // Media overlay dimming is always off on this path.
        renderTemplate(nativeAdView, resolvedAdForTemplate, isDarkMode, false)

        // With a description, the whole ad view is announced as one item instead of its children
        getDescriptionText()?.takeIf { it.isNotBlank() }?.let { description ->
            nativeAdView.forEach { child ->
                child.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            nativeAdView.contentDescription = description
            // Focusable so a screen reader can land on the ad view itself and read the
            // description.
            nativeAdView.isFocusable = true
        }
    }

    fun bindAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeMediaOptions,
        callback: AdRenderer.RenderCallback,
        resolvedAdForTemplate: TemplateResolvedAd,
        clickHandler: ClickHandler
    ): GfpNativeAdView = runCatching {
        // The callback is cast to AdEvent.Listener; if it is not one, the cast throws, runCatching
        // logs it, and the view is returned unrendered.
        val renderableAd = NativeNormalAd.FACTORY.createForTemplate(resolvedAdForTemplate, nativeAdOptions).apply {
            setEventListener(callback as AdEvent.Listener)
            setErrorListener(callback)
        }

        // No forced height is passed here, so any earlier forced base height is cleared.
        bind(inflateView, resolvedAdForTemplate, nativeAdOptions)

        val nativeOptions = NativeAdRenderingOptions(
            clickHandler,
            inflateView.clickableViews,
            inflateView,
            nativeAdOptions
        )
        // Failures thrown while rendering are caught and logged as well, and the view is still
        // returned.
        renderableAd.render(inflateView.context, nativeOptions)
        inflateView
    }.onFailure { error ->
        AdsLog.w("SlotNativeTemplateView", "Error on ${::bindAndRenderingView.name}(${error.message})")
    }.getOrDefault(inflateView)

    /**
     * A null or blank description falls back to the generic image-ad string resource.
     */
    fun ImageResource.resolveDescription(): String {
        return description?.takeIf { it.isNotBlank() }
            ?: resources.getString(R.string.gfp__ad__native_image_ad_desc)
    }

    /**
     * Returns null for both INVISIBLE and GONE.
     */
    fun TextView.getVisibleText(): CharSequence? =
        if (visibility == VISIBLE) text else null

    interface AspectRatioCase {

        val ratioWidth: Float
        val ratioHeight: Float

        val aspectRatio: Float
            get() = (ratioWidth / ratioHeight).getValidOrElse(1.0F)

        /**
         * Converts the dp value to whole pixels with the context's display density.
         */
        fun getWidthInPx(context: Context) = context.dpToPixelsInt(ratioWidth)

        fun getHeightInPx(context: Context) = context.dpToPixelsInt(ratioHeight)

        fun Float.getValidOrElse(defaultVal: Float = 0F) =
            if (!isNaN() && !isInfinite()) this else defaultVal
    }
}

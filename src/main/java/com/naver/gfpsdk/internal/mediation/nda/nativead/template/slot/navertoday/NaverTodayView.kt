/*
 * Renders a native ad as a horizontally centred stack of square media, a CTA row, a gap and a
 * description row, sized from a NaverTodayLayoutSpec. renderTemplate hides empty rows, registers
 * the child views with the GfpNativeAdView, fills in texts and colours, and installs a view
 * observer. The observer fades the non-highlighted CTA button out whenever the view has
 * intersecting pixels, and restores it to full opacity otherwise. Measuring and layout both read
 * contentWidth from the spec, so without a spec measuring is skipped and the width counts as zero.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import animation.CubicBezierInterpolator
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.TemplateResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R
import toolkit.measureExactly
import viewobserver.DefaultViewObserverEntry
import viewobserver.ViewObserver
import viewtracker.DefaultViewObserver
import viewtracker.ObserverContext

internal class NaverTodayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<NaverTodayLayoutSpec>(context, attrs, defStyleAttr) {

    init {
        // Inflating in init means the layout is in place before any of the lazy findViewById
        // lookups below can run.
        inflate(context, R.layout.gfp__ad__naver_today_view, this)
    }

    private val mediaContainer: NasFrameLayout by lazy { findViewById(R.id.media_container) }
    val media: GfpMediaView by lazy { findViewById(R.id.media) }
    private val desc1Text: TextView by lazy { findViewById(R.id.gfp__ad__naver_today_desc1_text) }
    private val desc2Text: TextView by lazy { findViewById(R.id.gfp__ad__naver_today_desc2_text) }

    private val ctaContainer: ViewGroup by lazy { findViewById(R.id.gfp__ad__naver_today_cta_container) }
    private val ctaNotHighlighted: NaverTodayCtaButton by lazy { findViewById(R.id.gfp__ad__naver_today_cta_not_highlighted) }
    private val ctaHighlighted: NaverTodayCtaButton by lazy { findViewById(R.id.gfp__ad__naver_today_cta_highlighted) }
    private val descContainer: ViewGroup by lazy { findViewById(R.id.desc_container) }
    private val descQuoteImage: ImageView by lazy { findViewById(R.id.gfp__ad__naver_today_desc_quote) }

    /**
     * This is zero when no spec is set.
     */
    private val contentWidth get() = layoutSpec?.contentWidth() ?: 0

    private var observer: ViewObserver? = null
    /**
     * Drives only the non-highlighted CTA button from opaque to transparent, over 400 ms with an
     * ease-in curve.
     */
    private val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 400L
        interpolator = CubicBezierInterpolator.EASE_IN
        addUpdateListener { animator ->
            ctaNotHighlighted.alpha = animator.animatedValue as Float
        }
    }

    override fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a spec, the children are left unmeasured.
        val spec = layoutSpec ?: return
        // The media is square: both sides equal contentWidth.
        mediaContainer.measureExactly(contentWidth, contentWidth)
        ctaNotHighlighted.applyLayoutCase(spec)
        ctaHighlighted.applyLayoutCase(spec)
        ctaContainer.measureExactly(contentWidth, spec.ctaContainerHeightPx())
        descContainer.setPadding(spec.paddingStartPx(), 0, spec.paddingEndPx(), 0)
        desc1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.textSizePx())
        desc2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.textSizePx())
        descContainer.measureExactly(contentWidth, spec.descContainerHeightPx())
    }

    private fun resetCtaAlpha() {
        ctaNotHighlighted.alpha = 1f
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are centred in the view's width and stacked: media, CTA row, gap, description.
        // With a width of 1080 and contentWidth=1000, every child starts at x=40.
        var mediaLeft = ((r - l) - contentWidth) / 2
        var mediaTop = 0
        mediaContainer.layoutAt(mediaLeft, mediaTop)

        mediaLeft = ((r - l) - contentWidth) / 2
        // Each row starts where the previous row's visible height ends.
        mediaTop += getVisibleHeight(mediaContainer)
        ctaContainer.layoutAt(mediaLeft, mediaTop)

        mediaLeft = ((r - l) - contentWidth) / 2
        // The gap is truncated to whole pixels and is zero when there is no spec.
        mediaTop += getVisibleHeight(ctaContainer) + (layoutSpec?.gapPx() ?: 0f).toInt()
        descContainer.layoutAt(mediaLeft, mediaTop)
    }

    private fun restartAlphaAnimation() {
        // Cancelling before starting makes every call replay the fade from full opacity.
        alphaAnimator.cancel()
        alphaAnimator.start()
    }

    override fun getDescriptionText(): CharSequence {
        // Collects the media description, CTA label, title and body, dropping null or blank
        // entries. For example, "Photo", null, "Title", " " yields "Photo Title".
        return listOf<CharSequence?>(
            media.contentDescription,
            ctaNotHighlighted.getCtaLabel(),
            desc1Text.text,
            desc2Text.text
        ).filterNot { it.isNullOrBlank() }.joinToString(" ")
    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        // Visibility is decided from the raw assets before any content is bound.
        updateVisibility(resolvedAdForTemplate)
        nativeAdView.mediaView = media
        nativeAdView.callToActionView = ctaContainer
        nativeAdView.titleView = desc1Text
        nativeAdView.bodyView = desc2Text

        // The main image's description becomes the media's accessibility text.
        val mainImage = resolvedAdForTemplate.getImageAsset("main_image")
        val description = mainImage?.resolveDescription()
        media.contentDescription = description

        val callToAction = resolvedAdForTemplate.getTextAsset("call_to_action")
        // Both CTA buttons show the same asset. The non-highlighted one is reset to full opacity
        // here and gets its theme later from ctaStyle. The highlighted one is always dark.
        ctaNotHighlighted.run {
            model = callToAction
            setHighlighted(false)
            alpha = 1f
        }
        ctaHighlighted.run {
            setStyle(NaverTodayCtaButton.Theme.DARK)
            model = callToAction
            setHighlighted(true)
        }

        // Any previous observer is notified before it is replaced by a new one for this render.
        observer?.onAttachChanged()

        // Restart the CTA fade whenever the view becomes visible, reset it otherwise.
        val observerContext = ObserverContext { _, newEntry ->
            if (newEntry.hasIntersectingPixels()) {
                restartAlphaAnimation()
            } else {
                resetCtaAlpha()
            }
        }
        val viewObserver = DefaultViewObserver(this, DefaultViewObserverEntry.EMPTY)
        // The observer's context list is changed under the observer's own lock.
        synchronized(viewObserver.lock) {
            viewObserver.observerContexts.add(observerContext)
        }
        // The context is added before refresh, so it is already in place when the observer
        // refreshes.
        viewObserver.refresh(false)
        observer = viewObserver

        val ctaStyle = if (isDarkMode) CtaStyle.DarkStyle else CtaStyle.LightStyle

        // Title and body use this colour when their asset supplies no colour resource.
        val defaultTextColor = this.resolveColor(ctaStyle.textColor)

        val titleLabel = resolvedAdForTemplate.getTextAsset("title")
        desc1Text.text = titleLabel?.labelText
        desc1Text.setTextColor(titleLabel?.let { it.createResource()?.getTextColor(context) } ?: defaultTextColor)

        val bodyLabel = resolvedAdForTemplate.getTextAsset("body")
        desc2Text.text = bodyLabel?.labelText
        desc2Text.setTextColor(bodyLabel?.let { it.createResource()?.getTextColor(context) } ?: defaultTextColor)

        // Applied last, this sets the non-highlighted CTA theme and the quote image for the chosen
        // mode.
        ctaStyle.applyTo(this)
    }

    private fun updateVisibility(resolvedAdForTemplate: TemplateResolvedAd) {
        val ctaText = resolvedAdForTemplate.getTextAsset("call_to_action")?.labelText
        // A null CTA label hides the row, but an empty label still shows it.
        ctaContainer.visibility = if (ctaText == null) GONE else VISIBLE

        val titleText = resolvedAdForTemplate.getTextAsset("title")?.labelText
        val bodyText = resolvedAdForTemplate.getTextAsset("body")?.labelText
        // The description row stays visible if either the title or the body has a label.
        descContainer.visibility = if (titleText == null && bodyText == null) GONE else VISIBLE
    }

    internal companion object {

        const val DEFAULT_ID = 0L

        @JvmStatic
        fun create(parent: ViewGroup, resolvedAd: TemplateResolvedAd): NaverTodayLayoutSpec {
            return NaverTodayLayoutSpec.create(parent)
        }
    }

    internal interface CtaStyle {
        @get:ColorRes
        val textColor: Int

        val theme: NaverTodayCtaButton.Theme

        @get:ColorRes
        val quoteColor: Int

        /**
         * Because it is nested in NaverTodayView, this default implementation can reach that
         * view's private children.
         */
        fun applyTo(target: NaverTodayView) {
            with(target) {
                ctaNotHighlighted.setStyle(theme)
                // The colour resource is set as the quote image's drawable.
                descQuoteImage.setImageResource(quoteColor)
            }
        }

        object LightStyle : CtaStyle {

            override val textColor = R.color.gfp__ad__bon_ui_text_color_light

            override val theme = NaverTodayCtaButton.Theme.LIGHT

            override val quoteColor = R.color.gfp__ad__naver_today_desc_quote_color_light
        }

        object DarkStyle : CtaStyle {

            override val textColor = R.color.gfp__ad__bon_ui_text_color_dark

            override val theme = NaverTodayCtaButton.Theme.DARK

            override val quoteColor = R.color.gfp__ad__naver_today_desc_quote_color_dark
        }
    }
}

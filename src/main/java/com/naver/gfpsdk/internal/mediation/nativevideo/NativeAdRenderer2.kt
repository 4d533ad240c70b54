/*
 * Renders a native ad into the parts of a host ad view. The ad choices and mute view go into that
 * view's additional container, and the view created by the active media renderer fills its media
 * view. renderMedia builds AdClickParams from the rendering options and hands them to the media
 * renderer, which draws the ad and reports through the same callback. When a slot index was given,
 * clicks also send an AD_SLOT_CLICKED event, and the lazy loading options are passed on.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ad.AdFeedbackOption
import ad.ThemeOption
import app.toolkit.Preconditions2

/**
 * @suppress
 */
internal class NativeAdRenderer2(
    resolvedAd: ResolvedAd2,
    adChoicesData: AdFeedbackOption?,
    theme: ThemeOption,
    mediaRenderer: BaseNdaAd?,
    mediaExtensionRenderer: MediaExtensionRenderer<MediaExtension>?,
    private val slotIndex: Int? = null
) : NativeAdRenderer<NativeAdRenderingOptions>(
    resolvedAd,
    adChoicesData,
    theme,
    mediaRenderer,
    mediaExtensionRenderer
) {

    /**
     * Only the active media renderer is told about attachment; the inherited default is not
     * called.
     */
    override fun notifyPrivateAdAttached() {
        activeMediaRenderer?.notifyPrivateAdAttached()
    }

    /**
     * The base click handling runs first, then the slot event when a slot is set, then the media
     * renderer if it implements ClickNotifier.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        if (slotIndex != null) {
            notifySlotClicked()
        }
        (activeMediaRenderer as? ClickNotifier)?.notifyClick()
    }

    /**
     * The slot index is sent as a string in the event params. onAdClicked calls this only when
     * slotIndex is set, and nothing is sent while callback is null.
     */
    fun notifySlotClicked() {
        callback?.onAdEvent(
            createAdEvent(
                AdEvent.AdEventType.AD_SLOT_CLICKED, mapOf("slotIndex" to slotIndex.toString())
            )
        )
    }

    override fun canRender(renderingOptions: NativeAdRenderingOptions): Boolean {
        return false
    }

    override fun getAdView(renderingOptions: NativeAdRenderingOptions): View {
        return renderingOptions.gfpAdView.assetsContainer
    }

    override fun bindAdChoicesAndMute(
        adMuteView: AdMuteView,
        renderingOptions: NativeAdRenderingOptions,
        adChoicesData: AdFeedbackOption
    ) {
        val adChoicesView = renderingOptions.gfpAdView.adChoicesView
        Preconditions2.checkNotNull(adChoicesView, "AdChoicesView is required.")
        // Clearing first keeps repeated bindings from leaving earlier icons in the container.
        adChoicesView.removeAllViews()
        // themeMode!! throws if no theme mode has been set by the time ad choices are bound.
        adMuteView.bindOptions(
            AdMuteView.AdChoicesOptions.NativeAd(
                adChoicesData,
                themeMode!!,
                adChoicesView,
                renderingOptions.hasSingleIcon()
            )
        )
        // The mute view replaces anything the additional container held before.
        renderingOptions.gfpAdView.additionalContainer.let {
            it.removeAllViews()
            it.addView(adMuteView)
        }
    }

    override fun renderMedia(
        context: Context,
        renderingOptions: NativeAdRenderingOptions,
        adMuteView: AdMuteView?,
        callback: AdRendererCallback
    ) {
        // Nothing is rendered without an active media renderer. The media view reference is stored
        // before the null check, so it is stored even when the host view has none.
        val renderer = this.activeMediaRenderer ?: return
        val mediaView = renderingOptions.gfpAdView.mediaView
        this.mediaView = mediaView
        if (mediaView == null) return
        val mediaContent = renderer.createMediaView(context)
        mediaContent.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        mediaView.removeAllViews()
        mediaView.addView(mediaContent)
        val options = renderingOptions.options
        // With auto-play allowed, clicks use BLUR mode; otherwise they use NONE.
        val clickMode = when (options.allowAutoPlay) {
            true -> AdClickParams.ClickMode.BLUR
            false -> AdClickParams.ClickMode.NONE
        }
        // The caller's extra views and the additional container are collected in a set, so a
        // container the caller already listed is not added twice.
        val additional = HashSet<View>()
        renderingOptions.additionalViews?.let { additional.addAll(it) }
        additional.add(renderingOptions.gfpAdView.additionalContainer)
        // With a slot index, the options' lazy loading settings are passed on; without one, both
        // values are null. The load callback is null either way.
        val (lazyLoadingOptions, loadCallback) = slotIndex?.let {
            options.lazyLoadingOptions to null
        } ?: (null to null)
        val theme = themeMode!!
        val params = AdClickParams(
            renderingOptions.clickHandler,
            mediaContent,
            MediaExtensionRenderingOptions(theme),
            clickMode,
            false,
            theme,
            adMuteView,
            lazyLoadingOptions,
            loadCallback,
            null,
            additional
        )
        // The media renderer draws into mediaContent and reports through the callback given here.
        renderer.renderAd(context, params, callback)
    }
}

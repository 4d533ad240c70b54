/*
 * Renders a rich media ad by building a slots view from the ad's assets and adding it to the media
 * view given in the rendering options. Each render replaces the slots view added before it, and
 * detaching the ad resets the current one.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.ViewGroup
import ad.AdType
import ad.NativeMediaOptions
import ad.mediation.SlotsType

internal class RichMediaRenderer(
    resolvedAd: ResolvedAd2,
    private val nativeAdOptions: NativeMediaOptions,
    private val slotsType: SlotsType,
    private val slotsViewFactory: SlotsView.Factory = AdSlotsView.Factory()
) : MediaRenderer(resolvedAd) {
    override val type: AdType
        get() = AdType.RICH_MEDIA

    private var currentView: SlotsView? = null

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        // Removing the old view first keeps repeated render calls from stacking several slots
        // views in the same container.
        currentView?.also { mediaView.removeView(it) }
        currentView = slotsViewFactory.create(context, renderingOptions.resolvedTheme).apply {
            setSlots(
                slotsType,
                resolvedAd.assetList,
                renderingOptions.clickHandler,
                nativeAdOptions,
                callback
            )
            mediaView.addView(this)
        }
    }

    override fun onAdDetached() {
        super.onAdDetached()
        currentView?.reset()
    }
}

/*
 * Renders a rich media ad by creating a template view for the ad container and making it the
 * container's only child. It then wires the callback as the normal ad's event and NDA listener and
 * binds the resolved ad. The resulting binder is kept until detach, when it is destroyed.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.AdType
import ad.NativeMediaOptions

class NativeSimpleTemplateAdRenderer(
    resolvedAd: ResolvedAd,
    private val nativeSimpleTemplate: NativeAdViewFactory,
    private val nativeAdOptions: NativeMediaOptions,
    private val nativeNormalAd: NativeNormalAd,
) : BaseNdaAd(resolvedAd) {

    override val type: AdType
        get() = AdType.RICH_MEDIA

    private var activeRenderer: NativeAdBinder? = null

    override fun render(
        context: Context,
        renderingOptions: AdClickParams,
        callback: AdRenderer.AdRendererCallback
    ) {
        // The base render runs first, before the container is changed.
        super.render(context, renderingOptions, callback)
        val containerView = renderingOptions.adContainer
        val simpleTemplateView = nativeSimpleTemplate.createNativeAdView(
            containerView = containerView,
            nativeAdOptions = nativeAdOptions,
            parentAd = nativeNormalAd
        )

        // Existing children are cleared so that the new template view is the container's only
        // content.
        containerView.removeAllViews()
        containerView.addView(simpleTemplateView.nativeAdView)

        (nativeNormalAd).setAdEventListener(callback as AdEventSource.AdEventListener)
        (nativeNormalAd).setNdaAdListener(callback as NdaAdListener)
        // The callback must implement both listener interfaces, or the casts above throw
        // ClassCastException before binding happens.
        simpleTemplateView.bind(resolvedAd, renderingOptions.clickHandler)
        activeRenderer = simpleTemplateView
    }

    override fun onAdDetached() {
        super.onAdDetached()
        // Releases the normal ad through the binder; a later detach finds null and skips this
        // step.
        activeRenderer?.destroy()
        activeRenderer = null
    }
}

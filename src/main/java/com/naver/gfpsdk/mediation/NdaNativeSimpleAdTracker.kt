/*
 * Renders a NativeSimpleAd into a NativeAdView when tracking starts and empties the view's
 * containers when it stops. trackView passes the click handler, request options and local extras
 * to render, placing "main_image" in either the whole ad view or its media view.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import ad.NativeAdView
import ad.RequestOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeSimpleAdRenderingOptions
import app.toolkit.ClickHandler

class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: RequestOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: NativeAdView, friendlyObstructionViews: Set<View>, localExtras: Map<String, Any>) {
        // When image assets are returned as URLs, the whole ad view is used as the "main_image"
        // container; otherwise the media view is used.
        val mediaFrameLayout = if (nativeSimpleAdOptions.returnUrlsForImageAssets) adView else adView.mediaView
        nativeSimpleAd.render(
            adView.context,
            NativeSimpleAdRenderingOptions(
                clickHandler,
                mapOf("main_image" to mediaFrameLayout),
                adView,
                nativeSimpleAdOptions,
                localExtras = localExtras
            )
        )
    }

    /**
     * Both containers are emptied before the ad is released, so views added by render do not stay
     * attached.
     */
    override fun untrackView(adView: NativeAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.release()
    }
}

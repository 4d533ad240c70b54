/*
 * Tracks a native normal ad whose inner view is a FrameLayout. Tracking creates a visibility
 * tracker, renders the ad with the click handler, clickable views and obstruction views, then
 * starts visibility tracking; untracking only stops visibility tracking.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeNormalAd
import callback.NativeAdOptions
import app.toolkit.ClickHandler

internal class NdaNativeNormalAdTracker(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler,
) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {

    override fun getInnerAdViewClass(): Class<FrameLayout> = FrameLayout::class.java

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        // The tracker is created before rendering so it exists when tracking starts.
        nativeNormalAd.createVisibilityTracker()

        nativeNormalAd.render(
            adView.context,
            NativeAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = clickableViews,
                nativeAdView = adView,
                nativeAdOptions = nativeAdOptions,
                friendlyObstructionViews = friendlyObstructionViews,
            ),
        )

        // Friendly obstruction views are passed here as well, so they are excluded from the
        // visibility measurement.
        nativeNormalAd.startTrackingVisibility(adView, friendlyObstructionViews)
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        nativeNormalAd.finishTrackingVisibility()
    }
}

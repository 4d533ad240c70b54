/*
 * Binds and unbinds a native simple ad on a NativeSimpleAdView. trackView binds the ad with a
 * single clickable view under the main_image key. untrackView clears the view's additional and
 * media containers and then releases the ad.
 */
package com.naver.gfpsdk.provider

import android.widget.FrameLayout
import ads.NativeSimpleAdOptions
import ads.NativeSimpleAdView
import com.naver.gfpsdk.internal.provider.NativeSimpleAd
import com.naver.gfpsdk.internal.provider.NativeSimpleBinding
import util.ClickHandler

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler,
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: NativeSimpleAdView) {
        // With adViewAsMainImage, the whole ad view acts as the main image, and otherwise only its
        // media view does.
        val mainView: FrameLayout = if (nativeSimpleAdOptions.adViewAsMainImage) {
            adView
        } else {
            adView.mediaView
        }
        nativeSimpleAd.bind(
            adView.context,
            NativeSimpleBinding(
                clickHandler,
                mapOf("main_image" to mainView),
                adView,
                nativeSimpleAdOptions
            )
        )
    }

    override fun untrackView(adView: NativeSimpleAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.release()
    }
}

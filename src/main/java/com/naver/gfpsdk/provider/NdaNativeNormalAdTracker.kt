/*
 * Tracks a native normal ad view. On validation it wraps the ad view's assets container in a new
 * FrameLayout with a known tag, then binds the loaded NativeNormalAd to the view with the click
 * handler and clickable views. On removal it releases that ad. Both overrides run the base class
 * logic first.
 */
package com.naver.gfpsdk.provider

import android.view.View
import android.widget.FrameLayout
import ads.NativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.NativeNormalAd
import com.naver.gfpsdk.internal.provider.NativeNormalBinding
import util.ClickHandler

internal class NdaNativeNormalAdTracker(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler,
) : NativeNormalAdTracker(nativeAdOptions) {

    override fun removeAdViews(adView: GfpNativeAdView) {
        super.removeAdViews(adView)
        nativeNormalAd.release()
    }

    override fun validateViews(adView: GfpNativeAdView, clickableViews: Map<String, View?>) {
        super.validateViews(adView, clickableViews)

        // AdView에 새로 추가한 최상위 레이아웃
        val newContainer = FrameLayout(adView.context).apply {
            tag = "gfp__ad__inner_ad_view"
        }
        // AdView에 있는 assetsContainer, 새 최상위 레이아웃(newContainer)의 자식으로 설정
        adView.run {
            // The container is removed from the ad view before it is added to the new layout,
            // because Android throws if a view that still has a parent is added to another parent.
            removeView(assetsContainer)
            newContainer.addView(assetsContainer)
            addView(newContainer)
        }
        // NativeAd 바인드
        nativeNormalAd.bind(
            adView.context,
            NativeNormalBinding(clickHandler, clickableViews, adView, nativeAdOptions)
        )
    }
}

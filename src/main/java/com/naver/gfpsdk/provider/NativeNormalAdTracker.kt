/*
 * Validates and clears the views that a native ad is bound to, as a base that subclasses extend.
 * setAdview requires a context and at least one clickable view. It also warns when a media view is
 * present although hasMediaView is false. unsetAdview empties and removes the tagged inner view,
 * then empties the additional, ad choices and media containers.
 */
package com.naver.gfpsdk.provider

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.naver.gfpsdk.GfpNativeAdView

import dj.Preconditions

import java.util.Objects

import oj.NativeAdOptions

/**
 * 네이티브 광고 트래킹 담당
 */
abstract class NativeNormalAdTracker(@JvmField val nativeAdOptions: NativeAdOptions) {

    open fun setAdview(
        nativeAdView: GfpNativeAdView,
        clickableViews: Map<String, View>
    ) {
        // validate context
        Objects.requireNonNull(nativeAdView.context, "Context is null.")

        // validate clickable views: clickable view-중 하나는 입력되어야 합니다.
        Preconditions.checkNotNull(clickableViews, "Clickable views must not be null.")
        // An empty map fails here with IllegalArgumentException, so callers must register at least
        // one clickable view.
        require(clickableViews.isNotEmpty()) {
            "Clickable views is empty."
        }

        if (!nativeAdOptions.hasMediaView) {
            // check validate mediaView is null
            Preconditions.requireWarningCodition(
                nativeAdView.mediaView == null,
                "MediaView is not needed because hasMediaView is set to false."
            )
        }
    }

    open fun unsetAdview(nativeAdView: GfpNativeAdView) {
        // Only direct children are searched, and the first ViewGroup whose tag equals
        // INNER_AD_VIEW_TAG is taken; if none matches, its removal is skipped.
        val innerAdView = nativeAdView.children.firstOrNull {
            (it as? ViewGroup)?.tag == INNER_AD_VIEW_TAG
        } as ViewGroup?

        innerAdView?.apply {
            // inner ad view 자체를 초기화합니다.
            removeAllViews()
            nativeAdView.removeView(this)
        }

        // GfpNativeAdView가 아닌 혹시 있을지도 모를 container를 초기화합니다.
        nativeAdView.additionalContainer.removeAllViews()
        nativeAdView.adChoicesView?.removeAllViews()
        nativeAdView.mediaView?.removeAllViews()
    }

    companion object {
        const val INNER_AD_VIEW_TAG = "gfp__ad__inner_ad_view"
    }
}

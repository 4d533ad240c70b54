/*
 * Declares trackView and untrackView for binding a simple native ad to a NativeSimpleAdView.
 */
package com.naver.gfpsdk.provider

import oj.NativeSimpleAdOptions
import oj.NativeSimpleAdView

/**
 * 네이티브 심플 광고 트래킹 담당
 */
abstract class NativeSimpleAdTracker(val nativeSimpleAdOptions: NativeSimpleAdOptions) {

    abstract fun trackView(adView: NativeSimpleAdView)

    abstract fun untrackView(adView: NativeSimpleAdView)
}

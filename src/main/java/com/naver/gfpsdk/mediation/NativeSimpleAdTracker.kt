/*
 * Base for simple native ad trackers: it keeps the request options and leaves attaching and
 * detaching a view to subclasses.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import ad.NativeAdView
import ad.RequestOptions

abstract class NativeSimpleAdTracker(
    val nativeSimpleAdOptions: RequestOptions,
) {
    abstract fun trackView(
        adView: NativeAdView,
        friendlyObstructionViews: Set<View>,
        localExtras: Map<String, Any>
    )

    abstract fun untrackView(adView: NativeAdView)
}

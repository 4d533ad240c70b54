/*
 * Simple-ad tracker whose trackView and untrackView are both empty. Calls on it change nothing in
 * the view or its extras.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import ad.NativeAdView
import ad.RequestOptions

class NativeTemplateAdTracker(nativeSimpleAdOptions: RequestOptions) :
    NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(
        adView: NativeAdView,
        friendlyObstructionViews: Set<View>,
        localExtras: Map<String, Any>
    ) {
    }

    override fun untrackView(adView: NativeAdView) {
    }

}

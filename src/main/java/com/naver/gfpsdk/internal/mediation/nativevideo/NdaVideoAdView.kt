/*
 * A minimal video ad view that only reports clicks. Factory is the only way to build it, because
 * the constructor is private. Progress updates are ignored, and initialize registers the view as
 * its own click listener, so each tap dispatches AdState.Clicked.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import ads.video.AdState
import ads.video.AdViewBase
import video.ads.AdInitSettings
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

@SuppressLint("ViewConstructor")
internal class NdaVideoAdView private constructor(context: Context) : AdViewBase(context), View.OnClickListener {

    class Factory : AdViewBase.Factory {
        override fun create(context: Context): AdViewBase {
            return NdaVideoAdView(context)
        }
    }

    override fun internalUpdate(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        muted: Boolean
    ) {
        // Intentionally empty.
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdInitSettings
    ) {
        // Until initialize runs, taps are not reported.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        dispatchEvent(AdState.Clicked)
    }
}

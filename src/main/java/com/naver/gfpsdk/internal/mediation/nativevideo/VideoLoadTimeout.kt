package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.ads.video.VideoAdsRequest

// Falls back to 8 seconds when the request carries no extras.
internal fun VideoAdsRequest.getVideoLoadTimeout(): Long {
    // A Bundle lacking the key yields 0, not 8000; only a null extra falls back.
    return extra?.getLong("video_load_timeout") ?: 8000L
}

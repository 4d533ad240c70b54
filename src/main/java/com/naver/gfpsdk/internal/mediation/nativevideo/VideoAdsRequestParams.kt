/*
 * Holds a tag, playback flags and common parameters, and converts them into a VideoAdsRequest for
 * a given VAST source.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.os.Bundle
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.VideoAdCommonParam

/**
 * Contains various parameters representing GFP-specific requirements for video ad configuration.
 */
internal class VideoAdsRequestParams(
    val tag: String,
    val autoPlay: Boolean = true,
    val playMuted: Boolean = true,
    val commonParam: VideoAdCommonParam = VideoAdCommonParam.DEFAULT,
) {
    fun toVideoAdsRequest(source: VastRequestSource): VideoAdsRequest {
        val redirectMax = commonParam.vastMaxRedirect
        val extra = Bundle().apply {
            putString("tag", tag)
            // The tag and the load timeout travel only in the extras Bundle under these keys, so
            // readers such as getVideoLoadTimeout must use the same key strings.
            putLong("video_load_timeout", commonParam.videoLoadTimeout)
        }
        return VideoAdsRequest(
            source = source,
            autoPlay = autoPlay,
            playMuted = playMuted,
            redirectMax = redirectMax,
            extra = extra
        )
    }
}

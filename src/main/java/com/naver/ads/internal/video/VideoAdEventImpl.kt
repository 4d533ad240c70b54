/*
 * Pairs a video ad event type with its selected ad, which may be null, and a string map of extra
 * data.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VideoAdEvents.AdEventType
import com.naver.ads.internal.video.VideoAdEvents.VideoAd
import com.naver.ads.video.vast.SelectedAd

internal data class VideoAdEventImpl(
    override val ad: SelectedAd?,
    override val type: AdEventType,
    val adData: Map<String, String>
) : VideoAd

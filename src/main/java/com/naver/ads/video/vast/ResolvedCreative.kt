/*
 * Defines the read-only fields shared by resolved creatives, which ResolvedLinear and
 * ResolvedNonLinear extend: optional ids, sequence and API framework, plus lists of universal ad
 * ids, tracking events and extensions, on top of click tracking and parceling.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import ads.video.ClickTrackable

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

interface ResolvedCreative : ClickTrackable, Parcelable {
    /**
     * Creative id
     */
    val id: String?

    /**
     * Ad id
     */
    val adId: String?

    /**
     * Sequence
     */
    val sequence: Int?

    /**
     * Api framework
     */
    val apiFramework: String?

    /**
     * Universal ad ids
     */
    val universalAdIds: List<UniversalAdId>

    /**
     * Tracking events
     */
    val trackingEvents: List<Tracking>

    /**
     * Creative extensions
     */
    val creativeExtensions: List<Extension>
}

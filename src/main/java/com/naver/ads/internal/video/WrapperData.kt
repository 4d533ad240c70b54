/*
 * Snapshot of one wrapper, made when it is merged into an AdResult. Scalar fields and lists are
 * read straight from the wrapper. The init block walks every wrapper creative and gathers linear,
 * non-linear and companion tracking, plus click data, into flat collections. Of the creative
 * slots, only companion builders are kept as creativeExtensions.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.Tracking

internal class WrapperData(wrapper: Wrapper) {
    val followAdditionalWrappers: Boolean = wrapper.followAdditionalWrappers
    val allowMultipleAds: Boolean = wrapper.allowMultipleAds
    val fallbackOnNoAd: Boolean? = wrapper.fallbackOnNoAd
    val impressions: List<String> = wrapper.impressions
    val vastAdTagUri: String = wrapper.vastAdTagUri
    val adSystem: AdSystem? = wrapper.adSystem
    val errors: List<String> = wrapper.errors
    val viewableImpression: ViewableImpressionImpl? = wrapper.viewableImpression
    val adVerifications: List<AdVerification> = wrapper.adVerifications
    val extensions: List<Extension> = wrapper.extensions
    val blockedAdCategories: List<String> = wrapper.blockedAdCategories
    val creativeExtensions: List<ResolvedCompanionBuilder>
    val linearTrackings: MutableList<Tracking> = mutableListOf()
    val clickTrackings: MutableList<String> = mutableListOf()
    val customClicks: MutableList<String> = mutableListOf()
    val nonLinearTrackings: MutableList<Tracking> = mutableListOf()
    /**
     * A set, so a click-tracking url repeated across companions is stored once.
     */
    val companionClickTrackings: MutableSet<String> = mutableSetOf()
    /**
     * Each linear creative that has video clicks overwrites this value, so the last one wins, even
     * if its value is null.
     */
    var clickThrough: String? = null

    init {
        val list = mutableListOf<CreativeSlot<out ResolvedCreative>>()

        for (creative in (wrapper.creatives)) {
            list.addAll(creative.slots)

            // For tracking
            creative.linear?.apply {
                linearTrackings.addAll(trackingEvents)

                videoClicks?.apply {
                    // The qualified receiver is needed because, inside apply on videoClicks, the
                    // bare names refer to the VideoClicks members.
                    this@WrapperData.clickTrackings.addAll(clickTrackings)
                    this@WrapperData.clickThrough = clickThrough
                    this@WrapperData.customClicks.addAll(customClicks)
                }
            }
            creative.nonLinearAds?.apply {
                nonLinearTrackings.addAll(trackingEvents)
            }
            creative.companionAds?.companions?.forEach { companion ->
                companionClickTrackings.addAll(companion.companionClickTrackings)
            }
        }

        // Other slot types are dropped; this val is assigned once, after the loop.
        creativeExtensions = list.filterIsInstance<ResolvedCompanionBuilder>().toList()
    }
}

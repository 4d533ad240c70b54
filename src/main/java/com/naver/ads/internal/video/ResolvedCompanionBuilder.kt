/*
 * Builds a resolved companion ad from one VAST companion and the creative that holds it. The
 * constructor copies the companion's sizes, resources, tracking events and click-through into
 * fields, and takes the required setting from the creative's companion ads after checking them
 * with Preconditions.checkNotNull. merge adds wrapper click-tracking URLs to a set, and build
 * passes the fields, together with the creative-level values from AdSlotBase, into
 * ResolvedCompanionImpl.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.CommonUtils.Preconditions
import com.naver.ads.internal.video.VastModels.VastAd
import com.naver.ads.internal.video.VastModels.VastCompanion
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking

class ResolvedCompanionBuilder(
    creative: VastAd,
    companion: VastCompanion
) : AdSlotBase<ResolvedCompanion>(creative) {

    private val width: Int
    private val height: Int
    private val assetWidth: Int?
    private val assetHeight: Int?
    private val expandedWidth: Int?
    private val expandedHeight: Int?
    private val adSlotId: String?
    private val renderingMode: ResolvedCompanion.RenderingMode
    private val staticResources: List<StaticResource>
    private val iFrameResources: List<String>
    private val htmlResources: List<String>
    private val required: ResolvedCompanion.Required
    private val xmlEncoded: Boolean?
    private val altText: String?
    private val companionClickThrough: String?
    private val trackingEvents: List<Tracking>
    /**
     * A mutable set lets wrapper merges add URLs while a URL that appears more than once is kept
     * only once; it becomes a list only in build.
     */
    private val companionClickTrackings: MutableSet<String>

    init {
        val companionAds = creative.companionAds
        Preconditions.checkNotNull(
            companionAds,
            "CompanionAds is required."
        )
        required = companionAds.required

        width = companion.width
        height = companion.height
        assetWidth = companion.assetWidth
        assetHeight = companion.assetHeight
        expandedWidth = companion.expandedWidth
        expandedHeight = companion.expandedHeight
        adSlotId = companion.adSlotId
        renderingMode = companion.renderingMode
        staticResources = companion.staticResources
        iFrameResources = companion.iFrameResources
        htmlResources = companion.htmlResources
        // Null when the companion has no ad parameters.
        xmlEncoded = companion.adParameters?.xmlEncoded
        altText = companion.altText
        companionClickThrough = companion.companionClickThrough
        // Copied into a new set, so merges do not change the companion's own collection.
        companionClickTrackings = companion.companionClickTrackings.toMutableSet()
        trackingEvents = companion.trackingEvents
    }

    override fun build(): ResolvedCompanion {
        // Each call takes a snapshot of the click trackings merged so far; the empty list fills
        // the argument between the click trackings and required.
        return ResolvedCompanionImpl(
            creativeId(), adId(), sequence(), apiFramework(), universalAdIds(), creativeExtensions(),
            trackingEvents, companionClickThrough,
            companionClickTrackings.toList(), emptyList(), required, width, height, assetWidth,
            assetHeight, expandedWidth, expandedHeight, adSlotId, renderingMode, staticResources,
            iFrameResources, htmlResources, xmlEncoded, altText
        )
    }

    /**
     * Only the wrapper's click trackings are taken; none of its other fields change this
     * companion.
     */
    override fun merge(resolvedWrapper: BaseNdaAd) {
        companionClickTrackings.addAll(resolvedWrapper.companionClickTrackings)
    }
}

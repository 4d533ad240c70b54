/*
 * Holds the resolved assets of one ad, each kind in its own map keyed by a string, and answers the
 * lookups declared by ResolvedAd2. Labels, images, videos, markup, properties and links are looked
 * up directly in their maps. Video and image requests are found instead by the "tag" string in
 * their extras. The default collections are created separately for each instance, and the maps are
 * mutable, so they can still be filled after construction.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.mediation.SlotsType
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.OmidVendor
import imageloader.ImageRequest

class ResolvedAdResources(
    override val mediaType: NativeAssets.MediaType? = null,
    val imageRequests: List<ImageRequest> = ArrayList(),
    val videoAdsRequests: List<VideoAdsRequest> = ArrayList(),
    val resolvedLabelResources: MutableMap<String, LabelResource> = LinkedHashMap(),
    val resolvedImageResources: MutableMap<String, ImageResource> = LinkedHashMap(),
    val resolvedVideoResources: MutableMap<String, VideoResource> = LinkedHashMap(),
    val resolvedMarkupResources: MutableMap<String, MarkupResource> = LinkedHashMap(),
    val resolvedPropertyResources: MutableMap<String, PropertyResource> = LinkedHashMap(),
    val resolvedTrackingResources: MutableMap<String, TrackingResource> = LinkedHashMap(),
    val slotsType: SlotsType? = null,
    val slots: List<TemplateResolvedAd2> = emptyList(),
    val omidVendor: OmidVendor? = null
) : ResolvedAd2 {

    override fun getAsset(key: String): MarkupResource? {
        return resolvedMarkupResources[key]
    }

    override fun getTextAsset(key: String): LabelResource? {
        return resolvedLabelResources[key]
    }

    override fun getLinkAsset(key: String): TrackingResource? {
        return resolvedTrackingResources[key]
    }

    override fun getImageAsset(key: String): ImageResource? {
        return resolvedImageResources[key]
    }

    override fun getMetricAsset(key: String): VideoResource? {
        return resolvedVideoResources[key]
    }

    override fun getAssetEntry(key: String): RichMediaAd? {
        // Looks up labels first, then images, then videos. If the same key exists in more than one
        // map, the label wins, and null means the key is in none of them.
        return resolvedLabelResources[key] ?: resolvedImageResources[key] ?: resolvedVideoResources[key]
    }

    override fun getVideoRequest(key: String): VideoAdsRequest? {
        // Returns the first request whose extra "tag" equals the key. A request with no extra
        // gives null and never matches.
        return videoAdsRequests.firstOrNull {
            it.extra?.getString("tag") == key
        }
    }

    override fun getEventAsset(key: String): ImageRequest? {
        return imageRequests.firstOrNull {
            it.extra?.getString("tag") == key
        }
    }

    override fun getOptionAsset(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    /**
     * Returns null unless a slots type was given.
     */
    override fun getAdInfo() = slotsType

    override fun getAssetList(): List<TemplateResolvedAd2> {
        return slots
    }

    override fun getAdData(): OmidVendor? {
        return omidVendor
    }
}

/*
 * Turns a native ad's asset lists into loaded resources for rendering. resolveAssets first gathers
 * badge image requests from assetEntries. If hasAllRequiredAssets passes, it sorts each asset by
 * type. Label, property and tracking resources are built at once, while image and video requests
 * are loaded together through ResourceRequest.load. ResolveCallback takes the loaded response,
 * fills the image and video resource maps it was handed, and completes the shared
 * TaskCompletionSource. A missing required asset or a load failure completes the task with an
 * exception instead.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import androidx.core.net.toUri
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAssets.AssetItem
import com.naver.gfpsdk.internal.NativeAssets.MediaExt
import com.naver.gfpsdk.internal.NativeAssets.MediaExt.AssetType
import com.naver.gfpsdk.internal.NativeData.Link
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAssetRequirements.RequiredAssetsProvider
import com.naver.gfpsdk.mediation.NdaImage
import imageloader.ImageRequest
import ad.mediation.AdLoadListener
import ad.mediation.ResourceResponse
import support.checkNotNull
import support.checkState
import tasks.Task
import tasks.TaskCompletionSource

internal object NdaAssetResolver {

    /**
     * One value for the whole object, passed to AdImageRequestMapper whenever a badge request is
     * built.
     */
    val logger = RenderableNativeAd.createDecodeRequestFactory()

    fun resolveAssets(
        mediaExt: MediaExt,
        requiredAssetsProvider: RequiredAssetsProvider
    ): Task<ResolvedNdaAd> {
        // Completed either right away when a required asset is missing, or later by
        // ResolveCallback; the caller gets its task in both cases.
        val completionSource = TaskCompletionSource<ResolvedNdaAd>()
        // Holds badge, light and dark image requests in one list; the same list is both loaded and
        // handed to ResolveCallback.
        val imageRequests = mutableListOf<ImageRequest>()
        val adAssets = mediaExt.assetEntries
        val assetMap = mediaExt.assetItems

        val badgeRequests = mutableListOf<ResourceRequest>()
        // Entries for which buildBadgeRequest returns null give no badge; each non-null result may
        // add several image requests.
        for ((key, adAsset) in adAssets) {
            val badgeRequest = AdImageRequestMapper.buildBadgeRequest(adAsset, logger, key)
            if (badgeRequest != null) {
                badgeRequests.add(badgeRequest)
            }
        }
        val badgeImageRequests = mutableListOf<ImageRequest>()
        for (badgeRequest in badgeRequests) {
            badgeImageRequests.addAll(badgeRequest.imageRequests)
        }
        if (badgeImageRequests.isNotEmpty()) {
            imageRequests.addAll(badgeImageRequests)
        }

        // Badge requests are gathered before this check but are loaded only if it passes.
        if (hasAllRequiredAssets(requiredAssetsProvider, assetMap)) {
            val labelResourceMap = mutableMapOf<String, LabelResource>()
            // Left empty here; ResolveCallback fills the image and video maps once loading
            // succeeds.
            val imageResourceMap = mutableMapOf<String, ImageResource>()
            val videoResourceMap = mutableMapOf<String, VideoResource>()
            val propertyResourceMap = mutableMapOf<String, PropertyResource>()
            val trackingResourceMap = mutableMapOf<String, TrackingResource>()
            val imageAssets = mutableMapOf<String, AssetItem>()
            val videoAssets = mutableMapOf<String, AssetItem>()
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()
            for ((assetType, value) in assetMap) {
                when (assetType) {
                    AssetType.TEXT -> {
                        // associate keeps the last item when two text assets share a key.
                        labelResourceMap.putAll(
                            value.associate {
                                val tag = it.key
                                // An asset gets its own Link when it has a non-blank click URL or
                                // any tracker; otherwise mediaExt.defaultLink is used. onSuccess
                                // repeats the same rule for images and videos.
                                val link = if (it.clickUrl.isNotBlank() || it.trackers.isNotEmpty()) {
                                    Link(
                                        clickUrl = it.clickUrl,
                                        packageName = "",
                                        clickTrackers = it.trackers
                                    )
                                } else {
                                    null
                                }
                                val assetLink = link ?: mediaExt.defaultLink
                                val labelResource = LabelResource(
                                    tag = tag,
                                    link = assetLink,
                                    text = it.value,
                                )
                                tag to labelResource
                            }
                        )
                    }

                    AssetType.IMAGE -> {
                        value.forEach { asset ->
                            val tag = asset.key
                            // One asset can serve several request options. Each option registers
                            // the asset in imageAssets under the option's tag, which is the key
                            // the loaded image is later looked up by, not the asset key. Asset
                            // keys with no options are skipped.
                            requiredAssetsProvider.imageRequests[tag]?.forEach { imageRequestOptions ->
                                imageAssets[imageRequestOptions.tag] = asset
                                // A dark-mode option with a blank darkModeValue adds no request,
                                // though its tag still stays in imageAssets.
                                if (imageRequestOptions.isDarkMode) {
                                    val darkModeImageUrl = asset.darkModeValue.ifBlank { null }

                                    darkModeImageUrl?.let {
                                        val darkModeImageUri = it.toUri()
                                        imageRequests.add(imageRequestOptions.buildRequest(darkModeImageUri))
                                    }
                                } else {
                                    val imageUri = asset.value.toUri()
                                    imageRequests.add(imageRequestOptions.buildRequest(imageUri))
                                }
                            }
                        }
                    }

                    AssetType.VIDEO -> {
                        value.forEach { asset ->
                            val tag = asset.key
                            val darkModeValue = asset.darkModeValue
                            // Only video assets that have request options are loaded. The dark
                            // variant uses the option tag plus "_dark", e.g. "main" becomes
                            // "main_dark", and onSuccess looks it up under that key for
                            // darkVastTag.
                            requiredAssetsProvider.resourceMap[tag]?.let { resourceRequestOptions ->
                                videoAssets[resourceRequestOptions.tag] = asset
                                videoAdsRequests.add(
                                    resourceRequestOptions.toVideoAdsRequest(
                                        VastRequestSource.XmlSource(asset.value)
                                    )
                                )
                                if (darkModeValue.isNotBlank()) {
                                    val darkVastRequest =
                                        resourceRequestOptions.toVideoAdsRequest(
                                            VastRequestSource.XmlSource(darkModeValue)
                                        )
                                    videoAdsRequests.add(
                                        darkVastRequest.copy(tag = "${resourceRequestOptions.tag}_dark")
                                    )
                                }
                            }
                        }
                    }

                    AssetType.PROPERTY -> {
                        propertyResourceMap.putAll(
                            value.associate {
                                val propertyResource = PropertyResource(
                                    tag = it.key,
                                    propertyValue = it.value,
                                )
                                it.key to propertyResource
                            }
                        )
                    }

                    AssetType.TRACKING -> {
                        trackingResourceMap.putAll(
                            value.associate {
                                it.key to TrackingResource(
                                    tag = it.key,
                                    trackers = it.trackers
                                )
                            }
                        )
                    }
                }
            }

            // Videos and images go out in one request, so a single callback sees all results.
            val request = ResourceRequest(
                videoAdsRequests = videoAdsRequests,
                imageRequests = imageRequests,
            )

            ResourceRequest.load(
                request,
                ResolveCallback(
                    completionSource = completionSource,
                    imageRequests = imageRequests,
                    videoAdsRequests = videoAdsRequests,
                    labelResourceMap = labelResourceMap,
                    imageResourceMap = imageResourceMap,
                    videoResourceMap = videoResourceMap,
                    propertyResourceMap = propertyResourceMap,
                    trackingResourceMap = trackingResourceMap,
                    imageAssets = imageAssets,
                    videoAssets = videoAssets,
                    mediaExt = mediaExt,
                )
            )
        } else {
            // Fails the task before it is returned; nothing is loaded in this case.
            completionSource.setException(IllegalArgumentException("Required asset is missing."))
        }
        return completionSource.task
    }

    /**
     * For each asset type present as a key in assets, checks that its distinct item keys cover
     * every tag of the matching required set. E.g. required {"title","body"} and keys
     * ["title","title","cta"] give the intersection {"title"}, size 1 rather than 2, so the result
     * is false. TRACKING requires nothing, and types absent from assets are not checked.
     */
    fun hasAllRequiredAssets(
        requiredAssetsProvider: RequiredAssetsProvider,
        assets: Map<AssetType, List<AssetItem>>,
    ): Boolean {
        assets.forEach { (assetType, assetList) ->
            val assetTagList = assetList.map { it.key }.distinct()

            val requiredAssetTags = when (assetType) {
                AssetType.IMAGE -> requiredAssetsProvider.clickEvents
                AssetType.TEXT -> requiredAssetsProvider.visibleEvents
                AssetType.VIDEO -> requiredAssetsProvider.hiddenEvents
                AssetType.PROPERTY -> requiredAssetsProvider.trackingEvents
                AssetType.TRACKING -> emptySet()
            }

            if (assetTagList.intersect(requiredAssetTags).size != requiredAssetTags.size) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps the maps built in resolveAssets until loading ends. onSuccess writes into the two
     * mutable maps, and both callbacks report through completionSource.
     */
    private class ResolveCallback(
        private val completionSource: TaskCompletionSource<ResolvedNdaAd>,
        private val imageRequests: List<ImageRequest>,
        private val videoAdsRequests: List<VideoAdsRequest>,
        private val labelResourceMap: Map<String, LabelResource>,
        private val imageResourceMap: MutableMap<String, ImageResource>,
        private val videoResourceMap: MutableMap<String, VideoResource>,
        private val propertyResourceMap: Map<String, PropertyResource>,
        private val trackingResourceMap: Map<String, TrackingResource>,
        private val imageAssets: Map<String, AssetItem>,
        private val videoAssets: Map<String, AssetItem>,
        private val mediaExt: MediaExt,
    ) : AdLoadListener {

        override fun onSuccess(request: ResourceRequest, response: ResourceResponse) {
            // Keys here are the option tags set in resolveAssets. checkNotNull marks a default
            // image as expected for each of them, while the dark image may be absent.
            for ((tag, value) in imageAssets) {
                val imageResponse = response.images[tag]

                val defaultImage = imageResponse?.defaultImage.checkNotNull()
                val darkModeImage = imageResponse?.darkModeImage

                val link = if (value.clickUrl.isNotBlank() || value.trackers.isNotEmpty()) {
                    Link(
                        clickUrl = value.clickUrl,
                        packageName = "",
                        clickTrackers = value.trackers
                    )
                } else {
                    null
                }
                val assetLink = link ?: mediaExt.defaultLink
                imageResourceMap[tag] = ImageResource(
                    tag = tag,
                    link = assetLink,
                    defaultImage = defaultImage,
                    darkModeImage = darkModeImage,
                    altText = mediaExt.altText,
                )
            }

            // Each loaded image whose tag is not in imageAssets is taken as a badge; tags with no
            // matching assetEntries item are skipped.
            val badgeImages = response.images.filterKeys { imageAssets.containsKey(it).not() }
            for ((badgeTag, badgeImageResponse) in badgeImages) {
                val adAsset = mediaExt.assetEntries[badgeTag] ?: continue
                val adAssetLink = adAsset.assetLink
                val defaultImage = NdaImage(
                    image = badgeImageResponse.defaultImage,
                    width = adAsset.width,
                    height = adAsset.height,
                )
                val badgeLink = adAsset.link
                // Uses the badge's own alt text when it is non-blank, otherwise the ad-wide
                // altText.
                val badgeAltText = adAssetLink?.altText?.takeIf { it.isNotBlank() } ?: mediaExt.altText
                imageResourceMap[badgeTag] = ImageResource(
                    tag = badgeTag,
                    link = badgeLink,
                    defaultImage = defaultImage,
                    altText = badgeAltText,
                    style = adAssetLink?.style,
                )
            }

            for ((tag, value) in videoAssets) {
                // The dark VAST result is optional and is found under the "_dark" tag added in
                // resolveAssets.
                val vastModel = response.vasts[tag].checkNotNull()
                val darkModeVastModel = response.vasts["${tag}_dark"]

                val link = if (value.clickUrl.isNotBlank() || value.trackers.isNotEmpty()) {
                    Link(
                        clickUrl = value.clickUrl,
                        packageName = "",
                        clickTrackers = value.trackers
                    )
                } else {
                    null
                }
                val assetLink = link ?: mediaExt.defaultLink
                videoResourceMap[tag] = VideoResource(
                    tag = tag,
                    link = assetLink,
                    vastTag = vastModel,
                    darkVastTag = darkModeVastModel,
                )
            }

            val resolvedAd = ResolvedAdResources(
                imageRequests = imageRequests,
                videoAdsRequests = videoAdsRequests,
                labelResourceMap = labelResourceMap,
                imageResourceMap = imageResourceMap,
                videoResourceMap = videoResourceMap,
                propertyResourceMap = propertyResourceMap,
                trackingResourceMap = trackingResourceMap,
            )
            // A task that was already completed makes trySetResult return false, and that result
            // is handed to checkState.
            completionSource.trySetResult(resolvedAd)
                .checkState("Cannot set the result.")
        }

        /**
         * Any load failure fails the whole task; no partial result is delivered.
         */
        override fun onFailure(request: ResourceRequest, exception: Exception) {
            completionSource.setException(exception)
        }
    }
}

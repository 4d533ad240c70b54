/*
 * Turns server ad data into resolved native ad objects. createSlot builds a template slot directly
 * from an AdParam, checking each nested field in turn and throwing when one is missing.
 * loadNativeAd and loadNativeAdImages instead build a ResourceRequest of image and video requests
 * and pass it to ResourceLoader.load. Both loaders also store that request in their result and
 * wrap each keyed response image in an ImageResource, whose link and alt text come from the
 * NativeData under the same key. Each loader creates its own TaskCompletionSource and returns its
 * task after starting the load; the listener callback that runs gives the task its result or
 * exception.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.LoadedImage
import ad.NativeMediaOptions
import ad.ThemeOption
import ad.mediation.AdLoadListener
import ad.mediation.ResourceResponse
import ad.mediation.SlotsType
import adconfig.LibraryAdConfig
import androidx.core.net.toUri
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.AdParam
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.ResourceRequest.ResourceLoader
import com.naver.gfpsdk.internal.VideoAdOptions
import com.naver.gfpsdk.internal.DecodeRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotVisual
import com.naver.gfpsdk.mediation.NdaImage
import imageloader.ImageRequest
import support.check
import support.checkNotNull
import tasks.Task
import tasks.TaskCompletionSource
import videoads.VideoAdsOptimizer.PreOptimizationOptions

/**
 * Holds no fields, so every call works only on its arguments and the objects it creates.
 */
internal object NativeAdMapper {

    /**
     * Checks adInfo, nativeData, media, media width and height, and the asset data in that order,
     * so the first missing one decides the failure message. It then resolves the visual key and
     * collects slot tracking URLs and the icon and main image entries. Finally it wraps them with
     * the slot position and count. Nothing is loaded here, and images are described by URL only.
     */
    @Throws(ResolveException::class)
    fun createSlot(
        ad: AdParam,
        slotPosition: Int,
        slotCount: Int,
        theme: ThemeOption,
        adStyleSlotsType: SlotsType? = null,
    ): TemplateResolvedAd {
        val adInfo = ad.adInfo
        val eventTracking = ad.eventTracking

        // checkNotNull does not return normally for a null value, which is what lets the next line
        // read adInfo.nativeData without a safe call.
        checkNotNull(adInfo, "AdInfo is null.")
        val nativeData = adInfo.nativeData
        checkNotNull(nativeData, "NativeData is null.")
        val media = nativeData.media
        checkNotNull(media, "Media is null.")
        // Width and height are taken from the return value, so later code sees them as non-null;
        // both are reused for the icon and the main image below.
        val mediaWidth = checkNotNull(media.width, "Invalid media width.")
        val mediaHeight = checkNotNull(media.height, "Invalid media height.")
        val adStyle = adInfo.getAssetData()
        checkNotNull(adStyle, "AdStyle is null for Slot.")

        val extraResources = mutableMapOf<String, TrackingResource>()
        val slotVisualKey = adStyle.visualKey

        // runCatching folds both an exception from SlotVisual.find and a null result into one
        // ResolveException with code GFP_NOT_SUPPORTED_VISUAL_KEY, so callers get a single error
        // for any unknown key.
        @Suppress("RunCatchingNotAllowed")
        val slotVisual = runCatching {
            val visual = SlotVisual.find(slotVisualKey)
            checkNotNull(visual)
        }.getOrElse {
            throw ResolveException(
                "GFP_NOT_SUPPORTED_VISUAL_KEY",
                "Not supported slot visual key. $slotVisualKey",
            )
        }

        // NDA 슬롯 관련 TrackingResource 추가
        if (eventTracking != null) {
            // takeIf turns an empty URL list into null, so an empty list adds no entry. For
            // example, vImp1px = [] leaves out slot_impression_1px, while a list with one URL adds
            // an entry holding that URL.
            val slotImpression1px = eventTracking.vImp1px.takeIf { it.isNotEmpty() }
            if (slotImpression1px != null) {
                extraResources["slot_impression_1px"] =
                    TrackingResource(
                        key = "slot_impression_1px",
                        urls = slotImpression1px,
                    )
            }
        }

        // NDA 슬롯 관련 TrackingResource 추가
        if (eventTracking != null) {
            // Same rule for viewable impressions. The two keys differ, so both entries can exist
            // together; when eventTracking is null the map stays empty.
            val slotViewableImpressions = eventTracking.viewableImpressions.takeIf { it.isNotEmpty() }
            if (slotViewableImpressions != null) {
                extraResources["slot_viewable_imp"] =
                    TrackingResource(
                        key = "slot_viewable_imp",
                        urls = slotViewableImpressions,
                    )
            }
        }

        val extraImages = mutableMapOf<String, ImageResource>()

        // The icon entry is optional and added only when nativeData.icon exists; its LoadedImage
        // records scale 2.0 with the media's width and height.
        if (nativeData.icon != null) {
            extraImages["icon"] =
                ImageResource(
                    key = "icon",
                    landingUrl = nativeData.icon.link,
                    image = LoadedImage(
                        null,
                        imageUrl = nativeData.icon.url.toUri(),
                        originScale = 2.0,
                        originWidth = mediaWidth,
                        originHeight = mediaHeight,
                    ),
                    altText = nativeData.icon.altText?.text,
                )
        }

        // 광고 이미지
        extraImages["main_image"] =
            ImageResource(
                key = "main_image",
                landingUrl = media.link,
                image = LoadedImage(
                    null,
                    imageUrl = media.url.toUri(),
                    originScale = 2.0,
                    originWidth = mediaWidth,
                    originHeight = mediaHeight,
                ),
                altText = media.mediaExt?.altText,
            )

        // create Ad assets.
        val assets = nativeData.toAssetMap(theme)
        // The theme is used here only to build the asset map; no image or video requests are
        // passed, since this slot path loads nothing.
        val resolvedAdResources =
            ResolvedAdResources(
                mediaType = media.mediaType,
                assets = assets,
                resolvedImages = extraImages,
                resolvedTrackingResources = extraResources,
                slotsType = adStyleSlotsType,
                omid = adInfo.omid,
            )
        // slotPosition and slotCount pass through unchecked, so the caller decides their range.
        return TemplateResolvedAd(
            resolvedAdResources = resolvedAdResources,
            slotPosition = slotPosition,
            slotCount = slotCount,
            slotVisual = slotVisual,
        )
    }

    /**
     * Builds one ResourceRequest from the icon, the extra images and, when lazy load is allowed,
     * the media. It loads that request and resolves to a ResolvedAdResources holding the assets,
     * loaded images and VAST videos, plus the slots and OMID vendor passed in unchanged.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
    fun loadNativeAd(
        nativeData: NativeData,
        nativeAdOptions: NativeMediaOptions,
        imageRequestFactory: DecodeRequestFactory,
        videoAdsRequestFactory: VideoAdOptions,
        slotsType: SlotsType?,
        slots: List<TemplateResolvedAd>,
        omid: OmidVendor?,
    ): Task<ResolvedAd> {
        // Created fresh for each call; only the listener below completes its task, which is what
        // the caller waits on.
        val resourceTaskCompletionSource: TaskCompletionSource<ResolvedAd> =
            TaskCompletionSource(null)
        val addMainImage = false

        // Icons
        val iconResourceRequest =
            AdImageRequestMapper.buildImageRequest(
                asset = nativeData.icon,
                imageRequestFactory = imageRequestFactory,
                imageKey = "icon",
            )

        val extraImages = nativeData.extraImage

        // Extra Images
        val extraResourceRequest =
            AdImageRequestMapper.buildExtraImageRequests(
                extraImages = extraImages,
                imageRequestFactory = imageRequestFactory,
            )

        // Media
        val mediaResourceRequest =
            if (nativeAdOptions.allowLazyLoad) {
                // With allowLazyLoad true, media requests are built and allowAutoPlay becomes
                // canAutoPlay; with it false, the media takes no part in this load.
                AdImageRequestMapper.buildMediaRequests(
                    media = nativeData.media,
                    imageRequestFactory = imageRequestFactory,
                    videoAdsRequestFactory = videoAdsRequestFactory,
                    canAutoPlay = nativeAdOptions.allowAutoPlay,
                )
            } else {
                // An empty request keeps the concatenation below the same whichever branch runs.
                ResourceRequest()
            }

        // Order is icon, then media, then extra images; for example, one icon, one media image and
        // two extra images give four requests in that order.
        val imageRequests: List<ImageRequest> =
            iconResourceRequest.imageRequests.plus(mediaResourceRequest.imageRequests)
                .plus(extraResourceRequest.imageRequests)
        // Video requests come only from the icon and media requests; extra images add image
        // requests only.
        val videoAdsRequests: List<VideoAdsRequest> =
            iconResourceRequest.videoAdsRequests.plus(mediaResourceRequest.videoAdsRequests)

        // PreOptimizationOptions carries the video-options enabled flag and the MIME types from
        // LibraryAdConfig along with the request to the loader.
        val resourceRequest =
            ResourceRequest(
                imageRequests = imageRequests,
                videoAdsRequests = videoAdsRequests,
                videoAdsOptimizationOptions = PreOptimizationOptions(
                    fromAdParam = nativeAdOptions.videoOptions.enabled,
                    mimeTypes = LibraryAdConfig.mimeTypes,
                ),
            )

        // The load reports back through the listener; nothing after this call waits for it.
        ResourceLoader.load(
            request = resourceRequest,
            adLoadListener = object : AdLoadListener {
                override fun onSuccess(
                    request: ResourceRequest,
                    response: ResourceResponse,
                ) {
                    // The theme is resolved inside the success callback, so it reflects
                    // nativeAdOptions as they are when loading finishes.
                    val theme = NdaUtils.resolveNativeTheme(nativeAdOptions)
                    val assets = nativeData.toAssetMap(theme)
                    val images = mutableMapOf<String, ImageResource>()
                    val videos = mutableMapOf<String, VideoResource>()

                    if (addMainImage && nativeData.media != null) {
                        val mainImage = nativeData.media
                        if (mainImage.url.isNotBlank()) {
                            val image = ImageResource(
                                key = "main_image",
                                landingUrl = mainImage.link,
                                image = LoadedImage(
                                    null,
                                    imageUrl = mainImage.url.toUri(),
                                    originScale = 2.0,
                                    originWidth = mainImage.width,
                                    originHeight = mainImage.height,
                                ),
                                altText = nativeData.getLandingUrl(),
                            )
                            images["main_image"] = image
                        }
                    }

                    // Each loaded image becomes an ImageResource using the response's
                    // defaultImage. The key decides where its landing link and alt text come from.
                    response.images.forEach { (key, imageResource) ->
                        val image =
                            when (key) {
                                "main_image" ->
                                    ImageResource(
                                        key = key,
                                        landingUrl = nativeData.media?.link,
                                        image = imageResource.defaultImage,
                                        altText = nativeData.getLandingUrl(),
                                    )
                                "icon" ->
                                    ImageResource(
                                        key = key,
                                        landingUrl = nativeData.icon?.link,
                                        image = imageResource.defaultImage,
                                        altText = nativeData.getMainText(),
                                    )
                                else -> {
                                    // Any other key is looked up in nativeData.extraImage; if no
                                    // entry matches, the ImageResource still holds the image but
                                    // has a null link and alt text.
                                    val originExtraImage = nativeData.extraImage[key]
                                    ImageResource(
                                        key = key,
                                        landingUrl = originExtraImage?.link,
                                        image = imageResource.defaultImage,
                                        altText = originExtraImage?.altText?.text,
                                    )
                                }
                            }
                        // images only holds keys the response returned, so a requested image
                        // absent from the response simply has no entry.
                        images[key] = image
                    }

                    // Every VAST model gets the media's landing link, whatever its key.
                    response.vasts.forEach { (key, vastModel) ->
                        videos[key] = VideoResource(
                            key = key,
                            landingUrl = nativeData.media?.link,
                            vast = vastModel,
                        )
                    }

                    // The request lists are stored next to the results, so the resolved ad keeps
                    // both what was asked for and what came back.
                    val resolvedAdResources =
                        ResolvedAdResources(
                            mediaType = nativeData.media?.mediaType,
                            imageRequests = resourceRequest.imageRequests,
                            videoAdsRequests = resourceRequest.videoAdsRequests,
                            assets = assets,
                            resolvedImages = images,
                            videos = videos,
                            slotsType = slotsType,
                            slots = slots,
                            omid = omid,
                        )

                    // trySetResult returns false if the task already has an outcome, and that
                    // boolean is handed to check together with the message.
                    check(
                        "Cannot set the result.",
                        resourceTaskCompletionSource.task.trySetResult(resolvedAdResources),
                    )
                }

                override fun onFailure(
                    request: ResourceRequest,
                    exception: Exception,
                ) {
                    // A load failure becomes the task's exception, and no partial images are kept.
                    resourceTaskCompletionSource.setException(exception)
                }
            },
        )

        return resourceTaskCompletionSource.task
    }

    /**
     * Loads only images: badge images from the media extension assets plus the media's own image
     * requests, built with autoplay off. No video requests go into this load. It stops before
     * loading when media, its width or its height is null.
     */
    fun loadNativeAdImages(
        nativeData: NativeData,
        imageRequestFactory: DecodeRequestFactory,
        videoAdsRequestFactory: VideoAdOptions,
    ): Task<ResolvedAd> {
        val resourceTaskCompletionSource: TaskCompletionSource<ResolvedAd> =
            TaskCompletionSource(null)

        val media = nativeData.media
        checkNotNull(media, "Media is null.")
        val mediaWidth = checkNotNull(media.width, "Invalid media width.")
        val mediaHeight = checkNotNull(media.height, "Invalid media height.")

        // 뱃지 리소스 사용중이면, 배지 리소스 이미지 요청
        val assetImageRequests =
            if (media.mediaExt != null) {
                // Each asset's map key becomes its image key, which lets the callback match
                // response images back to mediaExt.assets.
                val assets = media.mediaExt.assets
                // Media Badges
                val assetResourceRequests =
                    assets
                        .map {
                            // buildBadgeRequest may return null for an asset, and filterNotNull
                            // drops those, so such assets get no request.
                            AdImageRequestMapper.buildBadgeRequest(
                                asset = it.value,
                                imageRequestFactory = imageRequestFactory,
                                imageKey = it.key,
                            )
                        }.filterNotNull()

                // Flattens every badge request's image requests into one list; for example, two
                // assets with one request each plus a third yielding null give two requests.
                assetResourceRequests.flatMapTo(mutableListOf()) { resourceRequest ->
                    resourceRequest.imageRequests
                }
            } else {
                // Without a media extension there are no badge requests, only the media's own.
                emptyList()
            }

        // Badge requests come first, then the media's image requests; only the imageRequests of
        // the media request are used.
        val imageRequests =
            assetImageRequests.plus(
                AdImageRequestMapper.buildMediaRequests(
                    media = media,
                    imageRequestFactory = imageRequestFactory,
                    videoAdsRequestFactory = videoAdsRequestFactory,
                    canAutoPlay = false,
                ).imageRequests,
            )

        // Filled only in the success callback, and each call has its own map.
        val resolvedImages = mutableMapOf<String, ImageResource>()

        val resourceRequest =
            ResourceRequest(
                imageRequests = imageRequests,
            )

        ResourceLoader.load(
            request = resourceRequest,
            adLoadListener = object : AdLoadListener {
                override fun onSuccess(
                    request: ResourceRequest,
                    response: ResourceResponse,
                ) {
                    response.images.forEach { (key, image) ->
                        if (key == "main_image") {
                            // main_image is wrapped in an NdaImage sized by the media width and
                            // height checked earlier.
                            resolvedImages[key] =
                                ImageResource(
                                    key = key,
                                    landingUrl = media.link,
                                    image =
                                    NdaImage(
                                        image = checkNotNull(response.images[key]?.defaultImage),
                                        originWidth = mediaWidth,
                                        originHeight = mediaHeight,
                                    ),
                                    altText = nativeData.getLandingUrl(),
                                )
                        } else {
                            val mediaExt = media.mediaExt
                            val asset = mediaExt?.assets?.get(key)
                            // A non-main key uses its badge asset when mediaExt has an entry for
                            // it, taking the link, size and style from that asset.
                            if (mediaExt != null && asset != null) {
                                val assetLink = asset.assetLink
                                // Alt text is the asset link's text unless it is null or blank,
                                // then mediaExt.altText. For example, text "  " becomes null
                                // through ifBlank and falls back to mediaExt.altText.
                                val resolvedImage =
                                    ImageResource(
                                        key = key,
                                        landingUrl = asset.link,
                                        image =
                                        NdaImage(
                                            image = image.defaultImage,
                                            originWidth = asset.width,
                                            originHeight = asset.height,
                                        ),
                                        altText =
                                        assetLink?.text?.ifBlank { null } ?: mediaExt.altText,
                                        style = assetLink?.style,
                                    )
                                resolvedImages[key] = resolvedImage
                            } else {
                                // A key without a matching asset keeps only its key and image,
                                // with no link, alt text or style.
                                val resolvedImage =
                                    ImageResource(
                                        key = key,
                                        image = image.defaultImage,
                                    )
                                resolvedImages[key] = resolvedImage
                            }
                        }
                    }
                    // This result carries only the media type, the request list and the images;
                    // assets, videos and slots are not set here.
                    val resolvedAd =
                        ResolvedAdResources(
                            mediaType = media.mediaType,
                            imageRequests = resourceRequest.imageRequests,
                            resolvedImages = resolvedImages,
                        )
                    check(
                        "Cannot set the result.",
                        resourceTaskCompletionSource.task.trySetResult(resolvedAd),
                    )
                }

                override fun onFailure(
                    request: ResourceRequest,
                    exception: Exception,
                ) {
                    // Any load failure becomes the task's exception.
                    resourceTaskCompletionSource.setException(exception)
                }
            },
        )

        // The caller observes completion through this task, which the listener above completes.
        return resourceTaskCompletionSource.task
    }
}

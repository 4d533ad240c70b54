/*
 * Turns native ad assets into ResourceRequest objects that bundle image decode requests and, for
 * video media, VAST video requests. Each builder reads one asset group (badge, main image, main
 * media or extra images). It skips any absent or blank URL or XML and asks the given
 * DecodeRequestFactory for one request per usable URL, tagged with a string key. The object holds
 * no state, so the builders can be called in any order. Only buildBadgeRequest can return null;
 * the others return an empty or partly filled ResourceRequest instead.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.net.Uri
import android.os.Bundle
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.DecodeRequestFactory
import com.naver.gfpsdk.internal.ImageRequest
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.VideoAdOptions
import imaging.BlurOptions

internal object AdImageRequestMapper {

    /**
     * Returns null, not an empty request, when the badge, its url, or a blank url such as "   "
     * leaves nothing to load; otherwise it returns one image request keyed by templateId with no
     * blur options.
     */
    fun buildBadgeRequest(
        badge: NativeAssets.AdAssetEntry?,
        imageRequestFactory: DecodeRequestFactory,
        templateId: String
    ): ResourceRequest? {
        return badge?.url?.takeIf { it.isNotBlank() }?.let {
            ResourceRequest(
                imageRequests = listOf(
                    imageRequestFactory.newRequest(
                        Uri.parse(it),
                        templateId,
                        null
                    )
                )
            )
        }
    }

    /**
     * Does the same lookup as buildBadgeRequest, but a missing or blank url yields
     * ResourceRequest() with its default arguments instead of null, so the result is never null.
     */
    fun buildImageRequest(
        image: NativeAssets.ImageInfo?,
        imageRequestFactory: DecodeRequestFactory,
        templateId: String,
    ): ResourceRequest {
        return image?.url?.takeIf { it.isNotBlank() }?.let {
            ResourceRequest(
                imageRequests = listOf(
                    imageRequestFactory.newRequest(
                        Uri.parse(it),
                        templateId,
                        null
                    )
                )
            )
        } ?: ResourceRequest()
    }

    /**
     * Image requests and the VAST markup go into separate lists, both chosen by media.mediaType;
     * with a null media both lists stay empty. For IMAGE with a non-blank imageUrl, autoRender
     * true gives two requests for the same URL, keyed "main_image" and "main_blur_image", while
     * false gives only the first.
     */
    fun buildMediaRequests(
        media: NativeAssets.NativeMedia?,
        imageRequestFactory: DecodeRequestFactory,
        videoAdsRequestFactory: VideoAdOptions,
        autoRender: Boolean
    ): ResourceRequest {
        return ResourceRequest(
            imageRequests = ArrayList<ImageRequest>().apply {
                media?.let {
                    when (it.mediaType) {
                        NativeAssets.MediaType.IMAGE -> {
                            it.imageUrl.takeIf { url -> url.isNotBlank() }?.let { url ->
                                add(
                                    imageRequestFactory.newRequest(
                                        Uri.parse(url),
                                        "main_image",
                                        null
                                    )
                                )
                                // The blurred copy, built from the same URL with BlurOptions(15,
                                // 10), is only requested when autoRender is set.
                                if (autoRender) {
                                    add(
                                        imageRequestFactory.newRequest(
                                            Uri.parse(url),
                                            "main_blur_image",
                                            BlurOptions(
                                                15,
                                                10
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        NativeAssets.MediaType.VIDEO -> {
                            // The thumbnail is requested only when videoXml is also non-blank. A
                            // VIDEO asset with a thumbnail but empty XML therefore yields no image
                            // request and, below, no video request.
                            it.videoXml.takeIf { xml -> xml.isNotBlank() }?.let { xml ->
                                it.thumbnailUrl.takeIf { url -> url.isNotBlank() }?.let { url ->
                                    add(
                                        imageRequestFactory.newRequest(
                                            Uri.parse(
                                                url
                                            ),
                                            "main_video_thumbnail_image", null
                                        )
                                    )
                                    if (autoRender) {
                                        add(
                                            imageRequestFactory.newRequest(
                                                Uri.parse(
                                                    url
                                                ),
                                                "main_blur_video_thumbnail_image",
                                                BlurOptions(
                                                    15,
                                                    10
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // NONE adds nothing to either list.
                        NativeAssets.MediaType.NONE -> {
                        }
                    }
                }
            },
            videoAdsRequests = ArrayList<VideoAdsRequest>().apply {
                media?.let {
                    when (it.mediaType) {
                        NativeAssets.MediaType.VIDEO -> {
                            // Adds one VideoAdsRequest for a VIDEO asset with non-blank XML,
                            // passing the XML itself as the source. The redirect limit and load
                            // timeout come from videoAdsRequestFactory.videoAdCommonParam, and the
                            // options from its enabled field.
                            it.videoXml.takeIf { xml -> xml.isNotBlank() }?.let { xml ->
                                add(
                                    VideoAdsRequest(
                                        VastRequestSource.XmlSource(xml),
                                        waitForPrefetch = true,
                                        isMediaPrepared = true,
                                        videoAdsRequestFactory.videoAdCommonParam.vastMaxRedirect,
                                        contentDuration = 0L,
                                        options = videoAdsRequestFactory.enabled,
                                        extra = Bundle().apply {
                                            putString("tag", "main_video")
                                            putLong(
                                                "video_load_timeout",
                                                videoAdsRequestFactory.videoAdCommonParam.videoLoadTimeout
                                            )
                                        },
                                        useVastCache = false,
                                    )
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds one request per entry with a non-blank url, using the map key as the request key, so
     * {"logo" to url, "icon" to blank} yields one request keyed "logo". Requests follow the map's
     * iteration order, and an empty map gives an empty imageRequests list.
     */
    fun buildExtraImageRequests(
        extraImages: Map<String, NativeAssets.ImageInfo>,
        imageRequestFactory: DecodeRequestFactory
    ): ResourceRequest {
        return ResourceRequest(
            imageRequests = ArrayList<ImageRequest>().apply {
                extraImages.mapNotNull {
                    it.value?.url?.takeIf { url -> url.isNotBlank() }?.let { url ->
                        add(
                            imageRequestFactory.newRequest(
                                Uri.parse(url),
                                it.key,
                                null
                            )
                        )
                    }
                }
            }
        )
    }
}

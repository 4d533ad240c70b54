/*
 * ResourceRequest bundles image and video ad requests with pre-optimization options.
 * ResourceLoader.load fetches them and reports the outcome through an AdLoadListener. A request
 * with no items succeeds at once with empty response maps. Otherwise a shared LoadState, given the
 * total count and both response maps, collects the results. Images found in the memory cache are
 * answered immediately and the rest are queued as LoadTasks on the shared deferred queue, after
 * which each video request is handed to a VastLoader.
 */
package com.naver.gfpsdk.internal

import android.graphics.Bitmap
import com.naver.ads.AdsLog
import com.naver.ads.internal.video.VastLoader
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import imagecache.ImageCacheHolder
import imagecache.LoadTask
import ads.image.ImageLoadCallback
import imageloader.ImageRequest
import optimization.VideoAdsOptimization.PreOptimizationOptions
import ad.mediation.AdLoadListener
import ad.mediation.LoadState
import ad.mediation.ResourceResponse
import ad.mediation.VastParseCallback
import validation.Validate

internal data class ResourceRequest internal constructor(
    val imageRequests: List<ImageRequest> = emptyList(),
    val videoAdsRequests: List<VideoAdsRequest> = emptyList(),
    val videoAdsOptimizationOptions: PreOptimizationOptions = PreOptimizationOptions(0),
) {
    /**
     * Computed once at construction. For example, two images and one video give 3, the count
     * handed to LoadState.
     */
    internal val totalRequestCount: Int = videoAdsRequests.size + imageRequests.size

    object ResourceLoader {

        fun load(resourceRequest: ResourceRequest, callback: AdLoadListener) {
            // Complete immediately if there's no resource to load.
            if (resourceRequest.totalRequestCount <= 0) {
                // Both maps are empty, so the listener receives no bitmaps and no VAST results.
                callback.onSuccess(resourceRequest, ResourceResponse(emptyMap(), emptyMap()))
                return
            }

            // The LinkedHashMaps keep insertion order. These same instances are shared by
            // LoadState and the image and VAST callbacks that fill them.
            val imageResponseMap: MutableMap<ImageRequest, Bitmap> = LinkedHashMap()
            val vastResponseMap: MutableMap<String, Any> = LinkedHashMap()

            val loadState = LoadState(
                callback = callback,
                resourceRequest = resourceRequest,
                imageResponseMap = imageResponseMap,
                vastResponseMap = vastResponseMap,
                totalRequestCount = resourceRequest.totalRequestCount
            )

            // Load images first
            resourceRequest.imageRequests.takeIf { it.isNotEmpty() }?.also {
                // One callback instance serves every image request, whether it is answered from
                // the cache or later from the queue.
                val loadCallback = ImageLoadCallback(loadState, imageResponseMap)
                // The index is included in the failure message so the offending entry can be
                // identified.
                it.forEachIndexed { index, imageRequest ->
                    Validate.checkNotNull(imageRequest, "image requests[$index] must not be null.")
                }
                // Cached bitmaps are answered right away, the rest is queued for loading.
                val deferredNodes = ArrayList<LoadTask>()
                for (imageRequest in it) {
                    // The memory cache is shared across loads, so lookups are done while holding
                    // its lock.
                    val cachedBitmap = synchronized(ImageCacheHolder.memoryCache) {
                        ImageCacheHolder.memoryCache.get(imageRequest.key)
                    } as Bitmap?
                    if (cachedBitmap != null) {
                        // A cache hit is answered synchronously, before any queued work starts,
                        // and never becomes a LoadTask.
                        loadCallback.onResponse(imageRequest, cachedBitmap)
                        continue
                    }
                    deferredNodes.add(LoadTask(ImageCacheHolder.deferredQueue, imageRequest, loadCallback))
                }
                if (deferredNodes.isNotEmpty()) {
                    val deferredQueue = ImageCacheHolder.deferredQueue
                    Validate.checkElementsNotNull("deferredNodes", deferredNodes)
                    // Appending is done under the queue's lock, and tasks that are already
                    // completed are skipped with a warning instead of being queued.
                    synchronized(deferredQueue) {
                        for (deferredNode in deferredNodes) {
                            if (!deferredNode.isCompleted()) {
                                deferredQueue.pendingDeferredNodes.addLast(deferredNode)
                                continue
                            }
                            AdsLog.w(
                                "o",
                                "DeferredNodes that have already been completed are not added to pendingDeferredNodes."
                            )
                        }
                    }
                    // Called after the lock is released, so execution happens outside the
                    // synchronized block.
                    deferredQueue.executePendingNodes()
                }
            }

            // Then load videoAds
            resourceRequest.videoAdsRequests.takeIf { it.isNotEmpty() }?.forEach {
                val source = it.source
                // An unsupported source is reported to LoadState and the loop moves on to the next
                // request without stopping the others.
                if (source !is VastRequestSource) {
                    loadState.reportError("Source is not instance of VastRequestSource.")
                    return@forEach
                }
                // A new VastLoader is created for each request with the shared optimization
                // options. Its callback writes into vastResponseMap and reports to the same
                // LoadState.
                VastLoader(videoAdsOptimizationOptions = resourceRequest.videoAdsOptimizationOptions)
                    .parse(
                        source,
                        it,
                        VastParseCallback(loadState, it, vastResponseMap),
                    )
            }
        }
    }
}

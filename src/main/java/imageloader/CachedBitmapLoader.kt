/*
 * Delivers a request's bitmap from the shared cache when one is stored under its cacheKey.
 * Otherwise it enqueues a LoadTask carrying the callback.
 */
package imageloader

import imagecache.ImageCacheHolder
import imagecache.LoadTask

fun ImageRequest.loadFromCache(
    callback: ImageLoadListener,
) {
    val queue = ImageCacheHolder.queue
    // The lookup holds the cache object's lock.
    val cachedBitmap = synchronized(ImageCacheHolder.cache()) { ImageCacheHolder.cache()[cacheKey] }

    if (cachedBitmap != null) {
        callback.onResponse(this, cachedBitmap)
    } else {
        queue.enqueue(LoadTask(queue, this, callback))
    }
}

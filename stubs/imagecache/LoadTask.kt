// Stand-in for the Naver ad SDK image loader's load step (absent from the tree): reads the image
// at the request's URI, decodes it, keeps it in the memory cache and answers the listener on the
// main thread.
package imagecache

import android.graphics.Bitmap
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import java.net.URL
import tasks.DeferredQueue
import tasks.DeferredTask

class LoadTask(queue: DeferredQueue, private val request: ImageRequest, private val callback: ImageLoadListener) :
    DeferredTask<Bitmap>(queue, request) {
    override fun compute(): Bitmap {
        val bytes = URL(request.uri.toString()).openStream().use { it.readBytes() }
        val bitmap = request.decoderFactory.decode(bytes)
        synchronized(ImageCacheHolder.cache()) { ImageCacheHolder.cache().put(request.cacheKey, bitmap) }
        return bitmap
    }

    override fun onSuccess(result: Bitmap) = callback.onResponse(request, result)

    override fun onFailure(exception: Exception) = callback.onFailure(request, exception)
}

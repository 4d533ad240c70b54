// Stand-in for the Naver ad SDK image loader's shared state (absent from the tree): its work queue
// and its in-memory bitmap cache by request key.
package imagecache

import android.graphics.Bitmap
import android.util.LruCache
import tasks.DeferredQueue

object ImageCacheHolder {
    val queue = DeferredQueue()
    private val memoryCache = LruCache<String, Bitmap>(32)

    fun cache(): LruCache<String, Bitmap> = memoryCache
}

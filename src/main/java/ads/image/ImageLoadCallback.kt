/*
 * Collects the bitmaps loaded for tagged image requests into a map shared by several requests,
 * keyed by tag, and stores each one as the default or the dark-mode variant of that tag's
 * ImageResponse. The shared LoadState carries a pending counter. Each success decrements it, and
 * the call that brings it to zero passes the collected resources to the state's callback. A
 * failure only reports an error and leaves the counter alone.
 */
package ads.image

import ad.LoadedImage
import ad.mediation.ImageResponse
import ad.mediation.LoadState
import ad.mediation.ResourceResponse
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import collections.CompactMap
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import java.util.concurrent.atomic.AtomicReference

class ImageLoadCallback : ImageLoadListener {
    @JvmField
    val loadState: Any

    @JvmField
    val results: Map<*, *>

    /**
     * Both callbacks cast loadState to LoadState and results to LinkedHashMap, so they need the
     * values this constructor stores.
     */
    constructor(loadState: LoadState, results: LinkedHashMap<String, ImageResponse>) {
        this.loadState = loadState
        this.results = results
    }

    constructor() {
        loadState = AtomicReference<Any?>()
        results = CompactMap<Any?, Any?>()
    }

    override fun onResponse(
        imageRequest: ImageRequest,
        bitmap: Bitmap
    ) {
        val state = loadState as LoadState
        // A request with no extra, or no "tag" string in it, is reported and returns before the
        // counter is decremented.
        val r = imageRequest.requestExtra ?: return state.reportError("Tag is required.")
        val tag = r.getString("tag") ?: return state.reportError("Tag is required.")
        val isDarkMode = imageRequest.requestExtra?.getBoolean("darkMode") ?: false

        // The drawable uses the system Resources, and LoadedImage keeps the bitmap's own pixel
        // size next to the request's density factor.
        val image = BitmapDrawable(
            Resources.getSystem(),
            bitmap
        ).let {
            LoadedImage(
                drawable = it,
                url = imageRequest.url,
                densityFactor = imageRequest.densityFactor,
                originalWidth = bitmap.width,
                originalHeight = bitmap.height
            )
        }

        @Suppress("UNCHECKED_CAST")
        val imagesByTag = results as LinkedHashMap<String, ImageResponse>
        // An existing entry keeps its other variant and only the matching slot is replaced. A new
        // entry always sets defaultImage, even for dark mode. For example, a dark image arriving
        // first for "logo" fills both slots, and a later light image then replaces only
        // defaultImage.
        val image2 = imagesByTag[tag]?.let {
            if (isDarkMode) it.copy(darkModeImage = image) else it.copy(defaultImage = image)
        } ?: ImageResponse(
            defaultImage = image,
            darkModeImage = image.takeIf { isDarkMode }
        )
        imagesByTag[tag] = image2

        // The last finished image hands all results to the callback.
        if (state.pendingCount.decrementAndGet() == 0) {
            state.callback.onSuccess(
                request = state.listener,
                response = ResourceResponse(state.requestsByTag, state.resolvedByTag)
            )
        }
    }

    /**
     * Uses the exception message, or a fixed text when the message is null.
     */
    override fun onFailure(
        imageRequest: ImageRequest,
        e: Exception
    ) {
        (loadState as LoadState).reportError(e.message ?: "Failed to request image.")
    }
}

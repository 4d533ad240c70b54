/*
 * An image view that takes a LoadedImage and passes a drawable to the registered
 * ImageLoadCallback. It passes the image's decoded drawable directly, or it first fetches the
 * bitmap through CachedBitmapLoader. Nothing here assigns that drawable to the view itself, so the
 * callback decides what is shown. The setter reads renderListener at the moment of assignment, so
 * setRenderListener must be called before image is set for any callback to fire. The size getters
 * derive display and scaled dimensions from the current drawable, falling back to the image's own
 * metadata.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import ad.LoadedImage
import ad.mediation.ImageLoader.ImageLoadCallback
import imageloader.CachedBitmapLoader
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import util.MathUtils

internal open class NativeAdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    private var renderListener: ImageLoadCallback? = null

    var image: LoadedImage? = null
        set(value) {
            value?.let {
                val drawable = it.drawable
                // Use the already decoded drawable when there is one, otherwise load the bitmap.
                if (drawable != null && renderListener != null) {
                    renderListener?.onImageLoaded(this, drawable)
                } else {
                    renderListener?.onLoadStarted(this)
                    CachedBitmapLoader.loadFromCache(ImageRequest(uri = it.uri, scale = it.scale),
                        object : ImageLoadListener {
                            override fun onFailure(request: ImageRequest, e: Exception) {
                                renderListener?.onImageFailed(
                                    this@NativeAdImageView,
                                    e.message ?: "Failed to request image."
                                )
                            }

                            override fun onResponse(request: ImageRequest, response: Bitmap) {
                                renderListener?.onImageLoaded(
                                    this@NativeAdImageView,
                                    BitmapDrawable(context.resources, response)
                                )
                            }
                        })
                }
            }
            // The field is stored after loading starts, so an async response may arrive after
            // image already holds the new value; assigning null skips loading entirely.
            field = value
        }

    fun setRenderListener(listener: ImageLoadCallback) {
        renderListener = listener
    }

    /**
     * Falls back from the drawable's intrinsic width to the image's width, then to 0 when neither
     * exists.
     */
    fun getDisplayWidth() = drawable?.intrinsicWidth ?: image?.width ?: 0

    fun getDisplayHeight() = drawable?.intrinsicHeight ?: image?.height ?: 0

    /**
     * Requested width times getScale, rounded; for example requiredWidth 100 at scale 2.0 gives
     * 200, and 0 when image or requiredWidth is null.
     */
    fun getScaledWidth() = image?.requiredWidth?.let { MathUtils.roundToInt(it * getScale()) } ?: 0

    fun getScaledHeight() = image?.requiredHeight?.let { MathUtils.roundToInt(it * getScale()) } ?: 0

    /**
     * Displayed height over source height: a drawable 300 high for an image 150 high gives 2.0,
     * while with no drawable the display height is image.height, giving 1.0.
     */
    fun getScale() = image?.let { getDisplayHeight().toFloat() / it.height } ?: 0F
}

/*
 * Renders an image-only native ad into the media view supplied by the click params. The
 * constructor pulls the main and optional blurred image assets and checks the media type. render
 * replaces any earlier image view and asks the ImageLoader for a new one; its load callbacks swap
 * a loading placeholder in and out and report start, success or failure to the lazy-loading
 * listener. onAdDetached then drops the view references.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ad.AdType
import ad.LoadCallback
import ad.LazyLoadingOptions
import callback.Placeholder
import ad.mediation.ImageLoader
import com.tellania.app.R
import com.naver.gfpsdk.internal.NativeAssets
import java.lang.ref.WeakReference
import support.Preconditions

/**
 * 네이티브 이미지 광고
 */
internal class NativeImageAd(
    resolvedAd: ResolvedAd2,
    private val imageViewFactory: ImageLoader,
) : BaseNdaAd(resolvedAd) {

    /**
     * Weak so a detached image view is not held; render also uses it to remove the previous image
     * view.
     */
    private var imageViewRef: WeakReference<ImageView>? = null

    /**
     * The loading placeholder currently added to the media view, removed when loading starts again
     * or succeeds.
     */
    private var followView: View? = null

    private val mainImage: ImageResource

    private val blurImage: ImageResource?

    init {
        // Construction checks that a main_image asset exists and that the media type is IMAGE; the
        // blurred image is optional.
        mainImage = Preconditions.checkNotNull(
            resolvedAd.getImageAsset("main_image"),
            "Main image is required."
        )
        blurImage = resolvedAd.getImageAsset("main_blur_image")
        val mediaType = resolvedAd.mediaType
        Preconditions.checkState(
            "Invalid media type. $mediaType",
            mediaType == NativeAssets.MediaType.IMAGE
        )
    }

    /**
     * Width over height of the main image as float division, e.g. 1200x600 gives 2.0.
     */
    override val aspectRatio: Float
        get() {
            val bounds = mainImage.image
            return bounds.width.toFloat() / bounds.height
        }

    /**
     * The blurred image serves as placeholder, or null when there is none.
     */
    override val placeholderDrawable: Drawable?
        get() = blurImage?.image?.drawable

    override val type: AdType
        get() = AdType.IMAGE

    override fun render(
        context: Context,
        renderingOptions: AdClickParams,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        val mediaViewRef = renderingOptions.mediaViewRef


        // Removing the old image view first keeps repeated render calls from stacking image views.
        imageViewRef?.get()?.let(mediaViewRef::removeView)

        val imageView = imageViewFactory.createImageView(
            context = context,
            image = mainImage.image,
            imageLoadCallback = object : ImageLoader.ImageLoadCallback {
                override fun onLoadStarted(imageView: ImageView) {
                    // A placeholder from an earlier load start is removed before a new one is
                    // added, so followView tracks the one attached.
                    followView?.let(mediaViewRef::removeView)
                    val resolvedTheme = renderingOptions.resolvedThemeRef
                    val lazyLoadingOptions: LazyLoadingOptions? = renderingOptions.lazyLoadingOptionsRef

                    // Falls back to Placeholder.DEFAULT when no lazy-loading options or loading
                    // placeholder is set.
                    val loadingPlaceholder = lazyLoadingOptions?.getLoading() ?: Placeholder.DEFAULT
                    val followPlaceholderView = PlaceholderView(context, resolvedTheme, loadingPlaceholder)

                    followView = followPlaceholderView
                    mediaViewRef.addView(followPlaceholderView)

                    val loadCallback: LoadCallback? = renderingOptions.lazyLoadingListenerRef
                    loadCallback?.onStart()
                }

                override fun onImageLoaded(imageView: ImageView, drawable: Drawable) {
                    followView?.let(mediaViewRef::removeView)

                    imageView.setImageDrawable(drawable)

                    val loadCallback: LoadCallback? = renderingOptions.lazyLoadingListenerRef
                    loadCallback?.onSuccess()
                }

                // On failure the placeholder is left in place; only the ad event and the
                // listener's onFailure are emitted.
                override fun onImageFailed(imageView: ImageView, errorMessage: String) {
                    val lazyLoadingOptions: LazyLoadingOptions? = renderingOptions.lazyLoadingOptionsRef

                    callback.onAdEvent(
                        createAdEvent(
                            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED
                        )
                    )


                    val loadCallback: LoadCallback? = renderingOptions.lazyLoadingListenerRef
                    loadCallback?.onFailure()
                }
            }

        )

        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        imageViewRef = WeakReference(imageView)
        imageView.contentDescription =
            imageView.resources.getString(R.string.gfp__ad__native_image_ad_desc)
        mediaViewRef.addView(imageView)
        // The dim overlay is added after the image view, so it follows the image in the
        // container's child order.
        if (renderingOptions.isMediaOverlayDimEnabled) {
            val overlayColorView = View(context).apply {
                tag = "follow_media_view_size"
                setBackgroundColor(Color.parseColor(OVERLAY_COLOR))
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            }
            mediaViewRef.addView(overlayColorView)
        }
    }

    /**
     * Only references are dropped here; views already added to the media view stay attached.
     */
    override fun onAdDetached() {
        super.onAdDetached()
        followView = null
        imageViewRef?.clear()
    }

    companion object {

        const val OVERLAY_COLOR = "#05000000"

        @JvmStatic
        fun noop() {}
    }
}

/*
 * Sizes an image view so the picture keeps its proportions inside the space its parent offers, and
 * supplies a loader factory that creates such views. onMeasure reads four sizes set on the base
 * view (scaledWidth, scaledHeight, displayWidth, displayHeight) and uses the default measure until
 * all four are positive. Wide or square images are fitted by height first and then by width; tall
 * images are fitted by width first and then by height. The factory attaches the render callback
 * and then the image.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.LoadedImage
import ad.mediation.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdImageView(context, attrs, defStyleAttr) {

    init {
        // Crops the picture to fill the view, so a measured box slightly off the image's ratio is
        // filled rather than letterboxed.
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Fall back to default image view measure method, if required properties aren't assigned.
        if (scaledWidth <= 0 ||
            scaledHeight <= 0 ||
            displayWidth <= 0 ||
            displayHeight <= 0
        ) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // Scale to width/height then view width/height.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Local copies let the scaling below adjust these sizes for this one pass without changing
        // the view's own values.
        var scaledWidth = scaledWidth
        var scaledHeight = scaledHeight
        var displayWidth = displayWidth
        var displayHeight = displayHeight
        if (displayWidth >= displayHeight) {
            // A positive height below scaledHeight shrinks both widths by the same ratio. Any
            // other height, including 0, takes scaledHeight.
            if (height in 1 until scaledHeight) {
                val scaleRatio = height.toFloat() / scaledHeight
                scaledWidth = (scaledWidth * scaleRatio).toInt()
                displayWidth = (displayWidth * scaleRatio).toInt()
            } else {
                height = scaledHeight
            }
            if (width < scaledWidth) {
                // Example: scaled 200x150, width 100, height 150 gives 100 / (200/150) = 75, so
                // the result is 100x75. A width of 500 with displayWidth 400 gives 400x150
                // instead.
                height = (width / (scaledWidth.toFloat() / height)).toInt()
            } else if (width > displayWidth) {
                width = displayWidth
            }
        } else {
            // Example: scaled 150x200, display 300x400, width 300 gives a ratio of 2. With an
            // UNSPECIFIED height the result is 300x800. With an offered height of 500 the sizes
            // become 300x400 and 300x800, so the result is 300x500.
            val scaleRatio = width.toFloat() / scaledWidth
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.UNSPECIFIED ->
                    height = (displayHeight * scaleRatio).toInt()
                else -> {
                    if (height >= scaledHeight ||
                        width in 1 until scaledWidth
                    ) {
                        scaledHeight = (scaledHeight * scaleRatio).toInt()
                        displayHeight = (displayHeight * scaleRatio).toInt()
                        scaledWidth = width
                    }
                    if (height < scaledHeight) {
                        width = (scaledWidth.toFloat() / scaledHeight * height).toInt()
                    } else if (height > displayHeight) {
                        height = displayHeight
                    }
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    class AspectRatioImageViewFactory : ImageLoader {
        override fun createImageView(
            context: Context,
            image: LoadedImage,
            renderListener: ImageLoader.ImageLoadCallback
        ): ImageView {
            return AspectRatioImageView(context).apply {
                // The listener is set before the image, so it is already attached when setImage
                // runs.
                setRenderListener(renderListener)
                setImage(image)
            }
        }
    }
}

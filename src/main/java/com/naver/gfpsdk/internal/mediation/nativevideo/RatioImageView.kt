/*
 * Provides an image view that scales its content to fit and, when its height is not fixed by the
 * parent, sizes that height from the image's display aspect ratio. A nested factory lets an image
 * loader create this view with its listener and image already set.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ad.mediation.ImageLoader
import ad.mediation.ImageLoader.ImageLoadCallback
import ad.LoadedImage

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a positive display size there is no ratio to use, and the division below would
        // be undefined, so normal measurement applies.
        if (displayWidth <= 0 || displayHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // Example: a 300x150 image in a 720-pixel-wide slot with AT_MOST height gets 150 / 300
            // * 720 = 360 pixels of height.
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // 높이가 정해지지 않은 경우 이미지 비율에 맞춰 높이를 계산
            val measuredHeight =
                if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED
                ) {
                    (displayHeight.toFloat() / displayWidth * measuredWidth).toInt()
                } else {
                    // With an EXACTLY height from the parent the ratio is ignored, and FIT_CENTER
                    // fits the image inside that box.
                    MeasureSpec.getSize(heightMeasureSpec)
                }
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    class RatioImageViewFactory : ImageLoader {
        override fun createImageView(
            context: Context,
            image: LoadedImage,
            renderListener: ImageLoadCallback
        ): ImageView {
            return RatioImageView(context).apply {
                // The listener is set before the image, so it is already in place when the image
                // is applied.
                setRenderListener(renderListener)
                setImage(image)
            }
        }
    }
}

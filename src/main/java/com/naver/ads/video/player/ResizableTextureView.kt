/*
 * Sizes a TextureView to aspectRatio inside its measure specs, following resizeType, and resets
 * its transform matrix on every layout and whenever transformOption is set. The two setters
 * trigger a new layout only when the value actually changes.
 */
package com.naver.ads.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import ads.video.TransformOption

internal class ResizableTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {
    /**
     * Starts at 16:9 with resize type 0, the fit mode.
     */
    private var aspectRatio = 16 / 9f
    private var resizeType = 0

    var transformOption: TransformOption? = null
        set(value) {
            field = value
            // setTransform(null) resets the texture's transform to identity.
            setTransform(null)
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        setTransform(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidth = MeasureSpec.getSize(widthMeasureSpec)
        var newHeight = MeasureSpec.getSize(heightMeasureSpec)
        val viewAspectRatio = newWidth / newHeight.toFloat()
        // Positive when the content is wider than the space. For example, a 1000x1000 space at
        // 16:9 gives 1.778/1 - 1 = 0.778.
        val aspectRatioDelta = aspectRatio / viewAspectRatio - 1

        when (resizeType) {
            RESIZE_MODE_FIT -> {
                // A height with no bound cannot limit the view, so the width decides. Otherwise
                // the 1000x1000 example becomes 1000x562, because the positive delta shrinks the
                // height.
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    newHeight = (newWidth / aspectRatio).toInt()
                } else {
                    if (aspectRatioDelta > 0) {
                        newHeight = (newWidth / aspectRatio).toInt()
                    } else {
                        newWidth = (newHeight * aspectRatio).toInt()
                    }
                }
            }
            RESIZE_MODE_FIXED_WIDTH -> newHeight = (newWidth / aspectRatio).toInt()
            RESIZE_MODE_FIXED_HEIGHT -> newWidth = (newHeight * aspectRatio).toInt()
            // Fill takes the opposite branch to fit, so the content covers the space. The
            // 1000x1000 example becomes 1777x1000, and the overflow extends past the space; a
            // resizeType matching no branch keeps the spec sizes.
            RESIZE_MODE_FILL -> {
                if (aspectRatioDelta > 0) {
                    newWidth = (newHeight * aspectRatio).toInt()
                } else {
                    newHeight = (newWidth / aspectRatio).toInt()
                }
            }
        }

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        // Negative ratios are ignored, and an unchanged value skips the layout pass.
        if (aspectRatio < 0 || this.aspectRatio == aspectRatio) return

        this.aspectRatio = aspectRatio
        requestLayout()
    }

    fun setResizeType(resizeType: Int) {
        if (this.resizeType == resizeType) return

        this.resizeType = resizeType
        requestLayout()
    }

    companion object {
        private const val RESIZE_MODE_FIT = 0
        private const val RESIZE_MODE_FIXED_WIDTH = 1
        private const val RESIZE_MODE_FIXED_HEIGHT = 2
        private const val RESIZE_MODE_FILL = 4
    }
}

/*
 * Shows media content with an optional blur layer drawn on top. A full-size container stacks an
 * image view under an overlay view and is kept as a child of this layout. showBlur sets the blur
 * image and darkens it, and clearBlur empties both layers. During measuring, the container is
 * sized to match the largest of the other children.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import dj.applySize

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mediaContainer: FrameLayout
    val imageView: ImageView
    val overlay: View

    init {
        mediaContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        overlay = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // The overlay is added after the image view, so it draws on top of the image.
        mediaContainer.addView(imageView)
        mediaContainer.addView(overlay)
        addView(mediaContainer)
    }

    fun clearBlur() {
        imageView.setImageDrawable(null)
        overlay.setBackgroundColor(Color.TRANSPARENT)
    }

    fun showBlur(blurDrawable: Drawable) {
        imageView.setImageDrawable(blurDrawable)
        // 0.5f * 255 = 127.5, which truncates to an alpha of 127, so the overlay is about
        // half-transparent black.
        overlay.setBackgroundColor(Color.argb((0.5f * 255).toInt(), 0, 0, 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With one child, that child is the media container and nothing else sets the size, so the
        // default FrameLayout measuring is used.
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val childCount = childCount
            var maxMeasuredWidth = 0
            var maxMeasuredHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child !== mediaContainer) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    val childMeasuredWidth = child.measuredWidth
                    val childMeasuredHeight = child.measuredHeight
                    // Width is raised to at least suggestedMinimumWidth before resolving, but
                    // height gets no such floor. For example, a 300 px child under an AT_MOST 200
                    // spec resolves to 200.
                    maxMeasuredWidth = maxOf(
                        maxMeasuredWidth,
                        resolveSize(
                            maxOf(
                                childMeasuredWidth,
                                suggestedMinimumWidth
                            ), widthMeasureSpec
                        )
                    )
                    maxMeasuredHeight = maxOf(
                        maxMeasuredHeight,
                        resolveSize(childMeasuredHeight, heightMeasureSpec)
                    )
                }
            }
            // The container is skipped in the loop and gets the largest resolved width and height
            // here.
            mediaContainer.applySize(maxMeasuredWidth, maxMeasuredHeight)
            setMeasuredDimension(maxMeasuredWidth, maxMeasuredHeight)
        }
    }

    // The media container always stays attached.
    override fun removeAllViews() {
        super.removeAllViews()
        addView(mediaContainer)
    }

    override fun removeView(view: View?) {
        // A request to remove the media container is ignored, so the container is never detached
        // this way.
        if (mediaContainer !== view) {
            super.removeView(view)
        }
    }
}

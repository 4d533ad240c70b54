/*
 * Stretches its drawable to fill the view's bounds by rebuilding imageMatrix whenever the
 * transform is set, the frame changes or the view is laid out.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import ads.video.TransformOption

internal class TransformImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    var transform: TransformOption? = null
        set(value) {
            field = value
            updateImageMatrix()
        }

    private fun updateImageMatrix() {
        // Stretch the drawable to the view bounds
        val value = drawable.let { drawable ->
            if (drawable != null) {
                Matrix().apply {
                    setScale(
                        (width.toFloat() / drawable.intrinsicWidth),
                        (height.toFloat() / drawable.intrinsicHeight)
                    )
                }
            } else {
                null
            }
        }

        // With no drawable, the list is empty and the matrix stays identity.
        Matrix().let { matrix ->
            listOfNotNull(value).forEach {
                matrix.postConcat(it)
            }
            imageMatrix = matrix
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateImageMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // The matrix is built before super.setFrame, so it uses the old width and height; the
        // following onLayout rebuilds it with the new size.
        updateImageMatrix()
        return super.setFrame(l, t, r, b)
    }
}

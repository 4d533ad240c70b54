/*
 * Shows a captured video frame centred at its natural size; setting frame swaps the bitmap and
 * makes the view visible only when the bitmap is non-null.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

internal class SavedFrameView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    var frame: Bitmap?
        get() = null
        set(value) {
            setImageBitmap(value)
            visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        scaleType = ScaleType.CENTER
    }
}

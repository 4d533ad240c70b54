/*
 * Builds an AdImage with a fixed scale factor of 2.0, and the required size defaults to the
 * image's own width and height.
 */
package com.naver.gfpsdk.provider

import android.graphics.drawable.Drawable
import android.net.Uri
import ads.AdImage

class NdaImage @JvmOverloads constructor(
    drawable: Drawable?,
    uri: Uri,
    width: Int,
    height: Int,
    requiredWidth: Int = width,
    requiredHeight: Int = height
) : AdImage(drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight) {

    /**
     * Copies an existing image's drawable, uri and size, and replaces only the required size.
     */
    constructor(image: AdImage, requiredWidth: Int, requiredHeight: Int) : this(
        image.drawable,
        image.uri,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight
    )

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}

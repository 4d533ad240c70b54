/*
 * Builds LoadedImage instances with a fixed scale factor of 2.0; the required size defaults to the
 * natural width and height.
 */
package com.naver.gfpsdk.mediation

import android.graphics.drawable.Drawable
import android.net.Uri
import ad.LoadedImage

class NdaImage : LoadedImage {
    @JvmOverloads
    constructor(
        drawable: Drawable?,
        uri: Uri,
        width: Int,
        height: Int,
        requiredWidth: Int = width,
        requiredHeight: Int = height
    ) : super(
        drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight
    )

    /**
     * Copies drawable, uri and natural size from another image, replacing only the required size.
     */
    constructor(image: LoadedImage, requiredWidth: Int, requiredHeight: Int) : this(
        image.drawable,
        image.uri,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight,
    )

    companion object {
        const val IMAGE_SCALE_FACTOR: Double = 2.0
    }
}

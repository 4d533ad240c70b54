/*
 * Holds a drawable that is already loaded, with its uri, scale and size; the required size
 * defaults to the actual size.
 */
package ad

import android.graphics.drawable.Drawable
import android.net.Uri

open class LoadedImage(
    drawable: Drawable?,
    val uri: Uri,
    val scale: Double,
    val width: Int,
    val height: Int,
    val requiredWidth: Int = width,
    val requiredHeight: Int = height
) : DrawableAsset {
    private val loadedDrawable = drawable

    override fun getDrawable(): Drawable? = loadedDrawable
}

/*
 * Serves as a DrawScope lambda that stretches a bitmap horizontally through the native Android
 * canvas.
 */
package app.ads.ui

import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

// Draws the bitmap in three slices: both ends keep their width, the middle slice is stretched over the rest.
class SplitDrawer(
    val source: ImageBitmap, 
    val splitX: Int
) : (DrawScope) -> Unit {
    public override fun invoke(drawInfo: DrawScope) {
        val width: Int = source.width
        val height: Int = source.height
        val splitX: Int = this.splitX
        val left: Rect = Rect(0, 0, splitX, height)
        // Example: for a 100px-wide bitmap with splitX 20, the source slices are 0–20, 20–80 and
        // 80–100. On a 300px-wide area they map to 0–20, 20–280 and 280–300, so only the middle
        // widens.
        val mid: Rect = Rect(splitX, 0, width - splitX, height)
        val right: Rect = Rect(width - splitX, 0, width, height)
        // Every destination spans the full draw height, so all three slices scale vertically
        // alike.
        val dstLeft: RectF = RectF(
            0f, 
            0f,
            splitX.toFloat(),
            drawInfo.size.height
        )
        val dstRight: RectF = RectF(
            drawInfo.size.width - splitX, 
            0f, 
            drawInfo.size.width,
            drawInfo.size.height
        )
        val dstMid: RectF = RectF(
            splitX.toFloat(), 
            0f, 
            drawInfo.size.width - splitX, 
            drawInfo.size.height
        )
        // Each slice calls asAndroidBitmap, and a null paint uses the canvas defaults.
        with(drawInfo.drawContext.canvas.nativeCanvas) {
            drawBitmap(source.asAndroidBitmap(), left, dstLeft, null)
            drawBitmap(source.asAndroidBitmap(), mid, dstMid, null)
            drawBitmap(source.asAndroidBitmap(), right, dstRight, null)
        }
    }

}

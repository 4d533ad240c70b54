/*
 * Draws the current drawable clipped to a circle. onDraw first turns the drawable into a bitmap:
 * it copies a BitmapDrawable's bitmap, or renders any other drawable through drawableToBitmap. It
 * then scales that bitmap to a square whose side is the view's width, masks it with a filled
 * circle, and draws the result at the top-left corner.
 */
package com.tellania.app.ui.common.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs, 0) {

    override fun onDraw(canvas: Canvas) {
        val myDrawable = drawable
        // Nothing is drawn without a drawable or before the view has a size, which also keeps the
        // bitmaps below from having a zero dimension.
        if (myDrawable == null || width == 0 || height == 0) {
            return
        }
        var b = if (myDrawable is BitmapDrawable) myDrawable.bitmap
            .copy(Bitmap.Config.ARGB_8888, true) else drawableToBitmap(myDrawable)
        val w = width
        val h = height
        // Both sides are scaled to the width, so a 200×100 view gets a 200×200 bitmap.
        if (b.width != w || b.height != w) {
            b = Bitmap.createScaledBitmap(b, w, w, false)
        }
        val roundBitmap = Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888)
        val canvasRound = Canvas(roundBitmap)
        val paint = Paint()
        val rect = Rect(0, 0, b.width, b.height)
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        canvasRound.drawARGB(0, 0, 0, 0)
        paint.color = Color.parseColor("#BAB399")
        // The circle is the mask that SRC_IN keeps bitmap pixels inside. For a 100-pixel bitmap,
        // the centre is (50.7, 50.7) and the radius 50.1, because b.width / 2 is integer division.
        canvasRound.drawCircle(
            b.width / 2 + 0.7f, b.height / 2 + 0.7f,
            b.width / 2 + 0.1f, paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvasRound.drawBitmap(b, rect, rect, paint)
        canvas.drawBitmap(roundBitmap, 0f, 0f, null)
    }

    private fun drawableToBitmap(d: Drawable): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The bounds are saved and restored so that rendering at the view size leaves the
        // drawable's own bounds unchanged.
        val old = d.copyBounds()
        d.setBounds(0, 0, width, height)
        d.draw(Canvas(bmp))
        d.bounds = old
        return bmp
    }
}

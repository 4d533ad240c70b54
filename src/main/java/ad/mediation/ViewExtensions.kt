/*
 * Adds View extension helpers for layout params, display metrics, unit conversion, resource lookup
 * and positioning. Implementers call them from inside their own scope, as MediationNetworkItemView
 * does.
 */
package ad.mediation

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.floor

interface ViewExtensions {
    fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams {
        // The cast throws if layoutParams is null or is not a MarginLayoutParams.
        return this.layoutParams as ViewGroup.MarginLayoutParams
    }

    fun View.setMarginLayoutParams( value: ViewGroup.MarginLayoutParams ) {
        this.layoutParams = value
    }

    fun View.getDisplayMetrics2(): DisplayMetrics {
        return this.context.resources.displayMetrics
    }

    fun View.getScreenWidth(): Int {
         return this.getDisplayMetrics2().widthPixels;
    }

    fun View.getVisibleWidth(): Int {
        // 8 is View.GONE, so a gone view reports zero width; INVISIBLE still reports its measured
        // width.
        return if (this.visibility == 8) 0 else this.measuredWidth
    }

     fun View.getScreenWidthDp(): Float {
        return this.pxToDp(this.getScreenWidth().toFloat())
    }

    fun View.getVisibleHeight(): Int {
        return if (this.visibility == 8) 0 else this.measuredHeight
    }

    fun View.pxToDp(value: Float): Float {
        // Adding 0.5 makes pxToDpInt round instead of truncate. For example, 1079 px at density 3
        // gives 359.67 + 0.5 = 360.17, which becomes 360.
        return value / this.getDisplayMetrics2().density + 0.5f
    }

    fun View.dpToPx(value: Float): Float {
        // Flooring always rounds down, so 10 dp at density 2.625 gives 26.25, which becomes 26 px.
        return floor( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getDisplayMetrics2()).toDouble() ).toFloat()
    }

    fun View.pxToDpInt(value: Float): Int {
        return this.pxToDp(value).toInt()
    }

    fun View.dpToPxInt(value: Float): Int {
        return floor( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getDisplayMetrics2()).toDouble() ).toInt()
    }

    fun View.getDrawable2(resId: Int): Drawable? {
        return this.context.getDrawable( resId )
    }

    fun View.getDimensionPixelSize2(resId: Int): Int {
        return this.context.resources.getDimensionPixelSize( resId )
    }

    fun View.getColorValue(resId: Int): Int {
        return this.context.getColor( resId )
    }

    fun View.layoutAt(left: Int, top: Int,) {
        // This uses measured sizes, so it must run after measure. A gone view gets an empty box at
        // (left, top).
        this.layout(left, top, left + this.getVisibleWidth(), top + this.getVisibleHeight())
    }

    fun View.getStringResource(resId: Int): String {
        return this.context.getString( resId )
    }
}

/*
 * Measures a child view with both dimensions under the same MeasureSpec mode, either AT_MOST or
 * EXACTLY, and uses a size of 0 for a GONE child.
 */
package app.toolkit

import android.view.View

object ViewMeasureUtils {

    /**
     * AT_MOST 모드로 자식 뷰 크기 계산
     */
    @JvmStatic
    fun measureUnspecified(child: View, width: Int, height: Int) {
        // A GONE child gets 0 in both specs, so a width of 300 and a height of 200 become 0 and 0.
        val finalWidth = if (child.visibility == View.GONE) 0 else width
        val finalHeight = if (child.visibility == View.GONE) 0 else height

        // With AT_MOST, the child may choose any size up to the limits, for example at most 300 by
        // 200 pixels.
        child.measure(
            View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.AT_MOST),
        )
    }

    /**
     * Exactly 모드로 자식 뷰 크기 계산
     */
    @JvmStatic
    fun measureExactly(child: View, width: Int, height: Int) {
        val finalWidth = if (child.visibility == View.GONE) 0 else width
        val finalHeight = if (child.visibility == View.GONE) 0 else height

        // With EXACTLY, the child is told to take exactly the given width and height.
        child.measure(
            View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY),
        )
    }
}

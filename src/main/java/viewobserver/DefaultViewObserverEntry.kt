/*
 * Holds one visibility snapshot of a view as built by ViewObserverUtil.createEntry. It records the
 * visible rectangle, its share of the view's area, its pixel count, attachment, whether it spans
 * the screen's center lines, and background state.
 */
package viewobserver

import android.graphics.Rect

/**
 * 옵저버에 전달되는 값들.
 */
data class DefaultViewObserverEntry(
    val intersectingRect: Rect?,
    val intersectingRatio: Double,
    val intersectingPx: Int,
    val attached: Boolean,
    // 보이는 영역이 화면 가로 중앙에 걸쳐 있는지
    val isFullyIntersectingCenterHorizontal: Boolean,
    val isFullyIntersectingCenterVertical: Boolean,
    val inBackground: Boolean,
) : ObserverEntry {
    /**
     * True only for a positive count; createEntry never stores a negative one.
     */
    fun hasIntersectingPixels(): Boolean = intersectingPx > 0

    companion object {
        /**
         * Same values as the detached result of createEntry when it is not in background.
         */
        val EMPTY =
            DefaultViewObserverEntry(
                intersectingRect = null,
                intersectingRatio = 0.0,
                intersectingPx = 0,
                attached = false,
                isFullyIntersectingCenterHorizontal = false,
                isFullyIntersectingCenterVertical = false,
                inBackground = false,
            )
    }
}

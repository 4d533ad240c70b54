/*
 * Point-in-rectangle test that CursorAnchorUpdater uses for its visibility flags.
 */
package app.match

import geometry.ChartRect

object RectHitTest {
    // Inclusive on all four edges.
    @JvmStatic
    fun containsPoint(rect: ChartRect, x: Float, y: Float): Boolean {
        return x >= rect.left && x <= rect.right &&
                y >= rect.top && y <= rect.bottom
    }
}

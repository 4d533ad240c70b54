/*
 * Item decoration that takes each item's column as position % spanCount and splits the spacing
 * across the columns.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts spacePx between the columns and rows of a grid of spanCount columns. */
class GridSpaceItemDecoration(private val spanCount: Int, private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // Each item keeps a share so that every gap sums to spacePx: with spanCount 3 and spacePx
        // 10, left/right are 0/7, 3/4 and 6/0, giving gaps 7+3 and 4+6.
        outRect.left = column * spacePx / spanCount
        outRect.right = spacePx - (column + 1) * spacePx / spanCount
        if (position >= spanCount) outRect.top = spacePx
    }
}

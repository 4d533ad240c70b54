/*
 * Spaces a horizontal list by offsetting only left edges, so the last item ends flush.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts spacePx between the items of a horizontal list (none before the first). */
class HorizontalSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1), as for a view being removed, gets no offset either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacePx
    }
}

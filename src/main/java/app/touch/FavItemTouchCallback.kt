/*
 * Lets ItemTouchHelper move favourite-menu rows only while the adapter is in edit mode, in any of
 * four directions, and applies each step of a drag to adapter.items in place before telling the
 * adapter which position moved. A row holder that implements ItemTouchHelperViewHolder is told
 * when a drag picks it up and again when it is released, so it can change its look.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dismiss.FavMenuAdapter
import app.drag.ItemTouchHelperViewHolder
import java.util.Collections

/**
 * Reorders the favourite-menu grid by drag in edit mode. Drags start from the row's handle
 * (FavMenuAdapter calls startDrag), not by long press, and rows can't be swiped away.
 */
class FavItemTouchCallback(val adapter: FavMenuAdapter) : ItemTouchHelper.Callback() {
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero movement flags outside edit mode mean ItemTouchHelper starts no drag for the row,
        // even when startDrag is called for it.
        if (!adapter.editMode) return 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A holder whose position is not settled reports a negative position; refusing the move
        // leaves the list untouched.
        if (from < 0 || to < 0) return false
        // Rotating the span between the two positions moves one item and shifts the rest by one,
        // matching notifyItemMoved: from 1 to 3 turns A B C D into A C D B, and from 3 to 1 turns
        // it into A D B C.
        if (from < to) Collections.rotate(adapter.items.subList(from, to + 1), -1)
        else Collections.rotate(adapter.items.subList(to, from + 1), 1)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super.clearView runs first to reset the view state ItemTouchHelper changed during the
        // drag; the holder then restores its own look.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
    }
}

/*
 * Diffs MySpotAdapter's current SelectableItem list against a new one. Rows with equal name are
 * the same row, and equals decides whether that row changed. For example, renaming an item shows
 * up as a removal plus an insertion, not as a change.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.audience.SelectableItem

class MySpotDiffCallback(
    private val adapter: MySpotAdapter,
    private val newList: ArrayList<SelectableItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return adapter.itemCount
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition].name == newList[newPosition].name
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition] == newList[newPosition]
    }
}

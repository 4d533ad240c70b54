/*
 * Compares the adapter's current items with a new list for DiffUtil. The old list is read live
 * from the adapter, so it is valid only until the adapter replaces `items`.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import quaremex.QuareMexPinDetailItem

class MapRecruitDiffCallback(val adapter: MapRecruitAdapter, val newItems: ArrayList<QuareMexPinDetailItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows with the same giNo count as the same item, even at different positions, which lets
        // DiffUtil report a move.
        return adapter.items[oldItemPosition].giNo == newItems[newItemPosition].giNo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // `==` calls equals, so content changes are detected only as far as
        // QuareMexPinDetailItem's equals compares fields.
        return (adapter.items[oldItemPosition] == newItems[newItemPosition])
    }
}

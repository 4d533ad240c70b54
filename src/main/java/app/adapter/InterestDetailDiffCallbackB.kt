/*
 * Diff rules for InterestDetailAdapter. The adapter's items are read live as the old list and
 * compared with the incoming MarkerItem list.
 */
package app.adapter

import quaremex.MarkerItem
import androidx.recyclerview.widget.DiffUtil

class InterestDetailDiffCallbackB(
    val owner: InterestDetailAdapter,
    val newItems: ArrayList<MarkerItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return owner.items.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = owner.items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Rows match only when both id and name agree; a renamed item is removed and reinserted.
        return oldItem.id == newItem.id && oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = owner.items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Rows that pass the id-and-name check but are not equal by == are rebound in place rather
        // than removed and reinserted.
        return oldItem == newItem
    }
}

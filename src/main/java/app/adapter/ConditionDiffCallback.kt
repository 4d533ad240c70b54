/*
 * Tells DiffUtil how the ConditionAdapter list changed. The old list is read live from owner.items
 * and the new one from newItems. Two rows are the same item when their type matches, so two
 * conditions sharing a type share one row identity. Contents match by ==.
 */
package app.adapter

import quaremex.ConditionInfo
import androidx.recyclerview.widget.DiffUtil

class ConditionDiffCallback(
    val owner: ConditionAdapter,
    val newItems: ArrayList<ConditionInfo>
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
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = owner.items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
}

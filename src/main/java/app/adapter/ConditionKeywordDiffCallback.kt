/*
 * Diff rules for ConditionKeywordAdapter. The old list is read live from owner.items, so it must
 * still hold the previous list while DiffUtil runs. Keywords share identity when their type
 * matches, and they count as unchanged when equal by ==.
 */
package app.adapter

import quaremex.ConditionInfo
import androidx.recyclerview.widget.DiffUtil

class ConditionKeywordDiffCallback(
    val owner: ConditionKeywordAdapter,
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

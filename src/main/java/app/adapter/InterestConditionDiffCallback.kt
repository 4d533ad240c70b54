/*
 * Tells DiffUtil how an InterestConditionAdapter's current conditions map onto a new list.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import quaremex.ConditionInfo

class InterestConditionDiffCallback(
    private val adapter: InterestConditionAdapter,
    private val newList: ArrayList<ConditionInfo>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return adapter.conditions.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Rows with equal conditionName count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.conditions[oldItemPosition].conditionName == newList[newItemPosition].conditionName
    }

    /**
     * Example: an old row A and a new row A' with the same name but other fields give a change,
     * not a remove plus an insert.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.conditions[oldItemPosition] == newList[newItemPosition]
    }

}

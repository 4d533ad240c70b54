/*
 * Tells DiffUtil how AutoKeywordAdapter2's current items differ from an incoming list. The old
 * list is read live from the adapter. Rows match when their keyword strings are equal, and they
 * count as unchanged only when the whole AdvancedKeyword objects are equal.
 */
package app.keyword.ui

import androidx.recyclerview.widget.DiffUtil
import search.keyword.AdvancedKeyword

class AutoKeywordDiffCallback(
    private val oldAdapter: AutoKeywordAdapter2,
    private val newList: ArrayList<AdvancedKeyword>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldAdapter.items.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching on keyword alone means a keyword whose type changes is treated as the same row
        // with changed contents.
        return oldAdapter.items[oldItemPosition].keyword == newList[newItemPosition].keyword
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldAdapter.items[oldItemPosition] == newList[newItemPosition]
    }
}

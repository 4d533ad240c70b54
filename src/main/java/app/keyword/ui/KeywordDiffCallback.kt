/*
 * Tells DiffUtil how the adapter's current keywords match a new list. Rows with the same keyword
 * text count as one item, which is redrawn only when the whole item is not equal.
 */
package app.keyword.ui

import androidx.recyclerview.widget.DiffUtil
import search.keyword.AutoKeywordItem

class KeywordDiffCallback(
    val adapter: AutoKeywordAdapter,
    val newList: ArrayList<AutoKeywordItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition].keyword == newList[newItemPosition].keyword
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newList[newItemPosition]
    }
}

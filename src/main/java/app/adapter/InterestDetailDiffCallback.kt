/*
 * Diffs folder lists for InterestFolderAdapter, reading the old list live from owner.folders and
 * taking the new one as InterestCorpItem entries. A folder keeps its identity only while both its
 * folder code and its name match, so a rename shows as a removal plus an insertion. Contents
 * compare by ==.
 */
package app.adapter

import quaremex.InterestCorpItem
import androidx.recyclerview.widget.DiffUtil

class InterestDetailDiffCallback(
    val owner: InterestFolderAdapter,
    val newItems: ArrayList<InterestCorpItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return owner.folders.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = owner.folders[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.getFolderCode() == newItem.getFolderCode() && oldItem.getName() == newItem.getName()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = owner.folders[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
}

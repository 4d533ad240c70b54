/*
 * Tells DiffUtil how the adapter's current items differ from a new list. Rows with equal giNo are
 * the same row, and equals decides whether a matched row changed. For example, old [giNo 1, giNo
 * 2] against new [giNo 2 edited, giNo 1] yields a move plus a change.
 */
package app.adapter

import quaremex.QuareMexPinDetailItem
import androidx.recyclerview.widget.DiffUtil

class MapRecruitDiffCallback3(
    private val adapter: MapRecruitAdapter3,
    private val newList: ArrayList<QuareMexPinDetailItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return adapter.itemCount
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition].giNo == newList[newPosition].giNo
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition] == newList[newPosition]
    }
}

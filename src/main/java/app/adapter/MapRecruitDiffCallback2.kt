/*
 * Lets DiffUtil compare a MapRecruitAdapter2's recruits with a new list. Equal names mean the same
 * row, and full MarkerItem equality decides whether it is redrawn.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import quaremex.MarkerItem

class MapRecruitDiffCallback2(
    private val adapter: MapRecruitAdapter2,
    private val newList: ArrayList<MarkerItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        // The old side is read live from the adapter, so it is valid only before the adapter swaps
        // in the new list.
        return adapter.recruits.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.recruits[oldItemPosition].name == newList[newItemPosition].name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.recruits[oldItemPosition] == newList[newItemPosition]
    }

}

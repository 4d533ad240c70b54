/*
 * Compares the preview adapter's current MarkerItem list with a new one for DiffUtil. Rows with
 * equal name are treated as the same row, and equals decides whether that row's contents changed.
 * Two rows sharing a name cannot be told apart by this identity.
 */
package app.adapter

import quaremex.MarkerItem
import androidx.recyclerview.widget.DiffUtil

class MapRecruitPreviewDiffCallback(
    private val adapter: MapRecruitPreviewAdapter,
    private val newList: ArrayList<MarkerItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return adapter.itemCount
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition].name == newList[newPosition].name
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition] == newList[newPosition]
    }
}

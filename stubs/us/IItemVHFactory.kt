// Stand-in for FastAdapter's view holder factory of an item (IItemVHFactory)
// (not served here): h creates the item's view holder in the parent.
package us

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface IItemVHFactory<VH : RecyclerView.ViewHolder> {
    fun h(parent: ViewGroup): VH
}

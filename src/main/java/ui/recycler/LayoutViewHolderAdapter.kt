/*
 * An item base that builds its view holder by inflating layoutRes and passing the view to
 * newViewHolder.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.IItemVHFactory

abstract class LayoutViewHolderAdapter<VH : RecyclerView.ViewHolder> : StableIdAdapter<VH>(),
    IItemVHFactory<VH> {

    abstract val layoutRes: Int

    abstract fun newViewHolder(view: View): VH

    final override fun h(parent: ViewGroup): VH {
        // Passing false lets the RecyclerView attach the view while it still gets the parent's
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return newViewHolder(view)
    }
}

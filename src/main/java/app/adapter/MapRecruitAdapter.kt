/*
 * Lists pin detail items for the map screen, one layout per row. setData uses DiffUtil so that
 * only changed rows are updated. Each binding gets the item, its position as sortIndex, and the
 * shared SlotListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import callback.SlotListener
import app.ui.binding.ListItemBindingBase
import com.tellania.app.R
import quaremex.QuareMexPinDetailItem

class MapRecruitAdapter(val listener : SlotListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items = ArrayList<QuareMexPinDetailItem>()

    override fun setData(data: Any) {
        val jobs = data as ArrayList<QuareMexPinDetailItem>
        // The diff must be computed before `items` is replaced, because MapRecruitDiffCallback
        // reads the old list from adapter.items. Passing true enables move detection.
        val diffResult = DiffUtil.calculateDiff(MapRecruitDiffCallback(this, jobs), true)
        items = jobs
        // Updates are dispatched after the swap, so any rebinds they trigger read from the new
        // list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_albamonz_map_recruit, parent, false)
        return MapRecruitViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MapRecruitViewHolder) {
            (holder).binding?.detailItem = items[position]
            (holder).binding?.sortIndex = position
            (holder).binding?.jobItem = listener
        }
    }

    class MapRecruitViewHolder(view: View) : BindingViewHolder<ListItemBindingBase>(view)
}

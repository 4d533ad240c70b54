/*
 * Shows MarkerItem entries as recruit preview rows and applies list replacements through
 * MapRecruitDiffCallback2. Unlike the adapters that set their listener at creation, this one sets
 * the preview model, the position and the click listener on every bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import quaremex.MarkerItem
import callback.SlotListener
import com.tellania.app.R
import app.ui.binding.BaseItemBinding2
import app.binding.BindingViewHolder
import app.binding.DataBindable

class MapRecruitAdapter2(
    private val mapRecruitClickListener: SlotListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var recruits = ArrayList<MarkerItem>()

    override fun setItems(data: Any) {
        val newList = data as ArrayList<MarkerItem>
        // This is computed while recruits still holds the old list, which the callback reads as
        // its old side. The swap and the dispatch must follow in this order.
        val result = DiffUtil.calculateDiff(MapRecruitDiffCallback2(this, newList), true)
        this.recruits = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return recruits.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is MapRecruitViewHolder -> {
                // binding is nullable, and when it is null nothing is set on the row.
                holder.binding?.apply {
                    setItemModel(recruits[position].previewRecruit)
                    setPosition(position)
                    setItemData(mapRecruitClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MapRecruitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_albamonz_map_recruit_preview, parent, false))
    }

    class MapRecruitViewHolder(
        view: View
    ) : BindingViewHolder<BaseItemBinding2>(view)
}

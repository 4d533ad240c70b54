/*
 * Shows PartData rows in one layout with stable ids turned on. setData replaces the list and
 * refreshes every row. Each binding gets the item, its position and the shared FrameListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import callback.FrameListener
import app.ui.binding.ItemStateBinding
import com.tellania.app.R
import quaremex.PartData

class PartAdapter(val listener : FrameListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    init {
        // With stable ids on, RecyclerView matches views by getItemId, which is the position
        // itself, so ids follow slots, not items.
        setHasStableIds(true)
    }
    
    var items: List<PartData> = emptyList()

    override fun setData(data: Any) {
        // This is an unchecked cast. A non-List argument throws ClassCastException here.
        items = data as List<PartData>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return position.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // count receives the adapter position at bind time.
        if (holder is PartViewHolder) {
            (holder).binding?.state = items[position]
            (holder).binding?.count = position
            (holder).binding?.option = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_albamonz_part, parent, false)
        return PartViewHolder(view)
    }

    class PartViewHolder(view: View) : BindingViewHolder<ItemStateBinding>(view)    
}

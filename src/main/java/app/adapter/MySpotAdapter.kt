/*
 * Shows SelectableItem rows in a RecyclerView through a data-bound item_my_spot layout. Each
 * holder receives the MySpotDialog once, when it is created, because that value is the same for
 * every row. The position and the item are set again on every bind. setItems swaps lists through a
 * MySpotDiffCallback diff so only changed rows are notified.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import app.interest.MySpotDialog
import app.ui.binding.SummaryBinding2
import com.tellania.app.R

class MySpotAdapter(val mySpotListener: MySpotDialog) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items = arrayListOf<SelectableItem>()
        private set

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: Any?) {
        // The diff must run before items is replaced, because MySpotDiffCallback reads the old
        // list through this adapter. The cast throws on null or a non-ArrayList value.
        items as ArrayList<SelectableItem>
        val diffResult = DiffUtil.calculateDiff(MySpotDiffCallback(this, items), true)
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MySpotViewHolder -> {
                // Binding is skipped while the holder reports NO_POSITION. The item itself is
                // still looked up by the position argument, not by the holder's adapter position.
                if(holder.adapterPosition != RecyclerView.NO_POSITION){
                    // layout variables: 46 = adapter position, 13 = spot item
                    holder.binding.v(46, holder.adapterPosition)
                    holder.binding.v(13, items[position])
                    holder.binding.g()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_my_spot, parent, false
        ) as SummaryBinding2
        binding.setSummaryModel(mySpotListener)
        return MySpotViewHolder(binding)
    }

    class MySpotViewHolder(val binding: SummaryBinding2) : RecyclerView.ViewHolder(binding.d0)
}

/*
 * Shows QuareMexPinDetailItem rows in a RecyclerView. Each row inflates item_map_recruit and binds
 * its item, its position and the shared SlotListener through DetailItemBinding. New lists arrive
 * through setItems, which diffs them against the current list with MapRecruitDiffCallback3 so that
 * only changed rows are notified.
 */
package app.adapter

import quaremex.QuareMexPinDetailItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import callback.SlotListener
import app.ui.binding.DetailItemBinding
import com.tellania.app.R

class MapRecruitAdapter3(private val mapRecruitClickListener: SlotListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items = arrayListOf<QuareMexPinDetailItem>()
        private set

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: Any?) {
        // A null or non-ArrayList argument throws at this cast, and element types are not checked
        // at runtime. The diff runs synchronously with move detection while items still holds the
        // old list that the callback reads through this adapter, so it must come before the
        // assignment.
        items as ArrayList<QuareMexPinDetailItem>
        val diffResult = DiffUtil.calculateDiff(MapRecruitDiffCallback3(this, items), true)
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of this adapter's ViewHolder type are bound, and a holder whose binding is
        // null is left untouched.
        when (holder) {
            is ViewHolder -> {
                holder.binding?.run {
                    setItem(items[position])
                    setPosition(position)
                    setStatus(mapRecruitClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_map_recruit, parent, false)
        )
    }

    class ViewHolder(view: View) : BindingViewHolder<DetailItemBinding>(view)
}

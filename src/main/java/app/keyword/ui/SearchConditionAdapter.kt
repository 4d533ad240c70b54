/*
 * Shows search condition items, picking each row's layout from the item's getListType value and
 * binding the host listener into every row. setItems swaps in the new list and redraws all rows.
 * spanSizeLookup reads the same view type, so a row's width in a grid follows the layout it was
 * given. The lookup takes effect only once it is set on a GridLayoutManager.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import com.tellania.app.R

class SearchConditionAdapter(listener: ItemActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DataBindable {

    /**
     * Kept as a property so that onCreateViewHolder can hand it to each holder.
     */
    val host = listener

    interface ItemActionListener {
        fun onItemSelected(itemView: View, item: SelectableItem)
        fun onItemAction(itemView: View, action: Int, itemType: String)
    }

    class ItemViewHolder(
        val binding: l5.ViewDataBindingAdapter,
        val listener: ItemActionListener?
    ) : RecyclerView.ViewHolder(binding.d0) {

        fun bind(data: SelectableItem) {
            binding.v(13, data)
            listener?.let { binding.v(11, it) }
            binding.g()
        }
    }

    var items = arrayListOf<SelectableItem>()

    override fun setItems(data: Any) {
        items = data as ArrayList<SelectableItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(pos: Int): Int {
        return items[pos].getListType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Several types share a layout: 1 and 8; then 3, 4 and 6; then 7, 9, 10 and 11. Types 0,
        // 12 and any unlisted value get view_code_default_child_01.
        val layoutId: Int = when (viewType) {
            1, 8 -> { R.layout.view_code_default_child_02 }
            2 -> { R.layout.view_code_select_bubble_item }
            3, 4, 6 -> { R.layout.view_code_area_child }
            5 -> { R.layout.view_code_search_keyword }
            14 -> { R.layout.view_code_select_main_area }

            7, 9, 10, 11 -> { R.layout.view_code_default_child_03 }
            13 -> R.layout.view_code_default_child_single
            else -> { R.layout.view_code_default_child_01 }
        }
        val view: l5.ViewDataBindingAdapter = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return ItemViewHolder(view, host)
    }

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val vt = getItemViewType(position)
            return when (vt) {
                // Type 6 takes 12 spans and types 7 and 9 take 4, so one type 6 row is as wide as
                // three type 7 or 9 cells; every other type takes one span.
                6 -> 12
                7, 9 -> 4
                else -> 1
            }
        }
    }
}

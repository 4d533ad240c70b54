/*
 * Lists the selectable filter entries of a detail search panel and picks each row's layout from
 * the item's getType value. setItems replaces the whole list and redraws every row. Each holder is
 * bound with its item, its position and the filter group as click listener. Because the filter
 * group is passed where a DetailSearchClickListener is expected,
 * SearchConditionViewModel.FilterGroup must implement that interface.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import app.code.viewmodel.SearchConditionViewModel
import com.tellania.app.R

class DetailSearchAdapter(val listener: SearchConditionViewModel.FilterGroup) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    class DetailSearchViewHolder(
        val binding: l5.ViewDataBindingAdapter,
        val listener: DetailSearchClickListener?
    ) : RecyclerView.ViewHolder(binding.d0) {

        fun bind(data: SelectableItem, position: Int) {
            binding.v(13, data)
            binding.v(46, position)
            listener?.let { binding.v(11, it) }
            binding.g()
        }
    }

    interface DetailSearchClickListener {
        fun onItemClick(position: Int, value: View)
        fun onTextClick(value: View, text: String)
        fun onItemLongClick(position: Int, value: View)
        fun onClick(value: View)
    }

    var items = arrayListOf<SelectableItem>()

    override fun setItems(data: Any) {
        // Keeps the caller's list itself, not a copy, and notifyDataSetChanged rebinds all rows
        // without item animations.
        items = data as ArrayList<SelectableItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(pos: Int): Int {
        return items[pos].getType()
    }

    /**
     * The cast holds because onCreateViewHolder creates only DetailSearchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailSearchViewHolder).bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Type 0 gives a bubble, 2 a week row and 3 a time row; 1 and every other value fall back
        // to the plain child item.
        val layoutId: Int = when (viewType) {
            0 -> R.layout.view_detail_search_bubble_item
            2 -> R.layout.view_detail_search_child_week
            3 -> R.layout.view_detail_search_child_time
            else ->  R.layout.view_detail_search_child_item
        }

        val view: l5.ViewDataBindingAdapter = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return DetailSearchViewHolder(view, listener)
    }
}

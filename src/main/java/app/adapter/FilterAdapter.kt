/*
 * Shows filter conditions in a RecyclerView with three row layouts chosen from each
 * ConditionItem's type: reset, extension or normal. setData replaces the whole list and refreshes
 * every row. Each bound binding receives its item and the shared ItemListener under the field name
 * that binding defines.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import app.ui.binding.ActionBinding
import app.ui.binding.BaseItemBinding
import app.ui.binding.TitleBinding3
import callback.ItemListener
import com.tellania.app.R
import quaremex.ConditionItem

class FilterAdapter(val listener : ItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items: List<ConditionItem> = emptyList()
    
    override fun setData(data: Any) {
        // This is an unchecked cast: a non-List argument throws ClassCastException, and element
        // types are not checked until a row is bound.
        items = data as List<ConditionItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Int.hashCode() returns the int itself, so the id equals the position; for example,
        // position 4 gives 4L.
        return position.hashCode().toLong()
    }

    /**
     * Type 0 maps to 0, types 2 and 3 keep their own values, and every other type maps to 1. For
     * example, type 1 or type 7 both return 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].type == 2) {
            return 2
        } else if (items[position].type == 3) {
            return 3
        } else if (items[position].type == 0) {
            return 0
        }
            return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_albamonz_filter_reset, parent, false)
            return ResetFilterViewHolder(view)
        } else if (viewType == 2 || viewType == 3) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_albamonz_filter_extension, parent, false)
            return ExtensionFilterViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_albamonz_filter_normal, parent, false)
            return NormalFilterViewHolder(view)
        }
    }

    /**
     * Each holder class matches one layout, so the `is` checks pick the binding setters for that
     * layout. A null binding leaves the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemListener : ItemListener = listener

        if (holder is NormalFilterViewHolder) {
            (holder).binding?.item = items[position]
            (holder).binding?.viewModel = itemListener
        } else if (holder is ExtensionFilterViewHolder ) {
            (holder).binding?.setItemModel(items[position])
            (holder).binding?.setTitleModel(itemListener)
        } else if (holder is ResetFilterViewHolder) {
            (holder).binding?.item = items[position]
            (holder).binding?.clickHandler = itemListener
        }
    }

    class ResetFilterViewHolder(view: View) : BindingViewHolder<ActionBinding>(view)

    class NormalFilterViewHolder(view: View) : BindingViewHolder<BaseItemBinding>(view)

    class ExtensionFilterViewHolder(view: View) : BindingViewHolder<TitleBinding3>(view)
}

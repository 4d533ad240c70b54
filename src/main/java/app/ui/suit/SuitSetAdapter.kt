/*
 * Shows SelectableItem rows for a suit set. Every row inflates the same data-binding layout, and a
 * SuitSetViewHolder pushes the item and an optional click listener into the binding by variable
 * id. setData replaces the whole list and refreshes every row.
 */
package app.ui.suit

import androidx.databinding.DataBindingUtil
import quavoro.QuavoRoViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import com.tellania.app.R
import databinding.BindingUtil

class SuitSetAdapter(val listener : QuavoRoViewModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items: ArrayList<SelectableItem> = ArrayList()

    override fun setData(data: Any) {
        items = data as ArrayList<SelectableItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The item's list type is reported as the view type, but onCreateViewHolder ignores it.
        // Each type therefore gets its own recycled pool while all rows share one layout.
        return items[position].getListType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate returns the generated binding for view_suit_set_item. It is
        // attached to the parent later by RecyclerView, hence false.
        val binding : BindingUtil = DataBindingUtil.inflate(inflater, R.layout.view_suit_set_item, parent, false )
        return SuitSetViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SuitSetViewHolder).onBind(items[position])
    }

    /**
     * Keeps the binding and listener for the holder's lifetime, so onBind only needs the item.
     */
    class SuitSetViewHolder(binding: BindingUtil, listener: QuavoRoViewModel?) : RecyclerView.ViewHolder(binding.root) {
        val binding: BindingUtil = binding
        /**
         * This assignment compiles only because QuavoRoViewModel is an
         * OnSuitSetItemClickListener.
         */
        val listener: OnSuitSetItemClickListener? = listener

        fun onBind(item: SelectableItem) {
            // data binding variable ids
            binding.setVariable(13, item)
            listener?.let {
                binding.setVariable(11, it)
            }
            // Forces the bindings to apply right away instead of on the next frame, so a recycled
            // row does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    /**
     * The click callback type that the layout's listener variable receives. QuavoRoViewModel is
     * assigned to it in the holder.
     */
    interface OnSuitSetItemClickListener {
        fun onViewClick(view: View)
    }
}

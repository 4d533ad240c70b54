package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import com.tellania.app.R
import app.ui.binding.ImageTextRowBinding2
import app.binding.DataBindable

class AlbaTagAdapter(
    private val onAlbaTagClickListener: AlbaTagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private val albaTags = ArrayList<SelectableItem>()

    /**
     * Replaces the whole list. data must be an ArrayList of SelectableItem or the cast throws
     * ClassCastException. The items are copied into albaTags, so later changes to the caller's
     * list do not show here until setItems runs again.
     */
    override fun setItems(data: Any) {
        val newList = data as ArrayList<SelectableItem>
        albaTags.apply {
            clear()
            addAll(newList)
        }
        // No diff is computed, so every visible row rebinds on each call, an empty list included.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return albaTags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is AlbaTagViewHolder -> {
                holder.bind(albaTags[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlbaTagViewHolder(
            DataBindingUtil.inflate<ImageTextRowBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_alba_tag,
                parent,
                false
            ).apply {
                // The listener is attached once per inflated binding. bind only sets the item, so
                // recycled rows keep it.
                bindState(onAlbaTagClickListener)
            }
        )
    }

    class AlbaTagViewHolder(
        private val binding: ImageTextRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableItem) {
            // 13 is the data-binding variable id of the item
            binding.setVariable(13, item)
            binding.executePendingBindings()
        }
    }

    interface AlbaTagClickListener {
        fun onAlbaTagClick(albaTag: SelectableItem)
    }
}

package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import com.tellania.app.R
import app.ui.binding.MaterialCardBinding
import app.binding.DataBindable

class PinPageAdapter(
    private val onPinPageClickListener: PinPageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private val pinPages = ArrayList<SelectableItem>()

    /**
     * Replaces the whole list. data must be an ArrayList of SelectableItem or the cast throws
     * ClassCastException. The items are copied into pinPages, so later changes to the caller's
     * list do not show here until setItems runs again.
     */
    override fun setItems(data: Any) {
        val newList = data as ArrayList<SelectableItem>
        pinPages.apply {
            clear()
            addAll(newList)
        }
        // No diff is computed, so every visible row rebinds on each call, an empty list included.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pinPages.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PinPageViewHolder -> {
                holder.bind(pinPages[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PinPageViewHolder(
            DataBindingUtil.inflate<MaterialCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_alba_pin_page,
                parent,
                false
            ).apply {
                // The listener is attached once, when the binding is inflated. bind only swaps the
                // item, so recycled rows keep it.
                setCardData(onPinPageClickListener)
            }
        )
    }

    class PinPageViewHolder(
        private val binding: MaterialCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableItem) {
            // 13 is the data-binding variable id of the item
            binding.setVariable(13, item)
            binding.executePendingBindings()
        }
    }

    interface PinPageClickListener {
        fun onPinPageClick(pinPage: SelectableItem)
    }
}

package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import audience.TargetItem
import com.tellania.app.R
import itembinding.ImageTextRowBinding
import app.binding.DataBindable
import screens.AlbaPinTagPage

class AlbaTagAdapter(
    private val onAlbaTagClickListener: AlbaPinTagPage.AlbaTagListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private val albaTags = ArrayList<TargetItem>()

    /**
     * Replaces the whole list. data must be an ArrayList of TargetItem or the cast throws
     * ClassCastException. The items are copied into albaTags, so later changes to the caller's
     * list do not show here until setItems runs again.
     */
    override fun setItems(data: Any) {
        val newList = data as ArrayList<TargetItem>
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
            DataBindingUtil.inflate<ImageTextRowBinding>(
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
        private val binding: ImageTextRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TargetItem) {
            // 13 is the data-binding variable id of the item
            binding.setVariable(13, item)
            binding.executePendingBindings()
        }
    }

    interface AlbaTagClickListener {
        fun onAlbaTagClick(albaTag: TargetItem)
    }
}

/*
 * Shows MarkerItem rows in a RecyclerView. Each row inflates item_map_recruit_preview and binds
 * the item's previewRecruit, its position and the shared SlotListener through ChoiceItemBinding.
 * setItems diffs a new list against the current one with MapRecruitPreviewDiffCallback, matching
 * rows by name, and dispatches only the resulting updates.
 */
package app.adapter

import quaremex.MarkerItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import app.ui.binding.ChoiceItemBinding
import callback.SlotListener
import com.tellania.app.R

class MapRecruitPreviewAdapter(private val mapRecruitClickListener: SlotListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items = arrayListOf<MarkerItem>()
        private set

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: Any?) {
        // The callback reads the old list from this adapter, so the diff has to be calculated
        // before items is replaced. A null or non-ArrayList argument throws at the cast.
        items as ArrayList<MarkerItem>
        val diffResult = DiffUtil.calculateDiff(MapRecruitPreviewDiffCallback(this, items), true)
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviewViewHolder -> {
                holder.binding?.run {
                    // The row's previewRecruit is bound rather than the MarkerItem itself, and
                    // setCount receives the adapter position.
                    setModel(items[position].previewRecruit)
                    setCount(position)
                    setItemData(mapRecruitClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_map_recruit_preview,
                parent,
                false
            )
        )
    }

    class PreviewViewHolder(view: View) : BindingViewHolder<ChoiceItemBinding>(view)
}

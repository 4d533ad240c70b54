/*
 * Shows InterestCorpItem entries as folder rows and applies list replacements as a DiffUtil diff.
 * setItems builds an InterestDetailDiffCallback from this adapter and the new list, then swaps the
 * list and dispatches the result. The folder click listener is handed to each binding when its
 * holder is created.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import quaremex.InterestCorpItem
import com.tellania.app.R
import app.ui.binding.RadioItemBinding
import app.binding.DataBindable

class InterestFolderAdapter(
    private val adapterListener: InterestFolderClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var folders = ArrayList<InterestCorpItem>()


    override fun setItems(data: Any) {
        val newList = data as ArrayList<InterestCorpItem>
        // The diff is fully computed here, before folders changes, so a callback that reads the
        // list through this adapter still sees the old rows. Passing true turns on move detection.
        val result = DiffUtil.calculateDiff(InterestDetailDiffCallback(this, newList), true)
        this.folders = newList
        // The computed inserts, removes, moves and changes are sent after the swap, so the rebinds
        // they trigger read the new list.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is InterestFolderViewHolder -> {
                holder.bind(folders[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestFolderViewHolder(
            DataBindingUtil.inflate<RadioItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_interest_folder,
                parent,
                false
            ).apply {
                setChoice(adapterListener)
            }
        )
    }

    class InterestFolderViewHolder(
        private val binding: RadioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folder: InterestCorpItem) {
            // 13 is the data-binding variable id of the item
            binding.setVariable(13, folder)
            binding.executePendingBindings()
        }
    }

    interface InterestFolderClickListener {
        fun onFolderClick(folderItem: InterestCorpItem)
    }
}

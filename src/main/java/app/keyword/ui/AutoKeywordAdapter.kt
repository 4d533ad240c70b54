/*
 * Shows autocomplete keyword rows in a RecyclerView, each inflated from item_auto_keyword with the
 * search home view model bound once when the row is created. setItems diffs the new list against
 * the current rows with KeywordDiffCallback, so only the rows that changed are notified, and then
 * copies the new list into its own items.
 */
package app.keyword.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel2
import app.ui.binding.TextItemBinding3
import com.tellania.app.R
import search.keyword.AutoKeywordItem

class AutoKeywordAdapter(val onAutoKeywordClickListener: SearchHomeViewModel2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    class ViewHolder(val binding: TextItemBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AutoKeywordItem) {
            binding.setVariable(4, data)
            // Applies the binding at once instead of on the next frame, so a recycled row never
            // shows the previous keyword while it is measured.
            binding.executePendingBindings()
        }
    }

    interface OnKeywordClickListener {
        fun onKeywordClick(keyword: AutoKeywordItem)
    }

    val items = arrayListOf<AutoKeywordItem>()

    private fun getItem(position: Int): AutoKeywordItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setItems(data: Any) {
        // The cast needs an ArrayList; any other type throws ClassCastException.
        val newList = data as ArrayList<AutoKeywordItem>
        // The diff must run before items is cleared, because KeywordDiffCallback reads
        // adapter.items as the old list; the true argument lets DiffUtil also report moved
        // keywords.
        val diffResult = DiffUtil.calculateDiff(
            KeywordDiffCallback(
                this,
                newList
            ),
            true
        )

        diffResult.dispatchUpdatesTo(this)
        // Copies newList rather than keeping it, so later edits to the caller's list do not reach
        // the adapter.
        items.clear()
        items.addAll(newList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val innerBinding =
            DataBindingUtil
                .inflate<TextItemBinding3>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_auto_keyword,
                    parent,
                    false
                ) as TextItemBinding3
        innerBinding.setItem(onAutoKeywordClickListener)
        return ViewHolder(innerBinding)
    }
}

/*
 * Lists recent search keywords using the same item_bubble layout that BubbleAddRunnable inflates.
 * Each row binds the keyword, the value true and the number 0 to binding variables 54, 22 and 58.
 * The SearchHomeViewModel2 is set once per holder, as imageModel. setItems copies the list and
 * redraws everything.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel2
import app.ui.binding.ImageTextBinding2
import com.tellania.app.R

class RecentKeywordAdapter(
    private val recentKeywordList: SearchHomeViewModel2
) : RecyclerView.Adapter<ViewHolder>(), DataBindable {

    private val keywords = ArrayList<String>()

    override fun setItems(items: Any?) {
        // Unchecked cast: null or a value that is not an ArrayList makes it throw.
        val list = items as ArrayList<String>
        keywords.clear()
        keywords.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keywords.size

    /**
     * Stable ids are not enabled in this adapter, so RecyclerView does not use these hash-based
     * ids to match rows.
     */
    override fun getItemId(position: Int): Long = keywords[position].hashCode().toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(holder is RecentKeywordViewHolder) {
            val keyword = keywords[position]
            holder.binding.setVariable(54, keyword)
            holder.binding.setVariable(22, true)
            holder.binding.setVariable(58, 0)
            // Applies the bindings now, so a recycled bubble does not show its previous keyword
            // for a frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val viewBinding = DataBindingUtil.inflate<ImageTextBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_bubble,
            parent,
            false
        )
        // Set once here because every row shares the same view model.
        viewBinding.imageModel = recentKeywordList

        return RecentKeywordViewHolder(viewBinding)
    }

    class RecentKeywordViewHolder(val binding: ImageTextBinding2) : ViewHolder(binding.root)
}

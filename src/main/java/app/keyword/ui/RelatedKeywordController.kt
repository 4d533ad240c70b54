/*
 * Shows the search home's recent keywords as data-bound rows. setItems replaces the whole list and
 * redraws it, onCreateViewHolder inflates one layout and binds the shared view model once, and
 * onBindViewHolder fills each row's variables from its keyword. Every view type gets the same
 * layout, so viewType plays no part.
 */
package app.keyword.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel
import com.tellania.app.R
import search.keyword.AdvancedKeyword

/**
 * The recent keyword rows of the search home (rvRecentKeyword). It follows the favorite (1) and
 * match (2) keyword adapters and marks its rows with 0; every row is bound to the same view model.
 */
class RelatedKeywordController(
    private val recentKeywordList: SearchHomeViewModel
) : RecyclerView.Adapter<ViewHolder>(), DataBindable {

    /**
     * The rows' backing list; only setItems changes it, and getItemCount reads its size.
     */
    private val keywords = ArrayList<AdvancedKeyword>()

    override fun setItems(items: Any?) {
        // Only the AdvancedKeyword entries of a list are taken; anything else empties the rows.
        keywords.clear()
        (items as? List<*>)?.filterIsInstance<AdvancedKeyword>()?.let { keywords.addAll(it) }
        // A full redraw follows every call, even when the list comes out the same.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keywords.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is RecentKeywordViewHolder) {
            // A keyword whose text is null is shown as an empty string, and variables 22 and 58
            // get the same values on every row.
            holder.binding.setVariable(54, keywords[position].keyword ?: "")
            holder.binding.setVariable(22, true)
            holder.binding.setVariable(58, 0)
            // The bindings are applied at once, so a recycled row doesn't show its previous
            // keyword for a frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_recent_keyword_type_b,
            parent,
            false
        )
        // The view model is the same for every row, so it is set once here rather than on each
        // bind.
        viewBinding.setVariable(61, recentKeywordList)
        return RecentKeywordViewHolder(viewBinding)
    }

    class RecentKeywordViewHolder(val binding: ViewDataBinding) : ViewHolder(binding.root)
}

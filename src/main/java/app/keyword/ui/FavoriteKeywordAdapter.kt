/*
 * Lists favorite keyword strings. Each row binds the keyword, the value true and the number 1 to
 * binding variables 54, 22 and 58. The shared SearchHomeViewModel is set once, when the holder is
 * created. setItems copies the list and redraws everything, and stable ids come from each
 * keyword's hash.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel
import app.ui.binding.ValueBinding
import com.tellania.app.R

class FavoriteKeywordAdapter(
    private val favKeywordList: SearchHomeViewModel
) : RecyclerView.Adapter<ViewHolder>(), DataBindable {

    private val keywords = ArrayList<String>()

    init {
        // With stable ids on, getItemId must return the same id for the same keyword across
        // updates.
        setHasStableIds(true)
    }

    override fun setItems(items: Any?) {
        // Unchecked cast: null or a value that is not an ArrayList makes it throw.
        val list = items as ArrayList<String>
        keywords.clear()
        keywords.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keywords.size

    /**
     * Duplicate keywords, and different keywords with equal hashes, produce the same id.
     */
    override fun getItemId(position: Int): Long = keywords[position].hashCode().toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FavoriteKeywordViewHolder) {
            val keyword = keywords[position]
            holder.binding.setVariable(54, keyword)
            holder.binding.setVariable(22, true)
            holder.binding.setVariable(58, 1)
            // Applies the variables now, so a recycled row never shows its previous keyword for a
            // frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = DataBindingUtil.inflate<ValueBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_favorite_keyword_type_b,
            parent,
            false
        )
        // The view model is the same for every row, so it is set here rather than on every bind.
        viewBinding.viewModel = favKeywordList
        return FavoriteKeywordViewHolder(viewBinding)
    }

    class FavoriteKeywordViewHolder(val binding: ValueBinding) : ViewHolder(binding.root)
}

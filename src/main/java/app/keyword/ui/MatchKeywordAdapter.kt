/*
 * Lists matched keyword strings. Each row binds the keyword, the value true and the number 2 to
 * binding variables 54, 22 and 58. The SearchHomeViewModel is set once per holder, as itemModel.
 * setItems copies the list and redraws everything, and stable ids are derived from each keyword's
 * hash.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel
import app.ui.binding.SingleTextBinding2
import com.tellania.app.R

class MatchKeywordAdapter(
    private val matchKeywordList: SearchHomeViewModel
) : RecyclerView.Adapter<ViewHolder>() , DataBindable {

    private val keywords = ArrayList<String>()

    init {
        // Stable ids let RecyclerView keep a row's views matched to the same keyword across full
        // redraws.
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
     * An index outside the list would throw, so the position itself is used as the id instead.
     * Duplicate keywords still share one id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            keywords[position].hashCode().toLong()
        } catch (err: Throwable) {
            position.toLong()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(holder is MatchKeywordViewHolder) {
            val keyword = keywords[position]
            holder.binding.setVariable(54, keyword)
            holder.binding.setVariable(22, true)
            holder.binding.setVariable(58, 2)
            // Forces the new values into the row now, so a reused holder does not briefly show its
            // old keyword.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = DataBindingUtil.inflate<SingleTextBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_match_keyword_type_b,
            parent,
            false
        )
        // The view model is the same for every row, so it is set once when the holder is created.
        viewBinding.itemModel = matchKeywordList
        return MatchKeywordViewHolder(viewBinding)
    }

    class MatchKeywordViewHolder(val binding: SingleTextBinding2)
        : ViewHolder(binding.root)
}

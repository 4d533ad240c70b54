/*
 * Shows ConditionInfo keywords in a RecyclerView and updates them by diffing through
 * ConditionKeywordDiffCallback. That callback reads owner.items as the old list, so setData stores
 * the new list only between calculateDiff and dispatchUpdatesTo. Both listeners go to each row
 * binding once, when it is inflated. Every bind then passes the item and its position to the row.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import quaremex.ConditionInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import app.dispatch.ViewClickListenerB
import app.interest.KeywordConditionListener
import app.ui.binding.BaseTextBinding
import com.tellania.app.R
import com.google.android.flexbox.FlexboxLayoutManager

class ConditionKeywordAdapter(
    layoutManager: FlexboxLayoutManager,
    val itemClickListener: ViewClickListenerB,
    val onKeywordDeleteClickListener: KeywordConditionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var items = ArrayList<ConditionInfo>()

    override fun setData(data: Any) {
        // Only the ArrayList part of this cast is checked at runtime; an argument that is not an
        // ArrayList throws ClassCastException before any diff is computed.
        val diffCallback = ConditionKeywordDiffCallback(this, (data as ArrayList<ConditionInfo>))
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        this.items = data
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate(inflater, R.layout.item_condition_keyword, parent, false)
            as BaseTextBinding

        binding.setClickHandler(itemClickListener)
        binding.setCallback(onKeywordDeleteClickListener)

        return ConditionKeywordViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ConditionKeywordViewHolder) return

        if (holder.adapterPosition == RecyclerView.NO_POSITION) return

        val keyword = items[position]
        holder.binding.v(34, keyword)
        // Besides the item, each row receives its adapter position as a second binding variable.
        holder.binding.v(46, position)
        holder.binding.g()
    }

    class ConditionKeywordViewHolder(
        val binding: BaseTextBinding
    ) : RecyclerView.ViewHolder(binding.d0)

    interface ConditionKeywordClickListener {
        fun onItemClick(item: ConditionInfo)
    }
}

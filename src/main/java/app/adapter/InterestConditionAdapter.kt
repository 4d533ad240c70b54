/*
 * Shows ConditionInfo rows and applies list changes as a DiffUtil diff instead of a full refresh.
 * setItems diffs the held list against the new one, swaps the lists and then dispatches the
 * updates. Each row gets the listener once, when it is created, and gets the condition and its
 * position at each bind.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import quaremex.ConditionInfo
import com.tellania.app.R
import app.interest.CorpMapConditionListener
import app.ui.binding.FilterItemBindingBase
import app.binding.DataBindable

class InterestConditionAdapter(
    private val onKeywordDeleteClickListener: CorpMapConditionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    /**
     * InterestConditionDiffCallback reads this as the old list, so it must still hold the previous
     * items while the diff is computed.
     */
    var conditions = ArrayList<ConditionInfo>()

    override fun setItems(data: Any) {
        val newList = data as ArrayList<ConditionInfo>
        // calculateDiff finishes before the apply block runs, so the callback compares old against
        // new. The new list is then stored as is, not copied. dispatchUpdatesTo must come after
        // the swap so the rebinds it triggers read the new items. Passing true turns on move
        // detection.
        DiffUtil.calculateDiff(InterestConditionDiffCallback(this, newList), true).apply {
            this@InterestConditionAdapter.conditions = newList
            dispatchUpdatesTo(this@InterestConditionAdapter)
        }
    }

    override fun getItemCount(): Int {
        return conditions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InterestConditionViewHolder -> {
                holder.bind(conditions[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestConditionViewHolder(
            DataBindingUtil.inflate<FilterItemBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.item_interest_condition,
                parent,
                false
            ).apply {
                // This is set once per created holder, so recycled rows keep the same listener
                // without setting it again.
                setFilterItem(onKeywordDeleteClickListener)
            }
        )
    }

    class InterestConditionViewHolder(
        private val binding: FilterItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(conditionInfo: ConditionInfo, position: Int) {
            // 34 and 46 are the data-binding variable ids of the item and its position
            binding.setVariable(34, conditionInfo)
            binding.setVariable(46, position)
            binding.executePendingBindings()
        }
    }

    interface InterestConditionClickListener {
        fun onConditionDelete(condition: ConditionInfo)
    }
}

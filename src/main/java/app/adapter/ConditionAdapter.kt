/*
 * Shows a list of ConditionInfo rows in a RecyclerView and updates it by diffing. setData builds
 * the diff with ConditionDiffCallback, which reads this adapter's items as the old list. So the
 * new list may be stored only after calculateDiff and before dispatchUpdatesTo. Both listeners are
 * given to each row binding once, when the row is inflated, not on every bind.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import quaremex.ConditionInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import app.interest.ConditionRemoveListener
import app.interest.PerformClickListener
import app.ui.binding.ButtonRowBinding3
import com.tellania.app.R

class ConditionAdapter(
    val itemClickListener: PerformClickListener,
    val onKeywordDeleteClickListener: ConditionRemoveListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var items = ArrayList<ConditionInfo>()

    override fun setData(data: Any) {
        val diffCallback = ConditionDiffCallback(this, (data as ArrayList<ConditionInfo>))
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        // Storing the list before calculateDiff would make the callback compare the new list with
        // itself and report no changes at all.
        this.items = data
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate(inflater, R.layout.item_condition, parent, false)
            as ButtonRowBinding3

        binding.setClickListener(itemClickListener)
        binding.setItemHandler(onKeywordDeleteClickListener)

        return ConditionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ConditionViewHolder) return

        // A holder that has no adapter position is left unbound.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return

        val keyword = items[position]
        holder.binding.v(34, keyword)
        holder.binding.g()
    }

    class ConditionViewHolder(
        val binding: ButtonRowBinding3
    ) : RecyclerView.ViewHolder(binding.d0)

    interface ConditionClickListener {
        fun onItemClick(item: ConditionInfo)
    }
}

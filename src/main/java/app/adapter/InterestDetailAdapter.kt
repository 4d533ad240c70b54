/*
 * Lists MarkerItem entries in a RecyclerView and applies updates through
 * InterestDetailDiffCallbackB. That callback reads this adapter's items as the old list, so
 * setData replaces items only after calculateDiff and before dispatchUpdatesTo. The click listener
 * is handed to each row binding once, at inflation.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import quaremex.MarkerItem
import app.binding.DataBindable
import app.ui.binding.AbstractItemBinding
import com.tellania.app.R

class InterestDetailAdapter(
    val mOnInterestDetailClickListener: InterestDetailClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var items = ArrayList<MarkerItem>()

    override fun setData(data: Any) {
        // Only the ArrayList part of the cast is checked at runtime; any other type throws
        // ClassCastException here.
        val diffCallback = InterestDetailDiffCallbackB(this, (data as ArrayList<MarkerItem>))
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        this.items = data
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate(inflater, R.layout.item_interest_detail, parent, false)
            as AbstractItemBinding

        binding.bindItem(mOnInterestDetailClickListener)

        return InterestDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InterestDetailViewHolder) {
            val keyword = items[position]
            // setVariable takes the item under variable id 38. executePendingBindings then applies
            // it at once instead of on the next frame, so the row is measured with its new data.
            holder.binding.setVariable(38, keyword)
            holder.binding.executePendingBindings()
        }
    }

    class InterestDetailViewHolder(
        val binding: AbstractItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface InterestDetailClickListener {
        fun onItemClick(item: MarkerItem)
    }
}

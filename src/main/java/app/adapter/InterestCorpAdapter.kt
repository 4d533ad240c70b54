/*
 * Shows InterestCorpItem cards and redraws every row whenever the list is replaced. Each card's
 * binding gets the click listener once, when its holder is created, and gets its item at each
 * bind.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import quaremex.InterestCorpItem
import com.tellania.app.R
import app.ui.binding.BaseCardBinding
import app.binding.DataBindable

class InterestCorpAdapter(
    private val mOnInterestCorpClickListener: InterestCorpClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private var corps = ArrayList<InterestCorpItem>()

    override fun setItems(data: Any) {
        // The caller's list is kept by reference, not copied. The cast checks only that data is an
        // ArrayList. A wrong element type shows up as a ClassCastException when bind reads the
        // item.
        corps = data as ArrayList<InterestCorpItem>
        // There is no diff here, so every visible row is rebound even if it did not change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return corps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is InterestCorpViewHolder -> {
                holder.bind(corps[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestCorpViewHolder(
            DataBindingUtil.inflate<BaseCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_interest_corp,
                parent,
                false
            ).apply {
                // This is set once per created holder, so recycled cards keep the same listener.
                setItemData(mOnInterestCorpClickListener)
            }
        )
    }

    class InterestCorpViewHolder(
        private val binding: BaseCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(corpItem: InterestCorpItem) {
            // 38 is the data-binding variable id of the item
            binding.setVariable(38, corpItem)
            binding.executePendingBindings()
        }
    }

    interface InterestCorpClickListener {
        fun onCorpClick(corpItem: InterestCorpItem)
        fun onCorpDetailClick(corpItem: InterestCorpItem)
    }
}

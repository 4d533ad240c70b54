/*
 * Shows SelectableItem pages in a RecyclerView without diffing. setData keeps the given list
 * object itself and redraws every row, so later changes to that same list appear only on the next
 * notify. The click listener is attached once per inflated row.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import app.ui.binding.ItemSelectBinding
import com.tellania.app.R

class InterestPageAdapter(
    val mOnInterestPageClickListener: InterestPageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    var items: ArrayList<SelectableItem> = ArrayList<SelectableItem>()

    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any) {
        // The cast checks only for ArrayList; a non-ArrayList argument throws ClassCastException.
        this.items = data as ArrayList<SelectableItem>
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate(inflater, R.layout.item_interest_page, parent, false)
                as ItemSelectBinding

        binding.setClickHandler(mOnInterestPageClickListener)

        return InterestPageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InterestPageViewHolder) {
            val item = items[position]
            holder.binding.v(43, item)
            holder.binding.g()
        }
    }

    class InterestPageViewHolder(
        val binding: ItemSelectBinding
    ) : RecyclerView.ViewHolder(binding.d0)

    interface InterestPageClickListener {
        fun onPageClick(item: SelectableItem)
    }
}

/*
 * Drives a looping banner carousel. setItems takes a list of integer banner codes, and
 * getItemCount reports Int.MAX_VALUE. Every position is folded back onto that list with a modulo.
 * Code 1 selects the item_banner_match_alba layout and any other code selects
 * item_banner_albamonz. The bound holder gets the code plus the shared BannerClickHandler, and the
 * whole list is redrawn on each setItems.
 */
package app.keyword.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.BindingViewHolder
import app.binding.DataBindable
import app.listener2.BannerClickHandler
import app.ui.binding.ConstraintItemBinding
import app.ui.binding.LayoutRowBinding
import com.tellania.app.R

class BannerAdapter(
    private val onBannerClickListener: BannerClickHandler
) : RecyclerView.Adapter<ViewHolder>() , DataBindable {

    private var bannerIndexes = ArrayList<Int>()

    override fun setItems(items: Any?) {
        // Stores the caller's list itself, not a copy, so later changes to it appear at the next
        // bind.
        this.bannerIndexes = items as ArrayList<Int>
        this.notifyDataSetChanged()
    }

    // Reports an effectively endless list so the banners loop
    override fun getItemCount(): Int {
        var itemCount = 0
        if (bannerIndexes.isNotEmpty()) {
            // An empty list reports 0 items, so the modulo calls below never run with a zero
            // divisor.
            itemCount = Int.MAX_VALUE
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // With three codes, position 7 maps to index 7 % 3 = 1, so scrolling repeats the same
        // three banners.
        val index = bannerIndexes[position % bannerIndexes.size]
        return if (index != null && index == 1) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BannerMatchAlbaViewHolder) {
            holder.binding?.position = bannerIndexes[position % bannerIndexes.size]
            holder.binding?.dataItem = onBannerClickListener
        } else if (holder is BannerAlbamonzViewHolder) {
            holder.binding?.count = bannerIndexes[position % bannerIndexes.size]
            holder.binding?.viewModel = onBannerClickListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts are forced to fill the parent, replacing the params taken from the inflated
        // XML.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return if (viewType == 1) {
            val v = inflater.inflate(R.layout.item_banner_match_alba, parent, false)
            v.layoutParams = layoutParams
            BannerMatchAlbaViewHolder(v)
        } else {
            val v = inflater.inflate(R.layout.item_banner_albamonz, parent, false)
            v.layoutParams = layoutParams
            BannerAlbamonzViewHolder(v)
        }
    }

    class BannerMatchAlbaViewHolder(view: View) : BindingViewHolder<LayoutRowBinding>(view)

    class BannerAlbamonzViewHolder(view: View) : BindingViewHolder<ConstraintItemBinding>(view)

}

// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): one filter chip of
// the offer list's header; shows the filter's name and selection and reports a tap.
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tellania.app.R
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupieViewHolder

class FilterItem(
    val filter: TnkRwdFilter.FilterVo,
    val selected: Boolean,
    val onClick: () -> Unit
) : TnkViewHolder() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_chip

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val chip = viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_chip_text)
        chip.text = filter.filterName
        chip.isSelected = selected
        viewHolder.root.setOnClickListener { onClick() }
    }
}

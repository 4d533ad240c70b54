// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): one category chip
// of the offer list's header; shows the category's name and selection and reports a tap.
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tellania.app.R
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupieViewHolder

class CategoryItem(
    val category: TnkRwdFilter.CategoryVo,
    val selected: Boolean,
    val onClick: () -> Unit
) : TnkViewHolder() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_chip

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val chip = viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_chip_text)
        chip.text = category.catName
        chip.isSelected = selected
        viewHolder.root.setOnClickListener { onClick() }
    }

    companion object {
        /** The chip's tap as the SDK's UI hands it on; the stand-in's own click listener reports taps. */
        @JvmStatic
        fun a(item: CategoryItem, view: android.view.View) {
            item.onClick()
        }
    }
}

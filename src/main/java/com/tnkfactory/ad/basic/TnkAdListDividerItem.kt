/*
 * A divider row spanning 12 that carries no data; its layout supplies all of its look, so bind has
 * nothing to set.
 */
package com.tnkfactory.ad.basic

import com.tellania.app.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListDividerItem : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_list_divider
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}

/*
 * A CPS search result cell, spanning 6, that alternates sides. setPosition marks even positions
 * LEFT and odd ones RIGHT, and bind pads the item view by 12.5dp on that side.
 */
package com.tnkfactory.ad.basic

import com.tellania.app.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

open class TnkAdListCpsSearch : TnkAdListCpsBasic() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            // Unlike TnkAdListCpsNormal, padding goes on the item view at bind time. Any direction
            // without LEFT, including one with neither bit, gets the right-side padding.
            if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
                setPadding(DpUtil.dpToPx(12.5f), paddingTop, DpUtil.dpToPx(0f), paddingBottom)
            } else {
                setPadding(DpUtil.dpToPx(0f), paddingTop, DpUtil.dpToPx(12.5f), paddingBottom)
            }

        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    /**
     * Other direction bits are kept. For example, position 4 is even, so LEFT is set and RIGHT is
     * cleared.
     */
    override fun setPosition(position: Int) {
        super.setPosition(position)
        if (position % 2 == 0) {
            direction = direction or TnkDirection.LEFT
            direction = direction and TnkDirection.RIGHT.inv()
        } else {
            direction = direction and TnkDirection.LEFT.inv()
            direction = direction or TnkDirection.RIGHT
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_search
    }
}

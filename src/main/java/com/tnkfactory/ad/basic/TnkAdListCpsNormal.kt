/*
 * A CPS ad cell, spanning 6, that alternates columns: setPosition marks even positions LEFT and
 * odd ones RIGHT in the inherited direction bits, and attaching pads root by 12.5dp on that side.
 */
package com.tnkfactory.ad.basic

import com.tellania.app.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

open class TnkAdListCpsNormal : TnkAdListCpsBasic() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
        }
    }

    /**
     * Returns 6, half of the 12 used by the full-row items in this package.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    /**
     * Only the LEFT and RIGHT bits change, and all other direction bits are kept. For example,
     * position 3 is odd, so LEFT is cleared and RIGHT is set.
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
        return R.layout.com_tnk_offerwall_adlist_cps_normal
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        // Padding follows whatever direction holds at attach time. Top and bottom padding are
        // kept, and a direction with neither bit leaves padding unchanged.
        if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
            root.setPadding(DpUtil.dpToPx(12.5f), root.paddingTop, DpUtil.dpToPx(0f), root.paddingBottom)
        } else if (direction and TnkDirection.RIGHT == TnkDirection.RIGHT) {
            root.setPadding(DpUtil.dpToPx(0f), root.paddingTop, DpUtil.dpToPx(12.5f), root.paddingBottom)
        }
    }
}

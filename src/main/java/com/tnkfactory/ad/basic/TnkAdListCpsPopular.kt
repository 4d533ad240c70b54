/*
 * A CPS ad item spanning 12 that adds a rank number on top of the inherited binding. Its bind and
 * rank view id match TnkAdListCpsReward, and only the layout differs.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tellania.app.R
import com.xwray.groupie.GroupieViewHolder

class TnkAdListCpsPopular : TnkAdListCpsBasic() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            val textRank = findViewById<TextView>(R.id.com_tnk_off_list_cps_reward_number)
            // The rank is one-based, so position 0 shows "1". A layout without this view is
            // skipped.
            textRank?.text = "" + (itemPosition + 1)
        }
    }

    /**
     * Returns 12, the widest span used in this package.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_popular
    }
}

// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's default
// ad row, showing the ad's app name and the points it pays.
package com.tnkfactory.ad.style

import android.widget.TextView
import com.tellania.app.R
import com.xwray.groupie.GroupieViewHolder

class TnkAdItem : ITnkOffAdItem() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_ad_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val ad = adItem
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_item_title).text = ad.app_nm
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_item_point).text = "${ad.pnt_amt} ${ad.pnt_unit}"
    }
}

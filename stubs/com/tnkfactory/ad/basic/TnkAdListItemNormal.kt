// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the normal ad row,
// showing the ad's app name and points.
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tellania.app.R
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

class TnkAdListItemNormal : ITnkOffAdItem() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_adlist_cps_normal

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_item_title)?.text = adItem.app_nm
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_item_point)?.text = "${adItem.pnt_amt} ${adItem.pnt_unit}"
    }
}

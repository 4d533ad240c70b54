// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the base of one
// shopping (CPS) ad row of the offerwall. It keeps the bound view as root and shows the ad's app
// name and points.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tellania.app.R
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkOffNavi
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

abstract class TnkAdListCpsBasic : ITnkOffAdItem() {
    lateinit var root: View

    val tnkOffNavi: TnkOffNavi
        get() = (tnkContext as TnkContext).navi

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        root = viewHolder.itemView
        root.findViewById<TextView>(R.id.com_tnk_off_ad_item_title)?.text = adItem.app_nm
        root.findViewById<TextView>(R.id.com_tnk_off_ad_item_point)?.text = "${adItem.pnt_amt} ${adItem.pnt_unit}"
    }

    companion object {
        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(): Any? = null

        /** The row's tap and its dismiss tap inside the SDK's UI, which does not run here. */
        @JvmStatic
        fun a(item: TnkAdListCpsBasic, view: View) {
        }

        @JvmStatic
        fun b(item: TnkAdListCpsBasic, view: View) {
        }
    }
}

// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the base of a
// placement's view layout. It keeps the placement's info, listener and grid (spanCount columns,
// pageRowCount items a page), an adapter for its pages or rows, builds its views under a root
// (initView) and shows the placement's ad rows (update).
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.ViewGroup
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

abstract class PlacementViewLayout(activity: Activity) {
    var pubInfo: PlacementPubInfo? = null
    var placementEventListener: PlacementEventListener? = null
    var spanCount = 1
    var pageRowCount = 0
    val adapter = GroupAdapter<GroupieViewHolder>()

    abstract fun initView(viewRoot: ViewGroup): ViewGroup

    abstract fun update(adListViewItem: List<ITnkOffAdItem>)
}

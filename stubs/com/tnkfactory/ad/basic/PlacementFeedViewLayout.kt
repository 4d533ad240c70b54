// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the default layout
// of a placement, its ad rows in a grid of spanCount columns.
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.style.ITnkOffAdItem

class PlacementFeedViewLayout(val activity: Activity) : PlacementViewLayout(activity) {
    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, spanCount)
        list.adapter = adapter
        viewRoot.addView(list)
        return viewRoot
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        adapter.update(adListViewItem)
    }
}

// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): what a header of the
// offer list offers (its views, its category and filter chips, its join message), as TnkAdListHeader
// implements it by handing each call to an ITnkHeaderImpl.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.TnkViewHolder

interface ITnkHeader {
    fun getTvTitle(): TextView?
    fun getTvClose(): View?
    fun getIvMy(): View?
    fun getTvEarnPoint(): TextView?
    fun getTvEarnPointUnit(): TextView?
    fun getRvCategory(): RecyclerView?
    fun getRvFilter(): RecyclerView?
    fun initCategory(categorySet: CategorySet, selected: Boolean, onItemClick: (Int) -> Unit): TnkViewHolder
    fun initFilter(filter: Filter, selected: Boolean, onItemClick: (Int) -> Unit): TnkViewHolder
    fun initHeaderMenu(viewRoot: View, adListModel: TnkAdListModel)
    fun updateFilter(filterList: TnkRwdFilter)
    fun getViewRoot(): View?
    fun setJoinItem(multiJoinItem: ArrayList<MultiCampaignJoinListItem>?, pointUnit: String)
}

/*
 * An offerwall header item whose view getters and whose category, filter, menu and join-list calls
 * all forward to a private ITnkHeaderImpl. onCreateViewHolder must run before bind, since it
 * stores the adListModel that bind passes to initHeaderMenu. It also starts an observer that
 * refreshes the join list each time showJoinListItem emits. Filter changes reach the same helper
 * through onChangeFilter and updateFilter.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupieViewHolder

class TnkAdListHeader : ITnkRwdHeader(), ITnkHeader {

    var root: View? = null
    private val headerImpl = ITnkHeaderImpl()

    /**
     * lateinit: reading it before onCreateViewHolder sets it throws
     * UninitializedPropertyAccessException, so bind depends on that order.
     */
    lateinit var adListModel : TnkAdListModel

    override fun getTvTitle(): TextView? = headerImpl.tvTitle
    override fun getTvClose(): View? = headerImpl.tvClose
    override fun getIvMy(): View? = headerImpl.ivMy

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            initHeaderMenu(this, adListModel)
        }
    }

    override fun getTvEarnPoint(): TextView? = headerImpl.tvEarnPoint
    override fun getTvEarnPointUnit(): TextView? = headerImpl.tvEarnPointUnit
    override fun getRvCategory(): RecyclerView? = headerImpl.rvCategory
    override fun getRvFilter(): RecyclerView? = headerImpl.rvFilter
    override fun initCategory(
        categorySet: CategorySet,
        selected: Boolean,
        onItemClick: (Int) -> Unit
    ): TnkViewHolder = headerImpl.initCategory(categorySet, selected, onItemClick)

    override fun initFilter(
        filter: Filter,
        selected: Boolean,
        onItemClick: (Int) -> Unit
    ): TnkViewHolder = headerImpl.initFilter(filter, selected, onItemClick)

    override fun initHeaderMenu(viewRoot: View, adListModel: TnkAdListModel) = headerImpl.initHeaderMenu(viewRoot, adListModel)
    override fun updateFilter(filterList: TnkRwdFilter) = headerImpl.updateFilter(filterList)
    override fun getViewRoot() = headerImpl.viewRoot

    override fun onChangeFilter(filter: TnkRwdFilter) {
        updateFilter(filter)
    }

    override fun setJoinItem(
        multiJoinItem: ArrayList<MultiCampaignJoinListItem>?,
        pointUnit: String
    ) {
        headerImpl.setJoinItem(multiJoinItem, pointUnit)
    }

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // The header itself is the LifecycleOwner, so updates arrive only while its lifecycle is
        // active. The emitted value is ignored, and multiJoinItems is read instead; it must be
        // non-null or !! throws. Each call to this method adds another observer.
        adListModel.showJoinListItem.observe(this) {
            setJoinItem(adListModel.multiJoinItems.value!!, adListModel.pubInfo.pnt_unit)
        }
    }

    override fun onReceiveMessage() {
    }

    companion object {
        /** The join-list observer of onCreateViewHolder, as its callers name it. */
        @JvmStatic
        fun a(header: TnkAdListHeader, model: TnkAdListModel, value: Boolean?) {
            header.setJoinItem(model.multiJoinItems.value!!, model.pubInfo.pnt_unit)
        }
    }

}

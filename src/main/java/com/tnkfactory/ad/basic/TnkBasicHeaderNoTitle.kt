/*
 * Fills the offerwall header from a TnkAdListModel: the title, the earned points and their unit,
 * horizontal chip rows for categories and filters, and a summary of multi-join items.
 * onCreateViewHolder must run before bind. It stores the model that bind and setJoinItem read, and
 * it subscribes to showJoinListItem so that each change recomputes the join summary. bind records
 * the item view as root, which every view getter searches, then attaches the two adapters to their
 * RecyclerViews and ends by calling onChangeFilter so the chips appear at once. The adapters
 * outlive each bind, so onChangeFilter can refill them whenever the filter changes.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.Calendar

class TnkBasicHeaderNoTitle : ITnkRwdHeader() {

    /**
     * Set only by onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adListModel: TnkAdListModel

    /**
     * Both adapters live as long as the header and are re-attached on each bind, so chips filled
     * by onChangeFilter survive rebinding.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Null until the first bind; while null, every getter returns null and setJoinItem does
     * nothing.
     */
    var root: View? = null

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_notitle

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val _rootView = viewHolder.itemView
        // root has to be set first, because each getter below searches it, and with a null root
        // all the text and click wiring that follows would be skipped.
        this.root = _rootView.apply {
            this.setTag("header")
        }

        getTvTitle()?.let { tv ->
            tv.text = adListModel.headerTitle
        }

        // earnPoint is shown as its plain toString with no currency formatting, unlike the join
        // total in setJoinItem.
        getTvEarnPoint()?.let { tv ->
            tv.text = adListModel.earnPoint.toString()
        }

        getTvEarnPointUnit()?.let { tv ->
            tv.text = adListModel.pubInfo.pnt_unit
        }

        getRvCategory()?.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(_rootView.context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = mCategoryAdapter
        }

        getRvFilter()?.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(_rootView.context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = mFilterAdapter
        }


        getIvMy()?.setOnClickListener {
            adListModel.onClickMy(0)
        }
        getTvClose()?.setOnClickListener {
            adListModel.onClickClose()
        }

        setJoinItem()

        // Runs last so the chips are built into adapters that are already attached above.
        onChangeFilter(adListModel.rwdFilter)
    }

    companion object {
        /** Hides the join message (setJoinItem posts this 3 s after showing it), as the SDK's callers name it. */
        @JvmStatic
        fun a(view: ViewGroup) {
            view.visibility = View.GONE
        }

        /** A tap on the category chip with id catId, as the SDK's callers name it: selects that category. */
        @JvmStatic
        fun a(filter: TnkRwdFilter, catId: Int) {
            // If several categories share catId, the first one wins; with no match the filter is
            // left as it is.
            filter.categorySet.firstOrNull { it.catId == catId }?.let { filter.changeCategory(it) }
        }
    }

    fun getRvCategory(): RecyclerView? {
        return root?.findViewById(R.id.com_tnk_off_rv_category)
    }

    fun getTvClose(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_tv_close)
    }

    fun getIvMy(): View? {
        return root?.findViewById(R.id.com_tnk_off_header_iv_my)
    }

    fun getTvTitle(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_tv_title)
    }


    fun getTvEarnPoint(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_earn_point)
    }

    fun getTvEarnPointUnit(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_earn_point_unit)
    }

    //filter
    fun getRvFilter(): RecyclerView? {
        return root?.findViewById(R.id.com_tnk_off_header_rv_type)
    }

    /**
     * Rebuilds both chip rows from the current filterUiModel value, and changes nothing when that
     * value is null. Each category becomes a CategoryItem marked selected when its catId equals
     * selectedCategoryId, e.g. ids 3, 5 and 7 with selected id 5 mark only the middle chip, and
     * tapping a chip calls changeCategory.
     */
    override fun onChangeFilter(filter: TnkRwdFilter) {
        filter.filterUiModel.value?.let { filterItem ->
            filter.categorySet.map {
                CategoryItem(it, it.catId == filterItem.selectedCategoryId){
                    filter.changeCategory(it)
                }
            }.run {
                mCategoryAdapter.update(this)
            }
            // Forces every row to rebind after update, so the selected flags are redrawn.
            mCategoryAdapter.notifyDataSetChanged()

            // The filter row is made visible even when the selected category has no filterList; in
            // that case the map below yields null, run is skipped and the previous filter chips
            // stay.
            getRvFilter()?.visibility = View.VISIBLE
            filterItem.selectedCategory.filterList?.map {
                // Same rule as for categories, keyed on filterId and selectedFilterId; a tap calls
                // changeFilter.
                FilterItem(it, it.filterId == filterItem.selectedFilterId) {
                    filter.changeFilter(it)
                }
            }?.run {
                mFilterAdapter.update(this)
                mFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Left empty, so received messages change nothing in this header.
     */
    override fun onReceiveMessage() {
    }

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // The emitted value is ignored; any change recomputes the whole join summary from
        // multiJoinItems, and using this header as owner ties the subscription to its lifecycle.
        adListModel.showJoinListItem.observe(this) { show ->
            setJoinItem()
        }
    }

    /**
     * Shows the count, the optional message and the point total of the pending multi-join items.
     * Any exception inside is caught and printed, so neither bind nor the observer sees it.
     */
    fun setJoinItem() {
        try {
            this.root?.let { view ->
                val joinList = adListModel.multiJoinItems.value
                // A null list counts as zero items, which hides the counter and the message and
                // skips the total.
                val joinCnt = joinList?.size ?: 0
                view.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt)?.let { tv ->
                    if (joinCnt > 0) {
                        tv.visibility = View.VISIBLE
                        tv.text = joinCnt.toString()
                    } else {
                        tv.visibility = View.GONE
                    }
                }

                view.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message)?.let { v ->
                    var show = true
                    // The message stays hidden for the rest of the day when the value from
                    // Settings equals today's day of the year, e.g. a stored 45 hides it on day
                    // 45, and it shows again on day 46.
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) // 오늘 하루 보지 않기
                    if (joinCnt > 0) {
                        show = (Settings.isMultiJoinMessage(v.context) != day)
                        if (show == true) {
                            v.visibility = View.VISIBLE
                        } else {
                            v.visibility = View.GONE
                        }
                    } else {
                        v.visibility = View.GONE
                    }
                    // hide the join message after 3 seconds
                    v.postDelayed({
                        v.visibility = View.GONE
                    }, 3000)
                }
                if (joinCnt > 0) {
                    // Sums pnt_amt over all join items, e.g. 100 and 250 give 350, then shows the
                    // sum through formatCurrency; the unit text is taken from the first item only.
                    var point = 0L
                    adListModel.multiJoinItems.value!!.let { list ->
                        list.iterator().forEach {
                            point += it.pnt_amt
                        }
                        view.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point)?.let { tv ->
                            tv.text = Resources.getResources().formatCurrency(point)
                        }
                        view.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit).let { tv ->
                            tv.text = list[0].pnt_unit
                            // By default usePointUnit shows exactly one of the unit text or the
                            // icon; the point effect type below can override that choice.
                            tv.visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                        }
                        view.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon).let { tv ->
                            tv.visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                        }
                        // Type 1 shows both the icon and the unit, type 2 hides both, and any
                        // other value keeps the usePointUnit choice.
                        when(TnkAdConfig.getPointEffectType()) {
                            1 -> {

                                view.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon)?.let { tv ->
                                    tv.visibility = View.VISIBLE
                                }
                                view.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit)?.let { tv ->
                                    tv.visibility = View.VISIBLE
                                }
                            }
                            2 -> {
                                view.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon)?.let { tv ->
                                    tv.visibility = View.GONE
                                }
                                view.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit)?.let { tv ->
                                    tv.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

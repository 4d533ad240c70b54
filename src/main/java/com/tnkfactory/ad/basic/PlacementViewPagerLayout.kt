/*
 * Builds a paged ad feed. initView inflates the layout, fills the title and the "more" link, and
 * binds a ViewPager2 to the inherited adapter before adding a page-position control. update splits
 * the ad list into pages of pageRowCount ads, or spanCount ads when pageRowCount is 0. Each page
 * reads its own slice of adListViewItem into a grid only when it is bound, so update stores the
 * list before it refreshes the adapter.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tellania.app.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.h_2
import com.xwray.groupie.i_2
import com.xwray.groupie.j_2
import kotlin.math.min

class PlacementViewPagerLayout @Keep constructor(val activity: Activity) : PlacementViewLayout(activity) {

    lateinit var viewPager2: ViewPager2

    lateinit var tvIdx: TextView
    lateinit var tvSize: TextView
    lateinit var left: View
    lateinit var right: View

    /**
     * update replaces this list as a whole, and pages read it only in bind, so each page shows
     * whatever list is current when it is bound.
     */
    var adListViewItem: List<ITnkOffAdItem> = listOf()

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.com_tnk_ad_placement_feed_layout,
            viewRoot,
            true
        ) as ViewGroup

        rootView.findViewById<TextView>(R.id.tnk_placement_view_tv_title).run {
            text = pubInfo?.title
        }
        rootView.findViewById<TextView>(R.id.com_tnk_offerwall_more).apply {
            text = pubInfo?.more_lbl
            setOnClickListener { a(this@PlacementViewPagerLayout, it) }
        }

        // This must be assigned before pageController runs, because pageController reads
        // viewPager2.adapter to get the page total.
        viewPager2 = rootView.findViewById<ViewPager2>(R.id.com_tnk_off_vp_popular_list).apply {
            adapter = this@PlacementViewPagerLayout.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updatePageIdx(position)
                }
            })
        }

        val llPageControl: LinearLayout = rootView.findViewById(R.id.com_tnk_off_ll_page_control)
        pageController(llPageControl)

        return rootView
    }

    fun pageController(descView: ViewGroup) {
        val infalteView = LayoutInflater.from(activity).inflate(R.layout.com_tnk_offerwall_curation_control_cps_primary, descView, true)
        tvIdx = infalteView.findViewById(R.id.tnk_tv_page_position_idx)
        tvSize = infalteView.findViewById(R.id.tnk_tv_page_position_size)
        left = infalteView.findViewById(R.id.com_tnk_off_page_control_left)
        right = infalteView.findViewById(R.id.com_tnk_off_page_control_right)

        left.setOnClickListener { b(this, it) }
        right.setOnClickListener { c(this, it) }

        // These labels assume the first page at start, and updatePageIdx rewrites both of them on
        // every page change.
        tvIdx.text = "1"
        tvSize.text = " / " + viewPager2.adapter!!.itemCount
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        this.adListViewItem = adListViewItem

        // This is the number of ads per page, and a pageRowCount of 0 falls back to spanCount.
        val itemCount = (if(pageRowCount == 0) spanCount else pageRowCount)

        // number of pages, rounded up for a partly filled last page
        val pageCount = adListViewItem.size / itemCount + if(adListViewItem.size % itemCount == 0) 0 else 1
        // For example, 7 ads at 3 per page gives 7 / 3 = 2 plus 1 for the remainder, so three page
        // items numbered 0, 1 and 2.
        adapter.update((0 until pageCount).map {
            TnkPageHolderItem(it)
        })

    }

    fun updatePageIdx(position: Int) {
        // ViewPager2 positions start at zero, but the label shown starts at one.
        tvIdx.text = (position + 1).toString()
        tvSize.text = " / " + viewPager2.adapter!!.itemCount
    }


    /**
     * This is one page of the pager, and it keeps its own inner adapter so that each page's grid
     * is filled separately.
     */
    inner class TnkPageHolderItem(val pageNum: Int) : j_2<i_2>() {
        val adapter = h_2<i_2>()
        override fun bind(viewHolder: i_2, position: Int) {
            val rv = viewHolder.itemView.findViewById<RecyclerView>(R.id.com_tnk_ad_placement_view_page_item_list)
            rv.adapter = adapter
            rv.layoutManager = GridLayoutManager(this@PlacementViewPagerLayout.activity, spanCount)

            val lineCount = (if(pageRowCount == 0) spanCount else pageRowCount)
            // For page 2 of 7 ads at 3 per page, start is 6 and end is min(7, 9) = 7, so the page
            // holds one ad.
            val start = pageNum * lineCount
            val end = min(adListViewItem.size, (pageNum + 1) * lineCount)
            val part = adListViewItem.subList(start, end)
            // This marks the page's final ad with BOTTOM, which changes the item object shared
            // with adListViewItem rather than a copy.
            part.last().direction = TnkDirection.BOTTOM

            adapter.update(part)
        }

        override fun getLayout(): Int {
            return R.layout.com_tnk_ad_placement_view_page_item
        }

    }


    companion object {
        /** The "more" tap (initView), as the SDK's callers name it. */
        @JvmStatic
        fun a(layout: PlacementViewPagerLayout, view: View) {
            layout.placementEventListener?.didMoreLinkClicked()
        }

        /** The previous-page tap (pageController). */
        @JvmStatic
        fun b(layout: PlacementViewPagerLayout, view: View) {
            // This moves one page back with smooth scrolling, and c differs only in the sign of
            // the step.
            layout.viewPager2.setCurrentItem(layout.viewPager2.currentItem - 1, true)
        }

        /** The next-page tap (pageController). */
        @JvmStatic
        fun c(layout: PlacementViewPagerLayout, view: View) {
            layout.viewPager2.setCurrentItem(layout.viewPager2.currentItem + 1, true)
        }
    }
}

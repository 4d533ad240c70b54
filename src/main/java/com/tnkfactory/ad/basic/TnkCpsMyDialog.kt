/*
 * Shows a dialog that lists the given CPS ads in a 12-column grid under three tabs: order history,
 * likes and recently viewed. The dialog is its own LifecycleOwner. Its registry is moved to
 * STARTED at construction and in onStart, and to STOPPED in onStop. The observer on the
 * repository's dataChanged is attached in initView and onStart and removed in onStop, and while
 * attached a true emission redraws the whole list. initView builds one item per ad from the
 * configured view class and selects the order tab first.
 */
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * MY목록 다이얼로그
 */
class TnkCpsMyDialog(context: Context, url: String, val adList: List<AdListVo>) : CpsDetailWebDialog(context, url), LifecycleOwner {
    /**
     * Backs the lifecycle property; only init, onStart and onStop move its state.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * A false emission is ignored; only true triggers a full redraw.
     */
    private val dataObserver = Observer<Boolean> {
        if (it) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The context must be a FragmentActivity, or construction fails with ClassCastException; the
     * activity is then wrapped in a TnkContext for each item.
     */
    val activity: FragmentActivity = context as FragmentActivity

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        // Starting in STARTED makes LiveData treat the observer added in initView as active even
        // before onStart runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun getLayoutId(): Int {
        return R.layout.com_tnk_offerwall_cps_webview_my
    }

    override fun initView() {
        //CPS 주문내역, 좋아요, 최근본

        rvCpsMyLike.setAdapter(adapter)
        // The adapter and the manager share a span count of 12, and the adapter's lookup decides
        // each item's width, e.g. an item taking 6 spans fills half a row.
        val manager = GridLayoutManager(context, 12, GridLayoutManager.VERTICAL, false)
        adapter.setSpanCount(12)
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup())

        rvCpsMyLike.setLayoutManager(manager)

        val itemList = ArrayList<ITnkOffAdItem>()

        for (vo in adList) {
            // The view class is read from the layout config for each ad and must have a no-arg
            // constructor, since newInstance creates every item.
            val className = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_CPS_NORMAL).viewClass
            val item = className.java.newInstance() as ITnkOffAdItem

            item.onItemInit(TnkContext(this.activity), vo)

            itemList.add(item)
        }

        // Positions follow adList order, from 0 to size minus 1.
        for ((idx, item) in itemList.withIndex()) {
            item.setPosition(idx)
        }

        adapter.addAll(itemList)
        TnkCore.getOffRepository().dataChanged.observe(this, dataObserver)

        comTnkOffCpsOrder.setOnClickListener(View.OnClickListener { v: View -> this.onTabSelected(v) })
        comTnkOffCpsMyLike.setOnClickListener(View.OnClickListener { v: View -> this.onTabSelected(v) })
        comTnkOffCpsMyRecent.setOnClickListener(View.OnClickListener { v: View -> this.onTabSelected(v) })
        // Selects the order tab first, which hides the list layout until likes or recent is
        // chosen.
        comTnkOffCpsOrder.performClick()
    }

    /**
     * Together with onStop, this keeps the repository observer attached only between start and
     * stop.
     */
    public override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        TnkCore.getOffRepository().dataChanged.observe(this, dataObserver)
    }

    public override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        TnkCore.getOffRepository().dataChanged.removeObserver(dataObserver)
    }

    /**
     * Each of these getters calls findViewById on every access; nothing is cached.
     */
    val rvCpsMyLike: RecyclerView
        get() = findViewById<RecyclerView>(R.id.com_tnk_off_cps_my_rv_like)
    val llCpsMyLike: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_like_layout)

    val comTnkOffCpsOrder: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_order)
    val comTnkOffCpsMyLike: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_like)
    val comTnkOffCpsMyRecent: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_recent)

    val comTnkOffMyMenuFaqUnderline: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_order_under_line)
    val comTnkOffCpsMyLikeUnderline: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_like_underline)
    val comTnkOffCpsMyRecentUnderline: View
        get() = findViewById<View>(R.id.com_tnk_off_cps_my_recent_under_line)

    companion object {
        /** A log-line step of the TNK SDK, as the SDK's callers name it; nothing is logged here. */
        @JvmStatic
        fun a(dialog: TnkCpsMyDialog): Any = Unit

        /** The data-changed observer of initView: a change redraws the list. */
        @JvmStatic
        fun onAdapterDataChanged(dialog: TnkCpsMyDialog, changed: Boolean): Any {
            // Does the same as dataObserver: a false value leaves the list as it is.
            if (changed) {
                dialog.adapter.notifyDataSetChanged()
            }
            return Unit
        }
    }

    /**
     * Selects the tab equal to view and shows only that tab's underline; a view that matches none
     * of the three deselects them all.
     */
    fun onTabSelected(view: View) {
        comTnkOffCpsOrder.setSelected(view == comTnkOffCpsOrder)
        comTnkOffMyMenuFaqUnderline.setVisibility(if (view == comTnkOffCpsOrder) View.VISIBLE else View.GONE)

        comTnkOffCpsMyLike.setSelected(view == comTnkOffCpsMyLike)
        comTnkOffCpsMyLikeUnderline.setVisibility(if (view == comTnkOffCpsMyLike) View.VISIBLE else View.GONE)

        comTnkOffCpsMyRecent.setSelected(view == comTnkOffCpsMyRecent)
        comTnkOffCpsMyRecentUnderline.setVisibility(if (view == comTnkOffCpsMyRecent) View.VISIBLE else View.GONE)

        // The likes and recent tabs share one list layout, and only the order tab hides it.
        llCpsMyLike.visibility = if (comTnkOffCpsOrder.isSelected) View.GONE else View.VISIBLE
    }
}

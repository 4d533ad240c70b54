/*
 * Binds a PagedListViewModel2 to the map screen. It wires four click targets, passes boolean
 * view-model fields to setVisibleFlag for three views and the page list, hands the view model to
 * four included child bindings, and rebuilds the map's markers from the page items. Every input
 * change only ORs a bit into mDirtyFlags under a lock. e() later takes and clears the bits and
 * recomputes just the parts whose masks they hit. Bits 1 through 256 follow local ids 0–8 in n(),
 * 512 marks a new view model and 1024 marks the first full pass. Child bindings are reset, polled,
 * given the lifecycle owner and executed together with this one.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil
import android.graphics.PointF
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.tellania.app.R
import com.tellania.app.ui.map.view.MapPageListView
import com.tellania.app.ui.map.view.NaverMapView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import quaremex.AreaInfo
import app.tellania.albamonz.PagedListViewModel2
import app.binding.setVisibleFlag
import app.map.ui.AreaView
import app.map.ui.MarkerTapListener
import app.ui.listener.ClickListener
import java.text.NumberFormat
import java.util.Locale
import androidx.databinding.DataBindingComponent
import l5.ObservableFieldAdapter
import l5.ViewDataBindingAdapter

class MapFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : MapLayoutBinding(bindingComponent, root
, bindings[15] as AppBarLayout?
, bindings[18] as Guideline?
, bindings[0] as ConstraintLayout?
, bindings[11] as HeaderLayoutBinding?
, bindings[5] as AppCompatImageView?
, bindings[8] as AppCompatImageView?
, bindings[9] as AppCompatImageView?
, bindings[10] as ConstraintLayout?
, bindings[7] as AppCompatImageView?
, bindings[6] as MapPageListView?
, bindings[4] as NaverMapView?
, bindings[16] as View?
, bindings[13] as ImageTextItemBinding2?
, bindings[14] as WebFabBinding?
, bindings[12] as TextPairBinding2?
) , ClickListener.ClickHandler {

    /**
     * Every read-modify-write sits in synchronized(this), so a bit ORed in by a setter or n()
     * cannot be lost while e() swaps the value to 0. The starting -1 is replaced with 1024 by k()
     * in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val clickCallback4: ClickListener
    @JvmField
    val clickCallback2: ClickListener
    @JvmField
    val clickCallback3: ClickListener
    @JvmField
    val clickCallback1: ClickListener

    // The four image buttons, held by the base under its names: mboundView3 is the one shown by
    // showLocationBtn, mboundView4 the one without a click.
    private val mboundView1: AppCompatImageView get() = backButton
    private val mboundView2: AppCompatImageView get() = searchButton
    private val mboundView3: AppCompatImageView get() = locationButton
    private val mboundView4: AppCompatImageView get() = filterButton

    /**
     * mapBindings fills a 19-slot array. The INCLUDES slots receive child bindings, and VIEW_IDS
     * gives fixed slots to views that have ids but no expressions.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS))

    init {
        this.headerLayout.setTag(null)
        // Each included layout is registered as a contained binding so it is tied to this parent.
        setContainedBinding(this.includedToolbar)
        this.mboundView1.setTag(null)
        this.mboundView2.setTag(null)
        this.mboundView3.setTag(null)
        this.mboundView4.setTag(null)
        this.bottomLayout.setTag(null)
        this.pageList.setTag(null)
        (bindings[1] as CoordinatorLayout).setTag(null)
        (bindings[2] as CollapsingToolbarLayout).setTag(null)
        (bindings[3] as ConstraintLayout).setTag(null)
        this.mapView.setTag(null)
        setContainedBinding(this.bottomSheet)
        setContainedBinding(this.mapControls)
        setContainedBinding(this.infoPanel)
        u(root)
        // The numbers match the branches in onClick. Callback 1 goes on mboundView1, 3 on
        // mboundView2, 4 on mboundView3 and 2 on bottomLayout.
        this.clickCallback4 = ClickListener(this, 4)
        this.clickCallback2 = ClickListener(this, 2)
        this.clickCallback3 = ClickListener(this, 3)
        this.clickCallback1 = ClickListener(this, 1)
        k()
    }

    /**
     * Sets only 1024, which every mask in e() contains, so the first e() runs every branch. The
     * children are reset as well.
     */
    override fun k() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        this.includedToolbar.k()
        this.infoPanel.k()
        this.bottomSheet.k()
        this.mapControls.k()
        p()
    }

    /**
     * True if this binding or any of the four children still has pending work. Children are
     * checked only when this one is clean.
     */
    override fun i(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.includedToolbar.i()) {
            return true
        }
        if (this.infoPanel.i()) {
            return true
        }
        if (this.bottomSheet.i()) {
            return true
        }
        if (this.mapControls.i()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 61 (the view model) is accepted. It sets bit 512, which every sub-mask in
     * e() includes, so the next pass re-reads all five fields and passes the view model to the
     * children again.
     */
    override fun v(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            this.viewModel = variable as PagedListViewModel2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            d(61)
            p()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The local ids are the same numbers that e() passes to x with each observable field: 1, 3, 5,
     * 6 and 8. Ids 0, 2, 4 and 7 map to child bindings. Ids 9 and up return false.
     */
    override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeHeaderType(`object` as ImageTextItemBinding2?, fieldId)
            1 -> return onChangeViewModelSubTitle(`object` as ObservableFieldAdapter<*>?, fieldId)
            2 -> return onChangeInfoPanelItem(`object` as WebFabBinding?, fieldId)
            3 -> return onChangeViewModelProgressVisible(`object` as ObservableFieldAdapter<*>?, fieldId)
            4 -> return onChangeIncludedToolbarViewModel(`object` as HeaderLayoutBinding?, fieldId)
            5 -> return onChangeViewModelShowLocationBtn(`object` as ObservableFieldAdapter<*>?, fieldId)
            6 -> return onChangeViewModelPageItems(`object` as ObservableFieldAdapter<*>?, fieldId)
            7 -> return onChangeBottomSheetItem(`object` as TextPairBinding2?, fieldId)
            8 -> return onChangeViewModelHasNextPage(`object` as ObservableFieldAdapter<*>?, fieldId)
        }
        return false
    }

    /**
     * Like each onChange handler below, this one reacts only to fieldId 0 (the whole object
     * changed) and sets a single bit. For any other field it returns false, so no rebind is
     * requested. None of e()'s masks tests bits 1, 4, 16 or 128, so those bits lead only to the
     * children being executed at the end.
     */
    private fun onChangeHeaderType(p_data: ImageTextItemBinding2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModelSubTitle(p_data: ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeInfoPanelItem(p_data: WebFabBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewModelProgressVisible(p_data: ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    private fun onChangeIncludedToolbarViewModel(p_data: HeaderLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    private fun onChangeViewModelShowLocationBtn(p_data: ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        return true
    }

    private fun onChangeViewModelPageItems(p_data: ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        return true
    }

    private fun onChangeBottomSheetItem(p_data: TextPairBinding2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        return true
    }

    private fun onChangeViewModelHasNextPage(p_data: ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        return true
    }

    /**
     * Example: if only hasNextPage fires, the flags are 256. Only the 0x700 branches run, so the
     * page list visibility is recomputed and nothing else changes. A new view model (512) runs
     * every branch except the click wiring, which needs 1024.
     */
    override fun e() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var flag3TwoBool = false
        var flag3FourBool = false
        var viewModelFlagThreeValue = false
        var bottomSheetItem: ArrayList<*>? = null
        var viewModelHasNextPageBool = false

        // 0x76a is the union of the five field masks below. Each of those masks also holds 512 and
        // 1024, so a new view model or the first pass reads every field.
        if ((dirtyFlags and 0x76aL) != 0L) {
            if ((dirtyFlags and 0x602L) != 0L) {
                val subTitle = viewModel?.flagTwo
                x(1, subTitle)
                // safeUnbox turns null into false, so a missing view model or value gives true
                // here and false for the other three booleans. This is the only value that is
                // negated before use.
                flag3TwoBool = !androidx.databinding.ViewDataBinding.safeUnbox(subTitle?.a0 as Boolean?)
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val progressVisible = viewModel?.flagFour
                x(3, progressVisible)
                flag3FourBool = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible?.a0 as Boolean?)
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val showLocationBtn = viewModel?.flagThree
                x(5, showLocationBtn)
                viewModelFlagThreeValue = androidx.databinding.ViewDataBinding.safeUnbox(showLocationBtn?.a0 as Boolean?)
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                val pageItems = viewModel?.pageItems
                x(6, pageItems)
                // The page items are expected to be an ArrayList. If the field or view model is
                // null, the list stays null.
                bottomSheetItem = pageItems?.a0 as ArrayList<*>?
            }
            if ((dirtyFlags and 0x700L) != 0L) {
                val hasNextPage = viewModel?.hasNextPage
                x(8, hasNextPage)
                viewModelHasNextPageBool = androidx.databinding.ViewDataBinding.safeUnbox(hasNextPage?.a0 as Boolean?)
            }
        }

        // The children receive the view model only on the first pass or when a new view model is
        // set, not when one of its fields changes.
        if ((dirtyFlags and 0x600L) != 0L) {
            (this.includedToolbar).setHeaderState(viewModel)
            (this.bottomSheet).setItem(viewModel)
            (this.mapControls).setUiState(viewModel)
            (this.infoPanel).setViewModel(viewModel)
        }

        // Click listeners are attached only once, during the first pass from k().
        if ((dirtyFlags and 0x400L) != 0L) {
            this.mboundView1.setOnClickListener(clickCallback1)
            this.mboundView2.setOnClickListener(clickCallback3)
            this.mboundView3.setOnClickListener(clickCallback4)
            this.bottomLayout.setOnClickListener(clickCallback2)
        }

        if ((dirtyFlags and 0x620L) != 0L) {
            setVisibleFlag(mboundView3, viewModelFlagThreeValue)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            setVisibleFlag(mboundView4, flag3FourBool)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            // bottomLayout gets the negation of flagTwo. The other three views get their field's
            // value directly.
            setVisibleFlag(bottomLayout, flag3TwoBool)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            setVisibleFlag(pageList, viewModelHasNextPageBool)
        }
        if ((dirtyFlags and 0x640L) != 0L) {

            // Replace the map's markers with one bubble marker per area
            if(bottomSheetItem != null) {
                val context  = mapView.context
                mapView.clearMarkers()

                for(item in bottomSheetItem) {
                    item as AreaInfo
                    // Coordinates that do not parse fall back to 0.0, which places that marker at
                    // latitude 0, longitude 0.
                    val lat = item.lat.toDoubleOrNull() ?:0.0
                    val lon = item.lon.toDoubleOrNull() ?:0.0

                    val view = AreaView(context, null, 0)
                    // Korean grouping formats 1234567 as "1,234,567". Both strings are written
                    // back into the item before the bubble layouts bind it.
                    val getNumberInstance = NumberFormat.getNumberInstance(Locale.KOREA)
                    item.resumeTotalCountStr = getNumberInstance.format(item.resumeTotalCount)
                    val getNumberInstance2 = NumberFormat.getNumberInstance(Locale.KOREA)
                    item.resumeOpenCountStr = getNumberInstance2.format(item.resumeOpenCount)

                    // bubbleSize 20 inflates view_map_bb_s, 30 inflates view_map_bb_b, and any
                    // other size inflates view_map_bb_ss. Each layout is attached into the
                    // AreaView.
                    when(item.bubbleSize) {
                        20 ->{
                                (DataBindingUtil.inflate(LayoutInflater.from(view.context), R.layout.view_map_bb_s, view, true) as ThreeTextBinding).run {
                                    setItem(item)
                                    g()
                                }
                            }
                        30 ->{
                                (DataBindingUtil.inflate(LayoutInflater.from(view.context), R.layout.view_map_bb_b, view, true) as TextViewsBinding).run {
                                    bindModel(item)
                                    g()
                                }
                            }
                        else -> {
                            val txt = item.areaName.trim()
                            (DataBindingUtil.inflate(LayoutInflater.from(view.context), R.layout.view_map_bb_ss, view, true) as HeaderBinding3).run {
                                // Keep only the last word of a multi-word area name
                                if(txt.contains(" ")) {
                                    val temp = txt.split(" ")
                                    if(temp.isNotEmpty()) {
                                        item.areaName = temp.last()
                                    }
                                }
                                setViewModel(item)
                                g()
                            }
                        }
                    }
                    val marker = Marker()
                    marker.run {
                        position = LatLng(lat, lon)
                        // The icon is a bitmap taken from the view after its bindings are set.
                        // Anchor 0.5/0.5 centers that icon on the coordinate. The tag keeps the
                        // AreaInfo on the marker.
                        icon = OverlayImage.fromView(view)
                        anchor = PointF(0.5f, 0.5f)
                        tag = item
                        l(MarkerTapListener(mapView, 2))
                        mapView.mMarkerList.add(marker)
                        k(mapView.mNaverMap)
                    }
                }
            }
        }

        // The children are executed after they may have received the view model above, so they
        // draw with the current one.
        executeBindingsOn(this.includedToolbar)
        executeBindingsOn(this.infoPanel)
        executeBindingsOn(this.bottomSheet)
        executeBindingsOn(this.mapControls)
    }

    /**
     * All four sources forward the tapped view to onViewClicked, so the view model has to tell the
     * buttons apart by the view. A null view model makes a tap do nothing.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                viewModel?.onViewClicked(callbackArg)
            }
            2 -> {
                val viewModel = this.viewModel
                viewModel?.onViewClicked(callbackArg)
            }
            3 -> {
                val viewModel = this.viewModel
                viewModel?.onViewClicked(callbackArg)
            }
            4 -> {
                val viewModel = this.viewModel
                viewModel?.onViewClicked(callbackArg)
            }
        }
    }

    /**
     * The lifecycle owner is forwarded to each child after the parent receives it.
     */
    override fun t(lifecycleOwner: LifecycleOwner?) {
        super.t(lifecycleOwner)
        this.includedToolbar.t(lifecycleOwner)
        this.infoPanel.t(lifecycleOwner)
        this.bottomSheet.t(lifecycleOwner)
        this.mapControls.t(lifecycleOwner)
    }

    companion object {

        @JvmField
        val INCLUDES: ViewDataBindingAdapter.e_2 = ViewDataBindingAdapter.e_2(19)
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            INCLUDES.a(1, arrayOf("view_map_bottom_sheet"), intArrayOf(14), intArrayOf(R.layout.view_map_bottom_sheet))
            INCLUDES.a(2, arrayOf("fragment_sub_main_appbar"), intArrayOf(11), intArrayOf(R.layout.fragment_sub_main_appbar))
            INCLUDES.a(3
            , arrayOf("view_people_map_top_info", "view_move_bubble")
            , intArrayOf(12, 13), intArrayOf(R.layout.view_people_map_top_info, R.layout.view_move_bubble))
            // Views that have ids but no expressions get fixed slots 15–18 in the 19-slot array
            // that mapBindings fills.
            VIEW_IDS.put(R.id.appBarLayout, 15)
            VIEW_IDS.put(R.id.topShadowLine, 16)
            VIEW_IDS.put(R.id.bottom_icon_layout, 17)
            VIEW_IDS.put(R.id.bottomGuideline, 18)
        }
    }
}

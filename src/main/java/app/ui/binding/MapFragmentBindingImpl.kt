/*
 * Binds a map screen's layout to one view model: it wires its views and fourteen included
 * sub-layout bindings, watches the model's observable and LiveData fields, and pushes their values
 * into the views. Each observed field owns one bit in a shared dirty-flag word. A change sets its
 * bit, and a later pass in executeBindings reads only the model fields whose bits are set, updates
 * the matching views and then runs each included binding in turn. Setting the model or
 * invalidating everything raises bits that every mask includes, so the whole screen refreshes. Two
 * views send their clicks back to the model through numbered click callbacks.
 */
package app.ui.binding

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.setVisibleFlag
import app.binding.setVisibleIfNotEmpty
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import com.google.android.material.appbar.AppBarLayout
import app.ui.listener.ClickListener
import app.tellania.albamonz.MapViewModel

/**
 * Takes the flat array built from the layout and hands typed slots to the base class, so each slot
 * index must match the index the companion object registers for that view or include. For example,
 * slot 25 is the map view and slot 10 is the header include, placed there by the includes table
 * under parent slot 2. A wrong index would fail at the cast when the binding is built.
 */
class MapFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractMapBinding(
    bindingComponent,
    root,
    bindings[25] as NaverMapView?,
    bindings[24] as AppBarLayout?,
    bindings[30] as Guideline?,
    bindings[3] as ConstraintLayout?,
    bindings[0] as ConstraintLayout?,
    bindings[6] as CardView?,
    bindings[26] as FrameLayout?,
    bindings[27] as FrameLayout?,
    bindings[10] as HeaderLayoutBinding?,
    bindings[9] as ConstraintLayout?,
    bindings[8] as AppCompatTextView?,
    bindings[5] as TextView?,
    bindings[23] as WebFabBinding?,
    bindings[22] as RecruitListBinding3?,
    bindings[20] as RecyclerFrameBinding?,
    bindings[4] as ConstraintLayout?,
    bindings[15] as CardBinding?,
    bindings[17] as TextPairBinding3?,
    bindings[21] as PagerListBinding?,
    bindings[11] as RecyclerBinding2?,
    bindings[12] as BaseImageListBinding?,
    bindings[14] as CardItemBinding3?,
    bindings[18] as AbstractCardBinding?,
    bindings[13] as CardItemBinding5?,
    bindings[19] as ItemImageBinding?,
    bindings[16] as PermissionFrameBindingBase?
), ClickListener.Listener {

    /**
     * Builds the slot array by walking the root view into 31 slots, which is one more than the
     * highest index used (30), with the include and id tables from the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds)
    )

    /**
     * Forwards the owner to every included binding after the base class takes it, so LiveData
     * inside the sub-layouts is observed with the same lifecycle as the parent.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        bottomBar.setLifecycleOwner(lifecycleOwner)
        infoPanel.setLifecycleOwner(lifecycleOwner)
        badgePanel.setLifecycleOwner(lifecycleOwner)
        statusPanel.setLifecycleOwner(lifecycleOwner)
        tagPanel.setLifecycleOwner(lifecycleOwner)
        pricePanel.setLifecycleOwner(lifecycleOwner)
        actionPanel.setLifecycleOwner(lifecycleOwner)
        sortPanel.setLifecycleOwner(lifecycleOwner)
        cardPanel.setLifecycleOwner(lifecycleOwner)
        progressPanel.setLifecycleOwner(lifecycleOwner)
        filterView.setLifecycleOwner(lifecycleOwner)
        reviewPanel.setLifecycleOwner(lifecycleOwner)
        tabView.setLifecycleOwner(lifecycleOwner)
        listView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Holds one bit per observed source, plus bit 0x2000000 for a newly set model and bit
     * 0x4000000 for a full invalidation. The lock on this object guards it. It starts with every
     * bit set, but the init block's invalidateAll replaces that with the single full-invalidation
     * bit.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Shows the formatted total-count text. It is read from slot 7 here because the base class
     * does not receive that slot.
     */
    val totalCountText: AppCompatTextView

    /**
     * Callback with source id 1, set on the card view. onClick uses the id to pick its branch.
     */
    val mMapClickCallback: ClickListener

    /**
     * Callback with source id 2, set on sectionOne.
     */
    val mGuideClickCallback: ClickListener

    /**
     * Runs after the property initializers, so the dirty word is already -1 when invalidateAll
     * overwrites it at the end. Clears the tags on the mapped views and registers each include as
     * a contained child binding before the root tag is set.
     */
    init {
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.card.setTag(null)
        setContainedBinding(bottomBar)
        this.sectionOne.setTag(null)
        (bindings[1] as CoordinatorLayout).setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        // This view is assigned here, not in the base constructor, so it is only usable after this
        // line.
        totalCountText = bindings[7] as AppCompatTextView
        totalCountText.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setContainedBinding(listView)
        setContainedBinding(tabView)
        setContainedBinding(filterView)
        footerLayout.setTag(null)
        setContainedBinding(pricePanel)
        setContainedBinding(sortPanel)
        setContainedBinding(reviewPanel)
        setContainedBinding(infoPanel)
        setContainedBinding(badgePanel)
        setContainedBinding(tagPanel)
        setContainedBinding(cardPanel)
        setContainedBinding(statusPanel)
        setContainedBinding(progressPanel)
        setContainedBinding(actionPanel)
        setRootTag(root)
        // listeners
        mMapClickCallback = ClickListener(this, 1)
        mGuideClickCallback = ClickListener(this, 2)
        // Leaves only the full-invalidation bit set, which is the one bit that attaches the click
        // callbacks in executeBindings, and schedules the first binding pass.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any include reports pending
     * bindings. The lock covers only this binding's own flag read, and the includes are asked one
     * by one until the first true answer.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true
        }
        if (infoPanel.hasPendingBindings()) {
            return true
        }
        if (badgePanel.hasPendingBindings()) {
            return true
        }
        if (statusPanel.hasPendingBindings()) {
            return true
        }
        if (tagPanel.hasPendingBindings()) {
            return true
        }
        if (pricePanel.hasPendingBindings()) {
            return true
        }
        if (actionPanel.hasPendingBindings()) {
            return true
        }
        if (sortPanel.hasPendingBindings()) {
            return true
        }
        if (cardPanel.hasPendingBindings()) {
            return true
        }
        if (progressPanel.hasPendingBindings()) {
            return true
        }
        if (filterView.hasPendingBindings()) {
            return true
        }
        if (reviewPanel.hasPendingBindings()) {
            return true
        }
        if (tabView.hasPendingBindings()) {
            return true
        }
        return if (listView.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * The value is assigned, not OR-ed, because bit 0x4000000 lies inside every refresh mask in
     * executeBindings, so any bits it drops would be redone anyway. Each include is then
     * invalidated before a rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000000L
        }
        bottomBar.invalidateAll()
        infoPanel.invalidateAll()
        badgePanel.invalidateAll()
        statusPanel.invalidateAll()
        tagPanel.invalidateAll()
        pricePanel.invalidateAll()
        actionPanel.invalidateAll()
        sortPanel.invalidateAll()
        cardPanel.invalidateAll()
        progressPanel.invalidateAll()
        filterView.invalidateAll()
        reviewPanel.invalidateAll()
        tabView.invalidateAll()
        listView.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change from the registration with the given local id to its handler. Every handler
     * sets bit 1 shl localFieldId: id 13 (latitude) sets 0x2000 and id 24 sets 0x1000000. An
     * unknown id returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmZoomLevelValue(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeVmClusterList(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeVmLongitude(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeListView(`object` as CardItemBinding5?, fieldId)
            4 -> return onChangeTabView(`object` as RecruitListBinding3?, fieldId)
            5 -> return onChangeVmFloatingButtonWidth(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeHeaderLayout(`object` as HeaderLayoutBinding?, fieldId)
            7 -> return onChangeVmSearchCondition(`object` as ItemImageBinding?, fieldId)
            8 -> return onChangeBadgePanel(`object` as RecyclerBinding2?, fieldId)
            9 -> return onChangeContentLayout(`object` as PagerListBinding?, fieldId)
            10 -> return onChangeVmSearchKeywordText(`object` as LiveData<*>?, fieldId)
            11 -> return onChangeVmIsNetworkError(`object` as ObservableField<*>?, fieldId)
            12 -> return onChangePin(`object` as PermissionFrameBindingBase?, fieldId)
            13 -> return onChangeVmLatitude(`object` as ObservableField<*>?, fieldId)
            14 -> return onChangeVmIsEmptyResult(`object` as ObservableField<*>?, fieldId)
            15 -> return onChangeCardPanel(`object` as CardItemBinding3?, fieldId)
            16 -> return onChangeInfoPanel(`object` as AbstractCardBinding?, fieldId)
            17 -> return onChangeVmDateText(`object` as LiveData<*>?, fieldId)
            18 -> return onChangeFilterView(`object` as WebFabBinding?, fieldId)
            19 -> return onChangeVmSearchKeyword(`object` as ObservableField<*>?, fieldId)
            20 -> return onChangeActionPanel(`object` as TextPairBinding3?, fieldId)
            21 -> return onChangeContentWebView(`object` as RecyclerFrameBinding?, fieldId)
            22 -> return onChangeSortPanel(`object` as CardBinding?, fieldId)
            23 -> return onChangeBottomBar(`object` as BaseImageListBinding?, fieldId)
            24 -> return onChangeVmIsMarkerVisible(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    // field id 0 stands for a change of the whole object
    private fun onChangeVmZoomLevelValue(`object`: Any?, fieldId: Int): Boolean {
        // Only a whole-object change counts. Any other field id is ignored and returns false, so
        // no rebind follows.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeVmClusterList(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeVmLongitude(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * The bits set by include-change handlers (0x8, 0x10, 0x40, 0x80, 0x100, 0x200, 0x1000,
     * 0x8000, 0x10000, 0x40000, 0x100000, 0x200000, 0x400000, 0x800000) fall outside every mask
     * tested in executeBindings. They only mark the binding pending and are cleared on the next
     * pass.
     */
    private fun onChangeListView(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeTabView(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeVmFloatingButtonWidth(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeHeaderLayout(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeVmSearchCondition(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeBadgePanel(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeContentLayout(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeVmSearchKeywordText(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeVmIsNetworkError(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    private fun onChangePin(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
    }

    private fun onChangeVmLatitude(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
    }

    private fun onChangeVmIsEmptyResult(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        return true
    }

    private fun onChangeCardPanel(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        return true
    }

    private fun onChangeInfoPanel(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        return true
    }

    private fun onChangeVmDateText(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        return true
    }

    private fun onChangeFilterView(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        return true
    }

    private fun onChangeVmSearchKeyword(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        return true
    }

    private fun onChangeActionPanel(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        return true
    }

    private fun onChangeContentWebView(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        return true
    }

    private fun onChangeSortPanel(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        return true
    }

    private fun onChangeBottomBar(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800000L
        }
        return true
    }

    private fun onChangeVmIsMarkerVisible(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000000L
        }
        return true
    }

    /**
     * Accepts only variable id 61. Any other id returns false and changes nothing. The model is
     * stored before its bit is raised, so the scheduled pass reads the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the view model variable
        if (61 == variableId) {
            mItem = variable as MapViewModel?
            synchronized(this) {
                // Bit 0x2000000 is part of every model-field mask, so the next pass re-reads every
                // field from the new model and moves each registration onto it. The click
                // callbacks are not re-attached, because they depend only on bit 0x4000000.
                mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // Copies and clears the dirty word under the lock. A change that arrives during the pass
        // then sets a fresh bit and schedules another pass.
        var dirtyFlags = 0L
        synchronized(this) {
            // field variable
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: MapViewModel? = this.mItem
        var isMarkerVisibleValue: Boolean? = null
        var isMarkerVisibleField: ObservableField<Boolean>? = null
        var zoom: Int
        var width: Int
        var searchKeywordText: String?
        var vmIsNetworkError: Boolean
        var latitude: String?
        var isEmptyResult: Boolean
        var dateText: String?
        var searchKeyword: String?
        var markerNotVisible: Boolean
        var longitude: String?
        var clusterListSize: Int
        // 0x70a6c27 combines every model-field bit with the set-model and invalidate-all bits. If
        // none of these is set, only the includes are rebound, and every local keeps the default
        // from the else branch.
        if (dirtyFlags and 0x70a6c27L != 0L) {
            // Each field follows the same pattern: its own bit OR 0x6000000. The field's
            // registration is renewed (re-pointed to the current model) and its current value is
            // read. safeUnbox turns a null into 0 or false, so a missing model gives zoom 0.
            if (dirtyFlags and 0x6000001L != 0L) {
                val zoomLevelValue = item?.zoomLevelValue
                updateLiveDataRegistration(0, zoomLevelValue)
                zoom = safeUnbox(zoomLevelValue?.value)
            } else {
                zoom = 0
            }
            // The branch bit OR-ed in below is recorded only while this mask is non-zero.
            val clusterListFlags = dirtyFlags and 0x6000002L
            if (clusterListFlags != 0L) {
                val clusterList = item?.clusterList
                updateRegistration(1, clusterList)
                val clusterListValue = clusterList?.get()
                // A null list or model counts as size 0. For example, a list of 1 gives GONE and a
                // list of 2 gives VISIBLE.
                val hasManyClusters = (clusterListValue?.size ?: 0) > 1
                if (clusterListFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasManyClusters) 0x10000000L else 0x8000000L
                }
                clusterListSize = if (hasManyClusters) View.VISIBLE else View.GONE
            } else {
                // This 0 is never applied, because visibility is only set when the same cluster
                // mask is dirty.
                clusterListSize = 0
            }
            if (dirtyFlags and 0x6000004L != 0L) {
                val longitudeField = item?.longitude
                updateRegistration(2, longitudeField)
                longitude = longitudeField?.get()
            } else {
                longitude = null
            }
            if (dirtyFlags and 0x6000020L != 0L) {
                val floatingButtonWidth = item?.floatingButtonWidth
                updateLiveDataRegistration(5, floatingButtonWidth)
                width = safeUnbox(floatingButtonWidth?.value)
            } else {
                width = 0
            }
            if (dirtyFlags and 0x6000400L != 0L) {
                val searchKeywordTextData = item?.searchKeywordText
                updateLiveDataRegistration(10, searchKeywordTextData)
                searchKeywordText = searchKeywordTextData?.value
            } else {
                searchKeywordText = null
            }
            // This mask also includes the marker bit 0x1000000, so a change to either the
            // network-error field or the marker field recomputes the filter view's visibility
            // below.
            val networkErrorFlags = dirtyFlags and 0x7000800L
            if (networkErrorFlags != 0L) {
                val isNetworkError = item?.isNetworkError
                updateRegistration(11, isNetworkError)
                vmIsNetworkError = safeUnbox(isNetworkError?.get())
                if (networkErrorFlags != 0L) {
                    // Bit 0x40000000 marks "network error is true", and it triggers the marker
                    // re-read after this block.
                    dirtyFlags = dirtyFlags or if (vmIsNetworkError) 0x40000000L else 0x20000000L
                }
            } else {
                vmIsNetworkError = false
            }
            if (dirtyFlags and 0x6002000L != 0L) {
                val latitudeField = item?.latitude
                updateRegistration(13, latitudeField)
                latitude = latitudeField?.get()
            } else {
                latitude = null
            }
            if (dirtyFlags and 0x6004000L != 0L) {
                val isEmptyResultField = item?.isEmptyResult
                updateRegistration(14, isEmptyResultField)
                isEmptyResult = safeUnbox(isEmptyResultField?.get())
            } else {
                isEmptyResult = false
            }
            if (dirtyFlags and 0x6020000L != 0L) {
                val dateTextData = item?.dateText
                updateLiveDataRegistration(17, dateTextData)
                dateText = dateTextData?.value
            } else {
                dateText = null
            }
            if (dirtyFlags and 0x6080000L != 0L) {
                val searchKeywordField = item?.searchKeyword
                updateRegistration(19, searchKeywordField)
                searchKeyword = searchKeywordField?.get()
            } else {
                searchKeyword = null
            }
            // The local field reference is kept outside the block, so the later network-error step
            // can reuse the value without reading the field again.
            if (dirtyFlags and 0x7000000L != 0L) {
                isMarkerVisibleField = item?.isMarkerVisible
                updateRegistration(24, isMarkerVisibleField)
                if (isMarkerVisibleField != null) {
                    isMarkerVisibleValue = isMarkerVisibleField.get()
                }
                // A null field or value unboxes to false, so a missing marker field counts as "not
                // visible" and markerNotVisible becomes true.
                markerNotVisible = !safeUnbox(isMarkerVisibleValue)
            } else {
                isMarkerVisibleValue = null
                markerNotVisible = false
            }
        } else {
            // Defaults used when no model-related bit is set. Each matching view update below is
            // gated by a mask that is then also clear.
            isMarkerVisibleValue = null
            searchKeyword = null
            longitude = null
            searchKeywordText = null
            latitude = null
            dateText = null
            zoom = 0
            clusterListSize = 0
            width = 0
            vmIsNetworkError = false
            isEmptyResult = false
            markerNotVisible = false
        }

        // Runs when the network error is true, even if the marker bit was clean. Example: only the
        // error field changes to true, so the dirty word is 0x800. markerNotVisible stays false
        // from its else branch, this block reads the marker field as false, markerNotVisible
        // becomes true and the filter view is shown.
        if (dirtyFlags and 0x40000000L != 0L) {
            if (item != null) {
                isMarkerVisibleField = item.isMarkerVisible
            }
            updateRegistration(24, isMarkerVisibleField)
            markerNotVisible = !safeUnbox(
                if (isMarkerVisibleField != null) isMarkerVisibleField.get() else isMarkerVisibleValue
            )
        }
        val networkErrorDirty = dirtyFlags and 0x7000800L
        // The filter view is visible only when a network error is set and the marker is not
        // visible. Every other combination gives false.
        val refBoolean3 = if (networkErrorDirty != 0L && vmIsNetworkError) markerNotVisible else false
        // Only a full invalidation attaches the click callbacks, so they are set once after
        // construction and again after each invalidateAll.
        if (dirtyFlags and 0x4000000L != 0L) {
            card.setOnClickListener(mMapClickCallback)
            sectionOne.setOnClickListener(mGuideClickCallback)
        }
        // Writes the LiveData width straight into the card's layout params, in pixels. A missing
        // model gives width 0. Nothing happens if the card has no layout params yet.
        if (dirtyFlags and 0x6000020L != 0L) {
            run {
                val layoutParams = card.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.width = width
                    card.requestLayout()
                }
            }
        }
        // Hands the same model to every include, each through its own setter, whenever the model
        // is replaced or everything is invalidated.
        if (dirtyFlags and 0x6000000L != 0L) {
            bottomBar.setHeaderState(item)
            listView.setUiState(item)
            tabView.setViewModel(item)
            filterView.setViewModel(item)
            pricePanel.setCardState(item)
            reviewPanel.setPageState(item)
            infoPanel.setListModel(item)
            badgePanel.setViewModel(item)
            tagPanel.setItem(item)
            cardPanel.setItem(item)
            statusPanel.setViewModel(item)
            progressPanel.setViewModel(item)
            actionPanel.setViewModel(item)
        }
        // An empty or null date text clears the count view instead of formatting it.
        if (dirtyFlags and 0x6020000L != 0L) {
            if (dateText != null && dateText!!.isNotEmpty()) {
                try {
                    // Places the date text into the count string resource and colors each
                    // occurrence. If the formatted text were "Total 12 of 120" with date text
                    // "12", spans would cover 6–8 and 12–14.
                    val length: String =
                        totalCountText.context!!
                            .getString(R.string.total_alba_count, dateText)
                    try {
                        var matchedIndex = length.indexOf(dateText, 0, false)
                        val sp = SpannableString(length)
                        while (matchedIndex >= 0) {
                            val color = ForegroundColorSpan(
                                Color.parseColor("#ff6633")
                            )
                            sp.setSpan(
                                color, matchedIndex, matchedIndex + dateText!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The next search starts one past the last match, so overlapping
                            // occurrences are colored as well.
                            matchedIndex = length.indexOf(dateText, matchedIndex + 1, false)
                        }
                        totalCountText.text = sp
                    } catch (e: Exception) {
                        // Any failure while building the spans leaves the view empty rather than
                        // showing uncolored text.
                        totalCountText.text = ""
                    }
                } catch (e: Exception) {
                    // Covers failures from the context lookup or the string formatting, again
                    // leaving the view empty.
                    totalCountText.text = ""
                }
            } else {
                totalCountText.text = ""
            }
        }
        if (dirtyFlags and 0x6080000L != 0L) {
            TextViewBindingAdapter.setText(titleText, searchKeyword)
        }
        // The empty-result flag drives titleText's visibility, separately from its text, which
        // depends on the keyword bit.
        if (dirtyFlags and 0x6004000L != 0L) {
            setVisibleFlag(titleText, isEmptyResult)
        }
        // The subtitle's text and its empty-driven visibility share one mask, so they always
        // change together.
        if (dirtyFlags and 0x6000400L != 0L) {
            TextViewBindingAdapter.setText(subtitleText, searchKeywordText)
            setVisibleIfNotEmpty(subtitleText, searchKeywordText)
        }
        // The tab include's root and the footer both follow the negated marker flag.
        if (dirtyFlags and 0x7000000L != 0L) {
            setVisibleFlag(tabView.root, markerNotVisible)
            setVisibleFlag(footerLayout, markerNotVisible)
        }
        if (networkErrorDirty != 0L) {
            setVisibleFlag(filterView.root, refBoolean3)
        }
        // Uses the zoom LiveData value as the footer's bottom padding in pixels and keeps the
        // other three sides unchanged.
        if (dirtyFlags and 0x6000001L != 0L) {
            footerLayout.setPadding(
                footerLayout.paddingLeft,
                footerLayout.paddingTop, footerLayout.paddingRight,
                zoom
            )
        }
        // Latitude and longitude have separate bits, so a change to one leaves the other line of
        // the sort panel untouched.
        if (dirtyFlags and 0x6002000L != 0L) {
            sortPanel.setTitle(latitude)
        }
        if (dirtyFlags and 0x6000004L != 0L) {
            sortPanel.setSubtitle(longitude)
        }
        // The value here is always VISIBLE or GONE, computed from the cluster list size.
        if (dirtyFlags and 0x6000002L != 0L) {
            badgePanel.root.setVisibility(clusterListSize)
        }
        // Runs each include's pending bindings after the parent's values and model hand-off, so
        // the includes bind against the model just passed to them.
        executeBindingsOn(bottomBar)
        executeBindingsOn(infoPanel)
        executeBindingsOn(badgePanel)
        executeBindingsOn(statusPanel)
        executeBindingsOn(tagPanel)
        executeBindingsOn(pricePanel)
        executeBindingsOn(actionPanel)
        executeBindingsOn(sortPanel)
        executeBindingsOn(cardPanel)
        executeBindingsOn(progressPanel)
        executeBindingsOn(filterView)
        executeBindingsOn(reviewPanel)
        executeBindingsOn(tabView)
        executeBindingsOn(listView)
    }

    /**
     * Source id 1 is the card callback and source id 2 is the sectionOne callback. Both pass the
     * clicked view to the stored model's onViewClicked, and a null model makes the click do
     * nothing. Any other source id is ignored.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val item: WebViewToolbarViewModel? = this.mItem
                // item != null
                if (item != null) item?.let { vmArgs: WebViewToolbarViewModel ->
                    vmArgs.onViewClicked(
                        callbackArg_0
                    )
                }
            }
            2 -> {
                // localize variables for thread safety
                val item: WebViewToolbarViewModel? = this.mItem
                // item != null
                if (item != null) {
                    item?.let { viewModel ->
                        viewModel?.onViewClicked(callbackArg_0)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sized to 31 slots to match the count passed to mapBindings in the secondary constructor.
         */
        private val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts = l5.ViewDataBindingAdapter.IncludedLayouts(31)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Each entry names a parent slot, the included layout names, the slots their bindings
            // take and their layout resources. Here the bottom-sheet include under slot 1 lands in
            // slot 23, which the class constructor casts as the filter view binding.
            sIncludes.setIncludes(
                1,
                arrayOf("view_map_bottom_sheet"),
                intArrayOf(23),
                intArrayOf(R.layout.view_map_bottom_sheet)
            )
            sIncludes.setIncludes(
                2,
                arrayOf("fragment_sub_main_appbar", "view_map_search_condition", "item_map_tag_except"),
                intArrayOf(10, 11, 12),
                intArrayOf(
                    R.layout.fragment_sub_main_appbar,
                    R.layout.view_map_search_condition,
                    R.layout.item_map_tag_except)
            )
            sIncludes.setIncludes(
                3,
                arrayOf(
                    "view_nearby_hotspot", "view_my_custom_position", "view_event", "view_map_side_buttons",
                    "view_toast_hotspot", "view_map_recruit", "view_alba_map_tag"),
                intArrayOf(13, 14, 15, 16, 17, 21, 22),
                intArrayOf(
                    R.layout.view_nearby_hotspot, R.layout.view_my_custom_position, R.layout.view_event,
                    R.layout.view_map_side_buttons, R.layout.view_toast_hotspot, R.layout.view_map_recruit,
                    R.layout.view_alba_map_tag)
            )
            sIncludes.setIncludes(
                4,
                arrayOf("view_nearby_area", "view_search_period_tip", "view_alba_page_list"),
                intArrayOf(18, 19, 20),
                intArrayOf(R.layout.view_nearby_area, R.layout.view_search_period_tip, R.layout.view_alba_page_list)
            )
            // Maps view ids to slots 24–30 so those views are found by id while the root is
            // walked. Slots 24 to 27 and 30 are passed to the base constructor.
            sViewsWithIds.put(R.id.appBarLayout, 24)
            sViewsWithIds.put(R.id.quareMex, 25)
            sViewsWithIds.put(R.id.flMapListRoot, 26)
            sViewsWithIds.put(R.id.flMapListRoot2, 27)
            sViewsWithIds.put(R.id.bottomMenusGuide, 28)
            sViewsWithIds.put(R.id.bottomMenusGuide2, 29)
            sViewsWithIds.put(R.id.bottomQuareMexGuideline, 30)
        }
    }
}

/*
 * Keeps a three-list category selection form in step with a CategoryViewModel through a bit set of
 * pending changes. Each of the view model's eleven LiveData fields owns one bit (0x1 to 0x400),
 * the view model variable owns 0x800 and a full invalidation owns 0x1000. LiveData observers and
 * setVariable OR their bits in and request a rebind. executeBindings takes and clears the bits
 * under a lock, re-reads and re-registers only the LiveData whose own bit, 0x800 or 0x1000 is set,
 * then pushes those values onto the views. Clicks on seven views come back through onClick, which
 * passes the tapped view to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import adapters.CheckedBindingAdapter
import app.binding.scrollToPositionAligned
import app.binding.setItems
import app.binding.setupLayoutManager
import app.code.viewmodel.CategoryViewModel
import app.keyword.ui.SearchConditionAdapter
import app.keyword.ui.ViewBindingUtils
import app.ui.listener.ClickListener
import com.tellania.app.R

/**
 * Binds a CategoryViewModel to a category-select form. The 20-slot bindings array maps onto the
 * FormBaseBinding view slots, and index 19 (iv_layer) is mapped but not passed on. recyclerA shows
 * tab items, recyclerB list items and recyclerC grid items.
 * The view model's names: tab items itemsLive, list items listItemsLive, grid items
 * selectedSubItemsLive, the tab/list/grid positions totalCountLive/selectedCountLive/subCountLive
 * (what setCounts, selectCode and selectSubCode set), checked isAreaGroupInfoVisible, condition type
 * listTypeLive, footer isCoachEnabled, detail isSubCategoryMode, padding isGroup.
 */
class ItemSelectBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FormBaseBinding(
    bindingComponent, root,
    bindings[7] as FrameLayout, bindings[14] as FrameLayout, bindings[8] as AppCompatCheckBox,
    bindings[9] as ImageView, bindings[0] as ConstraintLayout, bindings[12] as ImageView,
    bindings[6] as ConstraintLayout, bindings[15] as View, bindings[16] as View,
    bindings[11] as View, bindings[17] as View, bindings[18] as View,
    bindings[4] as RecyclerView, bindings[5] as RecyclerView, bindings[10] as RecyclerView,
    bindings[1] as AppCompatTextView, bindings[2] as TextView, bindings[3] as TextView,
    bindings[13] as FrameLayout
), ClickListener.ClickHandler {
    /**
     * Pending-change bits. The initial all-ones value is replaced with 0x1000 by the init block's
     * invalidateAll before any binding runs. Every read and write happens under
     * synchronized(this), because field-change callbacks and setVariable can set bits while
     * executeBindings is taking them.
     */
    private var mDirtyFlags = -1L
    /**
     * Click callbacks for the seven clickable views. Each is built in the init block with this
     * binding and the option number that onClick switches on.
     */
    private val mCallback4: ClickListener
    private val mCallback5: ClickListener
    private val mCallback6: ClickListener
    private val mCallback2: ClickListener
    private val mCallback1: ClickListener
    private val mCallback7: ClickListener
    private val mCallback3: ClickListener

    /**
     * mapBindings fills a 20-entry array from the inflated root, using sViewsWithIds to place the
     * id-only views in slots 15 to 19.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
    )

    /**
     * Sets only the 0x1000 bit, which every mask in executeBindings includes, so the next pass
     * re-reads all LiveData, re-resolves the adapters and reattaches the click listeners. It
     * assigns rather than ORs, which drops any finer bits, but those are covered by the full pass
     * anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * True while any change bit is set, that is, until executeBindings has taken the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * The ids match the first argument of each updateLiveDataRegistration call in executeBindings:
     * 0 is itemsLive, 1 selectedSubItemsLive, 2 selectedCountLive, and so on up to 10 for isGroup.
     * Unknown ids return false, meaning no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, mFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTabItemsLive((`object` as LiveData<*>), mFieldId)
            1 -> return onChangeViewModelGridItemsLive((`object` as LiveData<*>), mFieldId)
            2 -> return onChangeViewModelListPositionLive((`object` as LiveData<*>), mFieldId)
            3 -> return onChangeViewModelCheckedLive((`object` as LiveData<*>), mFieldId)
            4 -> return onChangeViewModelTabPositionLive((`object` as LiveData<*>), mFieldId)
            5 -> return onChangeViewModelConditionTypeLive((`object` as LiveData<*>), mFieldId)
            6 -> return onChangeViewModelFooterVisibleLive((`object` as LiveData<*>), mFieldId)
            7 -> return onChangeViewModelDetailVisibleLive((`object` as LiveData<*>), mFieldId)
            8 -> return onChangeViewModelListItemsLive((`object` as LiveData<*>), mFieldId)
            9 -> return onChangeViewModelGridPositionLive((`object` as LiveData<*>), mFieldId)
            10 -> return onChangeViewModelPaddingLive((`object` as LiveData<*>), mFieldId)
        }
        return false
    }

    /**
     * Marks bit 0x1 when the LiveData reports fieldId 0, and returns true so a rebind follows; any
     * other fieldId is ignored. The ten handlers below follow the same pattern, each setting bit 1
     * shl localFieldId, for example 0x400 for id 10.
     */
    private fun onChangeViewModelTabItemsLive(
        ViewModelTabItemsLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        return true
    }

    private fun onChangeViewModelGridItemsLive(
        ViewModelGridItemsLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }
        return true
    }

    private fun onChangeViewModelListPositionLive(
        ViewModelListPositionLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4.toLong()
        }
        return true
    }

    private fun onChangeViewModelCheckedLive(
        ViewModelCheckedLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8.toLong()
        }
        return true
    }

    private fun onChangeViewModelTabPositionLive(
        ViewModelTabPositionLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10.toLong()
        }
        return true
    }

    private fun onChangeViewModelConditionTypeLive(
        ViewModelConditionTypeLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20.toLong()
        }
        return true
    }

    private fun onChangeViewModelFooterVisibleLive(
        ViewModelFooterVisibleLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40.toLong()
        }
        return true
    }

    private fun onChangeViewModelDetailVisibleLive(
        ViewModelDetailVisibleLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80.toLong()
        }
        return true
    }

    private fun onChangeViewModelListItemsLive(
        ViewModelListItemsLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100.toLong()
        }
        return true
    }

    private fun onChangeViewModelGridPositionLive(
        ViewModelGridPositionLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200.toLong()
        }
        return true
    }

    private fun onChangeViewModelPaddingLive(
        ViewModelPaddingLive: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400.toLong()
        }
        return true
    }

    /**
     * Accepts only variable id 61, the view model. Setting it marks 0x800, which every per-field
     * mask includes, so all LiveData are re-read and re-registered against the new view model and
     * the three adapters are re-resolved. Any other id returns false, telling the caller the
     * variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            viewModel = variable as CategoryViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800.toLong()
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Works in two phases. First, each LiveData whose mask matches is re-registered and its value
     * read, falling back to null, false or 0 when the view model or value is missing. Then the
     * same masks decide which views are updated. Example: if only selectedCountLive changed,
     * dirtyFlags is 0x4, so only the 0x1804 block reads it and only recyclerB's scroll runs; every
     * other value stays at its default and is never applied.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dirtyViewModel = viewModel
        val dirtyViewModelTabAdapter: SearchConditionAdapter?
        val dirtyViewModelGridAdapter: SearchConditionAdapter?
        val dirtyViewModelListAdapter: SearchConditionAdapter?
        val dirtyViewModelTabItemsLiveGetValue: ArrayList<SelectableItem>?
        val dirtyViewModelGridItemsLiveGetValue: ArrayList<SelectableItem>?
        var dirtyViewModelListPositionLiveGetValue = 0
        var dirtyViewModelCheckedLiveGetValue: Boolean
        var dirtyViewModelTabPositionLiveGetValue = 0
        var dirtyViewModelConditionTypeLiveGetValue = 0
        var dirtyViewModelFooterVisibleLiveGetValue: Boolean
        val dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE: Int
        var dirtyViewModelDetailVisibleLiveGetValue: Boolean
        val dirtyViewModelListItemsLiveGetValue: ArrayList<SelectableItem>?
        var dirtyViewModelGridPositionLiveGetValue = 0
        val dirtyViewModelPaddingLiveGetValue: Boolean
        val dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE: Int
        val dirtyViewModelPaddingLiveGetValueViewVISIBLEViewGONE: Int
        // 0x1fff covers all thirteen bits; when none is set, only defaults are assigned and no
        // view step below runs.
        if (dirtyFlags and 0x1fff != 0.toLong()) {
            // Each mask is the field's own bit plus 0x800 and 0x1000; for example, 0x1801 matches
            // a replaced view model, a full invalidation or changed tab items.
            if (dirtyFlags and 0x1801 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.itemsLive else null
                // Registering under id 0 moves the observer onto the current view model's
                // LiveData, or drops it when null, so later changes reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, liveData)
                dirtyViewModelTabItemsLiveGetValue = liveData?.value
            } else dirtyViewModelTabItemsLiveGetValue = null
            if (dirtyFlags and 0x1802 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.selectedSubItemsLive else null
                updateLiveDataRegistration(1, liveData)
                dirtyViewModelGridItemsLiveGetValue = liveData?.value
            } else dirtyViewModelGridItemsLiveGetValue = null
            if (dirtyFlags and 0x1804 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.selectedCountLive else null
                updateLiveDataRegistration(2, liveData)
                // safeUnbox turns a null value into 0, or false for Booleans. The position
                // variables have no else branch; they keep their initial 0 when not re-read and
                // are then not applied.
                dirtyViewModelListPositionLiveGetValue = safeUnbox(liveData?.value)
            }
            if (dirtyFlags and 0x1808 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.isAreaGroupInfoVisible else null
                updateLiveDataRegistration(3, liveData)
                dirtyViewModelCheckedLiveGetValue = safeUnbox(liveData?.value)
            } else dirtyViewModelCheckedLiveGetValue = false
            if (dirtyFlags and 0x1810 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.totalCountLive else null
                updateLiveDataRegistration(4, liveData)
                dirtyViewModelTabPositionLiveGetValue = safeUnbox(liveData?.value)
            }
            if (dirtyFlags and 0x1820 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.listTypeLive else null
                updateLiveDataRegistration(5, liveData)
                dirtyViewModelConditionTypeLiveGetValue = safeUnbox(liveData?.value)
            }
            if (dirtyFlags and 0x1840 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.isCoachEnabled else null
                updateLiveDataRegistration(6, liveData)
                dirtyViewModelFooterVisibleLiveGetValue = safeUnbox(liveData?.value)
                // The 0 written in the else branch is never used, because the view step for this
                // value checks the same mask.
                dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE =
                    if (dirtyViewModelFooterVisibleLiveGetValue) View.VISIBLE else View.GONE
            } else {
                dirtyViewModelFooterVisibleLiveGetValue = false
                dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE = 0
            }
            if (dirtyFlags and 0x1880 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.isSubCategoryMode else null
                updateLiveDataRegistration(7, liveData)
                dirtyViewModelDetailVisibleLiveGetValue = safeUnbox(liveData?.value)
                dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE =
                    if (dirtyViewModelDetailVisibleLiveGetValue) View.VISIBLE else View.GONE
            } else {
                dirtyViewModelDetailVisibleLiveGetValue = false
                dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE = 0
            }
            if (dirtyFlags and 0x1900 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.listItemsLive else null
                updateLiveDataRegistration(8, liveData)
                dirtyViewModelListItemsLiveGetValue = liveData?.value
            } else dirtyViewModelListItemsLiveGetValue = null
            if (dirtyFlags and 0x1a00 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.subCountLive else null
                updateLiveDataRegistration(9, liveData)
                dirtyViewModelGridPositionLiveGetValue = safeUnbox(liveData?.value)
            }
            // 0x1c00 is bit 0x400 plus the view model and invalidation bits.
            if (dirtyFlags and 0x1c00 != 0.toLong()) {
                val liveData =
                    if (dirtyViewModel != null) dirtyViewModel.isGroup else null
                updateLiveDataRegistration(10, liveData)
                dirtyViewModelPaddingLiveGetValue = safeUnbox(liveData?.value)
                dirtyViewModelPaddingLiveGetValueViewVISIBLEViewGONE =
                    if (dirtyViewModelPaddingLiveGetValue) View.VISIBLE else View.GONE
            } else {
                dirtyViewModelPaddingLiveGetValue = false
                dirtyViewModelPaddingLiveGetValueViewVISIBLEViewGONE = 0
            }
        } else {
            dirtyViewModelDetailVisibleLiveGetValue = false
            dirtyViewModelFooterVisibleLiveGetValue = false
            dirtyViewModelPaddingLiveGetValue = false
            dirtyViewModelTabItemsLiveGetValue = null
            dirtyViewModelGridItemsLiveGetValue = null
            dirtyViewModelCheckedLiveGetValue = false
            dirtyViewModelListItemsLiveGetValue = null
            dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE = 0
            dirtyViewModelGridPositionLiveGetValue = 0
            dirtyViewModelTabPositionLiveGetValue = 0
            dirtyViewModelConditionTypeLiveGetValue = 0
            dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE = 0
            dirtyViewModelPaddingLiveGetValueViewVISIBLEViewGONE = 0
        }
        // The three adapters are plain view model properties rather than LiveData, so they are
        // re-read only when the view model is replaced or everything is invalidated.
        if (dirtyFlags and 0x1800 != 0.toLong()) {
            dirtyViewModelTabAdapter = if (dirtyViewModel != null) dirtyViewModel.tabAdapter else null
            dirtyViewModelGridAdapter = if (dirtyViewModel != null) dirtyViewModel.gridAdapter else null
            dirtyViewModelListAdapter = if (dirtyViewModel != null) dirtyViewModel.listAdapter else null
        } else {
            dirtyViewModelTabAdapter = null
            dirtyViewModelGridAdapter = null
            dirtyViewModelListAdapter = null
        }
        // Listeners are attached only on a full invalidation, which the init block triggers once;
        // no other bit reattaches them.
        if (dirtyFlags and 0x1000 != 0.toLong()) {
            frameA.setOnClickListener(mCallback4)
            frameB.setOnClickListener(mCallback7)
            imageA.setOnClickListener(mCallback5)
            titleText.setOnClickListener(mCallback1)
            labelText.setOnClickListener(mCallback2)
            valueText.setOnClickListener(mCallback3)
            frameC.setOnClickListener(mCallback6)
        }
        if (dirtyFlags and 0x1808 != 0.toLong()) {
            CheckedBindingAdapter.setChecked(checkBox, dirtyViewModelCheckedLiveGetValue)
        }
        // The condition type drives both the placement of list02 and the three header texts.
        if (dirtyFlags and 0x1820 != 0.toLong()) {
            val set = ConstraintSet()
            // For these condition types list02 sits below txt02, between list01 and list03
            if (dirtyViewModelConditionTypeLiveGetValue == 1
               || dirtyViewModelConditionTypeLiveGetValue == 6
               || dirtyViewModelConditionTypeLiveGetValue == 8
               || dirtyViewModelConditionTypeLiveGetValue == 13) {
                // Cloning layoutA's current constraints means only list02's are replaced. clear
                // removes its old constraints before the four connections pin it vertically
                // between txt02 and the parent bottom, with a bias of 0.8 toward the bottom, and
                // horizontally between list01 and list03. For other types no ConstraintSet is
                // applied, so constraints set earlier stay as they are.
                set.clone(layoutA)
                val list02Id = layoutA.findViewById<RecyclerView>(R.id.list02).id
                val list03Id = layoutA.findViewById<RecyclerView>(R.id.list03).id
                val list01Id = layoutA.findViewById<RecyclerView>(R.id.list01).id
                val txt02Id = layoutA.findViewById<TextView>(R.id.txt02).id
                set.clear(list02Id)
                set.connect(list02Id, ConstraintSet.TOP, txt02Id, ConstraintSet.BOTTOM)
                set.connect(list02Id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.connect(list02Id, ConstraintSet.START, list01Id, ConstraintSet.END)
                set.connect(list02Id, ConstraintSet.END, list03Id, ConstraintSet.START)
                set.getConstraint(list02Id).layout.verticalBias = 0.8f
                set.applyTo(layoutA)
            }
            // setConditionText receives the type and a slot index of 0, 1 or 2, one for each
            // header text view.
            with(ViewBindingUtils) {
                titleText.setConditionText(dirtyViewModelConditionTypeLiveGetValue, 0)
                labelText.setConditionText(dirtyViewModelConditionTypeLiveGetValue, 1)
                valueText.setConditionText(dirtyViewModelConditionTypeLiveGetValue, 2)
            }
        }
        if (dirtyFlags and 0x1840 != 0.toLong()) {
            // The footer flag shows or hides imageB and frameC together.
            this.imageB.visibility = dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE
            this.frameC.visibility = dirtyViewModelFooterVisibleLiveGetValueViewVISIBLEViewGONE
        }
        // isGroup shows or hides layoutB. When true, it also zeroes recyclerC's top padding while
        // keeping the other three sides; when false, the padding is left unchanged.
        if (dirtyFlags and 0x1c00 != 0.toLong()) {
            this.layoutB.visibility = dirtyViewModelPaddingLiveGetValueViewVISIBLEViewGONE
            if (dirtyViewModelPaddingLiveGetValue) {
                recyclerC.setPadding(
                    this.recyclerC.paddingLeft,
                    0,
                    this.recyclerC.paddingRight,
                    this.recyclerC.paddingBottom
                )
            }
        }
        // Detail mode shows or hides the divider, recyclerC and valueText together.
        if (dirtyFlags and 0x1880 != 0.toLong()) {
            this.dividerC.visibility = dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE
            this.recyclerC.visibility = dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE
            this.valueText.visibility = dirtyViewModelDetailVisibleLiveGetValueViewVISIBLEViewGONE
        }
        // Within each list, items are set before its scroll position is applied. On a full pass,
        // recyclerA gets its items and scroll before setupLayoutManager runs for it.
        if (dirtyFlags and 0x1801 != 0.toLong()) {
            setItems(this.recyclerA, dirtyViewModelTabItemsLiveGetValue)
        }
        if (dirtyFlags and 0x1810 != 0.toLong()) {
            scrollToPositionAligned(this.recyclerA, dirtyViewModelTabPositionLiveGetValue)
        }
        // Each list gets its layout manager from setupLayoutManager with the matching view model
        // adapter, or null when there is no view model; both trailing arguments are 0.
        if (dirtyFlags and 0x1800 != 0.toLong()) {
            setupLayoutManager(recyclerA, dirtyViewModelTabAdapter, 0, 0)
            setupLayoutManager(recyclerB, dirtyViewModelListAdapter, 0, 0)
            setupLayoutManager(recyclerC, dirtyViewModelGridAdapter, 0, 0)
        }
        if (dirtyFlags and 0x1900 != 0.toLong()) {
            setItems(this.recyclerB, dirtyViewModelListItemsLiveGetValue)
        }
        if (dirtyFlags and 0x1804 != 0.toLong()) {
            scrollToPositionAligned(this.recyclerB, dirtyViewModelListPositionLiveGetValue)
        }
        if (dirtyFlags and 0x1802 != 0.toLong()) {
            setItems(this.recyclerC, dirtyViewModelGridItemsLiveGetValue)
        }
        if (dirtyFlags and 0x1a00 != 0.toLong()) {
            scrollToPositionAligned(this.recyclerC, dirtyViewModelGridPositionLiveGetValue)
        }
    }

    /**
     * Maps view ids to slots 15 to 19 of the 20-entry array that mapBindings fills.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.line, 15)
            sViewsWithIds.put(R.id.line01, 16)
            sViewsWithIds.put(R.id.line03, 17)
            sViewsWithIds.put(R.id.line04, 18)
            sViewsWithIds.put(R.id.iv_layer, 19)
        }
    }

    /**
     * Runs after the property initializers, so invalidateAll here overwrites the -1 flags with
     * 0x1000. Tags on the bound views are cleared and the root is tagged with this binding. The
     * callbacks are created before invalidateAll requests the first pass, and that pass attaches
     * them.
     */
    init {
        frameA.setTag(null)
        frameB.setTag(null)
        checkBox.setTag(null)
        imageA.setTag(null)
        layoutA.setTag(null)
        imageB.setTag(null)
        layoutB.setTag(null)
        dividerC.setTag(null)
        recyclerA.setTag(null)
        recyclerB.setTag(null)
        recyclerC.setTag(null)
        titleText.setTag(null)
        labelText.setTag(null)
        valueText.setTag(null)
        frameC.setTag(null)
        setRootTag(root)
        mCallback4 = ClickListener(this, 4)
        mCallback5 = ClickListener(this, 5)
        mCallback6 = ClickListener(this, 6)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        mCallback7 = ClickListener(this, 7)
        mCallback3 = ClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Options 1 to 7 all pass the tapped view to the view model's onViewClicked, which can tell
     * the source from the view. With no view model set, the click is dropped. Options map to views
     * as attached in executeBindings: 1 titleText, 2 labelText, 3 valueText, 4 frameA, 5 imageA, 6
     * frameC, 7 frameB. Any other option does nothing.
     */
    override fun onClick(option: Int, receiver: View) {
        when (option) {
            1 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            2 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            3 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            4 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            5 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            6 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }

            7 -> with(viewModel) {
                if (this != null) {
                    onViewClicked(receiver)
                }
            }
        }
    }
}

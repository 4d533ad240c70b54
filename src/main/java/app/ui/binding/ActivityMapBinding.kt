/*
 * Binds a map screen layout to a PagedListViewModel. It pulls views and two nested bindings out of
 * the inflated tree, watches fifteen LiveData fields of the view model, and pushes their values
 * into visibility, text, list items, adapters and a delayed scroll. The shared state is
 * mDirtyFlags, a bit set guarded by synchronized(this): onFieldChange, setVariable and
 * invalidateAll set bits, and executeBindings takes and clears them in one step, then updates only
 * the views whose bits were set. Six click callbacks route back through onClick to the view model.
 * LiveData changes reach onFieldChange only after setVariable supplies the view model and
 * setLifecycleOwner supplies an owner.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InterestCorpAdapter
import app.adapter.InterestPageAdapter
import app.codeselect.ScrollByRunnable
import app.audience.SelectableItem
import adapters.TextBindingAdapter
import app.binding.setItems
import app.binding.setupLayoutManager
import app.binding.setVisibleFlag
import app.binding.setVisibleIfNotEmpty
import app.binding.setVisibleOrInvisible
import quaremex.ConditionInfo
import quaremex.InterestCorpItem
import app.ui.listener.ClickListener
import app.tellania.albamonz.PagedListViewModel
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import com.tellania.app.ui.map.view.ExNestedScrollView
import com.google.android.material.card.MaterialCardView

/**
 * The superclass receives the views by slot in the bindings array that mapBindings fills, so each
 * index here must match the slot the layout assigns; a wrong index fails the cast at construction
 * or binds the wrong view.
 */
class ActivityMapBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : MapPanelBinding(
    component, root,
    bindings[5] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[10] as ConstraintLayout?,
    bindings[16] as MaterialCardView?,
    bindings[14] as MaterialCardView?,
    bindings[0] as ConstraintLayout?,
    bindings[22] as CardListBinding?,
    bindings[1] as ExNestedScrollView?,
    bindings[13] as LinearLayoutCompat?,
    bindings[25] as NaverMapView?,
    bindings[20] as ContentLoadingProgressBar?,
    bindings[12] as RecyclerView?,
    bindings[15] as RecyclerView?,
    bindings[4] as AppCompatTextView?,
    bindings[6] as TextView?,
    bindings[7] as TextView?,
    bindings[8] as TextView?,
    bindings[19] as AppCompatTextView?,
    bindings[18] as AppCompatTextView?,
    bindings[24] as View?,
    bindings[3] as RecyclerView?,
    bindings[27] as View?,
    bindings[21] as GridBinding2?), ClickListener.Listener {

    /**
     * Walks the root and fills a 28-slot array, using sIncludes for the two included layouts and
     * sViewsWithIds for views found by id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 28, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set, but the init block ends in invalidateAll, which overwrites it
     * with 0x40000.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Views in slots 11 and 17 are bound here rather than in the superclass; slot 11 shows the
     * item count and slot 17 follows the loading state.
     */
    @JvmField
    val mboundView11: AppCompatTextView

    @JvmField
    val mboundView17: LinearLayoutCompat

    /**
     * Each callback carries the id that onClick receives: 1 titleText, 2 topImage, 3 bottomImage,
     * 4 infoLayout, 5 rightCard, 6 leftCard, as wired in executeBindings.
     */
    @JvmField
    val mCallback6: ClickListener

    @JvmField
    val mCallback2: ClickListener

    @JvmField
    val mCallback3: ClickListener

    @JvmField
    val mCallback4: ClickListener

    @JvmField
    val mCallback5: ClickListener

    @JvmField
    val mCallback1: ClickListener

    /**
     * Clears the tag each bound view carried in the layout, now that mapBindings has placed it in
     * its slot, and marks the nested bindings as contained so their changes are reported through
     * onFieldChange with ids 0 and 16.
     */
    init {
        topImage.setTag(null)
        bottomImage.setTag(null)
        infoLayout.setTag(null)
        leftCard.setTag(null)
        rightCard.setTag(null)
        mapLayout.setTag(null)
        setContainedBinding(headerBinding)
        scrollView.setTag(null)
        toolbarLayout.setTag(null)
        mboundView11 = bindings[11] as AppCompatTextView
        mboundView11.setTag(null)
        mboundView17 = bindings[17] as LinearLayoutCompat
        mboundView17.setTag(null)
        (bindings[2] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        listView.setTag(null)
        gridView.setTag(null)
        titleText.setTag(null)
        addressText.setTag(null)
        phoneText.setTag(null)
        timeText.setTag(null)
        tagText.setTag(null)
        countText.setTag(null)
        recentList.setTag(null)
        setContainedBinding(includedBinding)
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root)
        // The callbacks are built before invalidateAll so that the first executeBindings, which
        // sees bit 0x40000, has non-null listeners to attach.
        mCallback6 = ClickListener(this, 6)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback4 = ClickListener(this, 4)
        mCallback5 = ClickListener(this, 5)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Every branch does the same thing: it reads the current viewModel at click time and forwards
     * the clicked view to onViewClicked. A click that arrives before setVariable, or after the
     * model is set to null, is dropped.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(view)
                }
            }
            2 -> {
                val viewModel2 = this.viewModel
                if (viewModel2 != null) {
                    viewModel2.onViewClicked(view)
                }
            }
            3 -> {
                val viewModel3 = this.viewModel
                if (viewModel3 != null) {
                    viewModel3.onViewClicked(view)
                }
            }
            4 -> {
                val viewModel4 = this.viewModel
                if (viewModel4 != null) {
                    viewModel4.onViewClicked(view)
                }
            }
            5 -> {
                val viewModel5 = this.viewModel
                if (viewModel5 != null) {
                    viewModel5.onViewClicked(view)
                }
            }
            6 -> {
                val viewModel6 = this.viewModel
                if (viewModel6 != null) {
                    viewModel6.onViewClicked(view)
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets its bit again and causes a new pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var tertiaryText: String? = null
        val scrollPosition: Int
        val hasCorpItems: Boolean
        val showProgress: Boolean
        val conditionItems: ArrayList<ConditionInfo>?
        val showConditionList: Boolean
        val primaryCardVisible: Boolean
        val totalCorpItems: ArrayList<InterestCorpItem>?
        val secondaryCardVisible: Boolean
        val pageAdapter: InterestPageAdapter?
        val isConditionCollapsed: Boolean
        val corpItems: List<InterestCorpItem>?
        val corpAdapter: InterestCorpAdapter?
        val toggleButtonVisible: Boolean
        val isLoaded: Boolean
        val listVisible: Boolean
        val selectableItems: ArrayList<SelectableItem>?
        val showEmptyCorp: Boolean
        val primaryText: String?
        val secondaryText: String?
        if ((dirtyFlags and 0x6fffeL) != 0L) {
            // Each block reads one LiveData when its own bit, the new-view-model bit 0x20000 or
            // the full-rebind bit 0x40000 is set. For example, a keyword change sets 0x4, so only
            // the 0x60004 block reads and re-registers it. The other blocks fall to their
            // defaults, but their views are left alone because the same masks guard the writes
            // below.
            if ((dirtyFlags and 0x60002L) != 0L) {
                val collapsedData: MutableLiveData<Boolean>? = viewModel?.emptyState
                // Re-registers under the same id on each read, so after a new view model the
                // observer moves to the new LiveData and later changes arrive as onFieldChange
                // with this id.
                updateLiveDataRegistration(1, collapsedData)
                // safeUnbox turns a null value into false, so an unset LiveData or a missing view
                // model gives isConditionCollapsed false and showConditionList true.
                isConditionCollapsed = safeUnbox(collapsedData?.value)
                showConditionList = !isConditionCollapsed
            } else {
                isConditionCollapsed = false
                showConditionList = false
            }
            if ((dirtyFlags and 0x60004L) != 0L) {
                val primaryTextData: MutableLiveData<String>? = viewModel?.keyword
                updateLiveDataRegistration(2, primaryTextData)
                primaryText = primaryTextData?.value
            } else {
                primaryText = null
            }
            if ((dirtyFlags and 0x60008L) != 0L) {
                val corpItemsData: MutableLiveData<List<InterestCorpItem>>? = viewModel?.pageItems
                updateLiveDataRegistration(3, corpItemsData)
                corpItems = corpItemsData?.value
            } else {
                corpItems = null
            }
            if ((dirtyFlags and 0x60010L) != 0L) {
                val secondaryTextData: MutableLiveData<String>? = viewModel?.sortOrder
                updateLiveDataRegistration(4, secondaryTextData)
                secondaryText = secondaryTextData?.value
            } else {
                secondaryText = null
            }
            if ((dirtyFlags and 0x60020L) != 0L) {
                val selectableItemsData: MutableLiveData<ArrayList<SelectableItem>>? = viewModel?.pageNumbers
                updateLiveDataRegistration(5, selectableItemsData)
                selectableItems = selectableItemsData?.value
            } else {
                selectableItems = null
            }
            if ((dirtyFlags and 0x60040L) != 0L) {
                val scrollPositionData: MutableLiveData<Int>? = viewModel?.currentPage
                updateLiveDataRegistration(6, scrollPositionData)
                // A null current page unboxes to 0.
                scrollPosition = safeUnbox(scrollPositionData?.value)
            } else {
                scrollPosition = 0
            }
            if ((dirtyFlags and 0x60080L) != 0L) {
                val hasCorpItemsData: MutableLiveData<Boolean>? = viewModel?.hasItems
                updateLiveDataRegistration(7, hasCorpItemsData)
                hasCorpItems = safeUnbox(hasCorpItemsData?.value)
                showEmptyCorp = !hasCorpItems
            } else {
                hasCorpItems = false
                showEmptyCorp = false
            }
            if ((dirtyFlags and 0x60100L) != 0L) {
                val conditionItemsData: MutableLiveData<ArrayList<ConditionInfo>>? = viewModel?.nearbyItems
                updateLiveDataRegistration(8, conditionItemsData)
                conditionItems = conditionItemsData?.value
            } else {
                conditionItems = null
            }
            if ((dirtyFlags and 0x60200L) != 0L) {
                val isLoadedData: MutableLiveData<Boolean>? = viewModel?.loading3
                updateLiveDataRegistration(9, isLoadedData)
                isLoaded = safeUnbox(isLoadedData?.value)
                showProgress = !isLoaded
            } else {
                isLoaded = false
                showProgress = false
            }
            if ((dirtyFlags and 0x60400L) != 0L) {
                val primaryCardData: MutableLiveData<Boolean>? = viewModel?.hasNextPage
                updateLiveDataRegistration(10, primaryCardData)
                primaryCardVisible = safeUnbox(primaryCardData?.value)
            } else {
                primaryCardVisible = false
            }
            if ((dirtyFlags and 0x60800L) != 0L) {
                val toggleButtonData: MutableLiveData<Boolean>? = viewModel?.isPaginated
                updateLiveDataRegistration(11, toggleButtonData)
                toggleButtonVisible = safeUnbox(toggleButtonData?.value)
            } else {
                toggleButtonVisible = false
            }
            if ((dirtyFlags and 0x61000L) != 0L) {
                val totalCorpItemsData: MutableLiveData<ArrayList<InterestCorpItem>>? = viewModel?.items
                updateLiveDataRegistration(12, totalCorpItemsData)
                totalCorpItems = totalCorpItemsData?.value
            } else {
                totalCorpItems = null
            }
            // The adapters are plain properties rather than LiveData, so they are read only when
            // the view model is replaced or everything is rebound.
            if ((dirtyFlags and 0x60000L) != 0L && viewModel != null) {
                pageAdapter = viewModel.pageAdapter
                corpAdapter = viewModel.markerAdapter
            } else {
                corpAdapter = null
                pageAdapter = null
            }
            if ((dirtyFlags and 0x62000L) != 0L) {
                val listVisibleData: MutableLiveData<Boolean>? = viewModel?.filterVisible
                updateLiveDataRegistration(13, listVisibleData)
                listVisible = safeUnbox(listVisibleData?.value)
            } else {
                listVisible = false
            }
            if ((dirtyFlags and 0x64000L) != 0L) {
                val secondaryCardData: MutableLiveData<Boolean>? = viewModel?.hasPrevPage
                updateLiveDataRegistration(14, secondaryCardData)
                secondaryCardVisible = safeUnbox(secondaryCardData?.value)
            } else {
                secondaryCardVisible = false
            }
            if ((dirtyFlags and 0x68000L) != 0L) {
                val tertiaryTextData: MutableLiveData<String>? = viewModel?.areaName
                updateLiveDataRegistration(15, tertiaryTextData)
                // tertiaryText keeps its null default when areaName is null or the view model is
                // missing.
                if (tertiaryTextData != null) {
                    tertiaryText = tertiaryTextData.value
                }
            }
        } else {
            // Nothing relevant is dirty, so every value takes the same default that its own else
            // branch would give.
            selectableItems = null
            corpAdapter = null
            pageAdapter = null
            totalCorpItems = null
            corpItems = null
            primaryText = null
            secondaryText = null
            tertiaryText = null
            conditionItems = null
            primaryCardVisible = false
            secondaryCardVisible = false
            listVisible = false
            toggleButtonVisible = false
            isLoaded = false
            scrollPosition = 0
            hasCorpItems = false
            showEmptyCorp = false
            showProgress = false
            isConditionCollapsed = false
            showConditionList = false
        }
        // Click listeners are attached only on the first full binding.
        if ((dirtyFlags and 0x40000L) != 0L) {
            // Each view's click goes to a ClickListener whose id selects the branch in onClick.
            topImage.setOnClickListener(mCallback2)
            bottomImage.setOnClickListener(mCallback3)
            infoLayout.setOnClickListener(mCallback4)
            leftCard.setOnClickListener(mCallback6)
            rightCard.setOnClickListener(mCallback5)
            titleText.setOnClickListener(mCallback1)
        }
        // Each visibility call is paired with the mask of the value it reads, so a view is touched
        // only in passes where that value was refreshed.
        if ((dirtyFlags and 0x60800L) != 0L) {
            setVisibleFlag(bottomImage, toggleButtonVisible)
        }
        if ((dirtyFlags and 0x60400L) != 0L) {
            setVisibleFlag(leftCard, primaryCardVisible)
        }
        if ((dirtyFlags and 0x64000L) != 0L) {
            setVisibleFlag(rightCard, secondaryCardVisible)
        }
        // Runs on a new view model or a full rebind: the nested bindings receive the model and
        // both lists get their layout manager and adapter, before setItems below gives them data
        // in the same pass.
        if ((dirtyFlags and 0x60000L) != 0L) {
            headerBinding.setCardListState(viewModel)
            setupLayoutManager(listView, corpAdapter, 0, 0)
            setupLayoutManager(gridView, pageAdapter, 1, 0)
            includedBinding.setCopyListener(viewModel)
        }
        // A 100 ms delayed post lets the scroll view lay out its new content first. Each change of
        // currentPage posts another ScrollByRunnable, and earlier posts are not removed.
        if ((dirtyFlags and 0x60040L) != 0L) {
            val view: ExNestedScrollView = scrollView
            view.postDelayed(ScrollByRunnable(view, scrollPosition), 100L)
        }
        if ((dirtyFlags and 0x62000L) != 0L) {
            setVisibleOrInvisible(toolbarLayout, listVisible)
        }
        if ((dirtyFlags and 0x61000L) != 0L) {
            val view: TextView = mboundView11
            // Shows the item list's size as text, so three items show "3"; a null list gives null
            // text.
            view.setText(totalCorpItems?.size?.toString())
        }
        // The two views take opposite states: loading3 true makes mboundView17 visible and the
        // progress bar hidden, and false does the reverse.
        if ((dirtyFlags and 0x60200L) != 0L) {
            setVisibleFlag(mboundView17, isLoaded)
            setVisibleFlag(progressBar, showProgress)
        }
        if ((dirtyFlags and 0x60008L) != 0L) {
            setItems(listView, corpItems)
        }
        // hasItems true shows the list and hides the two empty-state texts; false does the
        // reverse.
        if ((dirtyFlags and 0x60080L) != 0L) {
            setVisibleOrInvisible(listView, hasCorpItems)
            setVisibleFlag(tagText, showEmptyCorp)
            setVisibleFlag(countText, showEmptyCorp)
        }
        if ((dirtyFlags and 0x60020L) != 0L) {
            setItems(gridView, selectableItems)
        }
        // emptyState true shows titleText and hides the recent list; false does the reverse.
        if ((dirtyFlags and 0x60002L) != 0L) {
            setVisibleFlag(titleText, isConditionCollapsed)
            setVisibleOrInvisible(recentList, showConditionList)
        }
        // Each text is set and then hidden or shown by setVisibleIfNotEmpty.
        if ((dirtyFlags and 0x60004L) != 0L) {
            TextBindingAdapter.setText(addressText, primaryText)
            setVisibleIfNotEmpty(addressText, primaryText)
        }
        if ((dirtyFlags and 0x60010L) != 0L) {
            TextBindingAdapter.setText(phoneText, secondaryText)
            setVisibleIfNotEmpty(phoneText, secondaryText)
        }
        if ((dirtyFlags and 0x68000L) != 0L) {
            TextBindingAdapter.setText(timeText, tertiaryText)
            setVisibleIfNotEmpty(timeText, tertiaryText)
        }
        if ((dirtyFlags and 0x60100L) != 0L) {
            setItems(recentList, conditionItems)
        }
        // The nested bindings are flushed after this one, in the same pass, so the view model
        // handed to them above is already applied.
        executeBindingsOn(includedBinding)
        executeBindingsOn(headerBinding)
    }

    /**
     * Pending if this binding has any dirty bit or either nested binding has pending work; the
     * lock covers only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // Checks includedBinding first and stops at the first pending one.
        return if (this.includedBinding.hasPendingBindings()) {
            true
        } else if (this.headerBinding.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops any other pending bits. Every update mask in
            // executeBindings contains 0x40000, so the next pass redoes every section and also
            // attaches the click listeners.
            mDirtyFlags = 262144
        }
        includedBinding.invalidateAll()
        headerBinding.invalidateAll()
        // Asks for a pass on the next frame instead of binding right away.
        requestRebind()
    }

    /**
     * variableId matches the registration ids: 0 for headerBinding, 1..15 for the LiveData
     * sources, 16 for includedBinding. Only fieldId 0 marks a change; any other field returns false
     * and is ignored.
     */
    public override fun onFieldChange(variableId: Int, viewModelObservable: Any?, fieldId: Int): Boolean {
        // A fieldId of 0 sets the one bit equal to 1 shifted left by variableId. For example, id 9
        // (loading3) sets 0x200, which executeBindings matches with mask 0x60200.
        when (variableId) {
            0 -> {
                // The cast only checks the type; it throws ClassCastException if another object
                // arrives under this id.
                viewModelObservable as CardListBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
            }
            7 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
            }
            8 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
            }
            9 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
            }
            10 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
            }
            11 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
            }
            12 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
            }
            13 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                }
            }
            14 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                    return true
                }
            }
            15 -> {
                viewModelObservable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                    return true
                }
            }
            16 -> {
                viewModelObservable as GridBinding2?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                    }
                    return true
                }
            }
        }
        // Reached for an unknown variableId or a nonzero fieldId, which leaves the dirty flags
        // unchanged.
        return false
    }

    /**
     * Passes the same owner to both nested bindings so their LiveData is observed under the same
     * lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.includedBinding.setLifecycleOwner(lifecycleOwner)
        this.headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 61 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 != variableId) {
            return false
        }
        // A null value is accepted. The next pass then treats every LiveData as absent and passes
        // null adapters and a null model to the nested bindings.
        val pagedListViewModel = variable as PagedListViewModel?
        this.viewModel = pagedListViewModel
        synchronized(this) {
            // Sets 0x20000, which is contained in every LiveData and adapter mask, so the next
            // pass rereads all fields from the new model.
            this.mDirtyFlags = this.mDirtyFlags or 131072
        }
        // Notifies observers of this binding that property 61 changed, then asks for a pass on the
        // next frame.
        this.notifyPropertyChanged(61)
        this.requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts = l5.ViewDataBindingAdapter.IncludedLayouts(28)

        /**
         * Maps view ids to slots 23 to 27 so mapBindings can place views that have no binding
         * tags; slots 24, 25 and 27 are passed to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The layout at slot 0 includes an app bar layout whose binding goes to slot 21
            // (includedBinding). The layout at slot 2 includes a pin detail layout whose binding
            // goes to slot 22 (headerBinding).
            sIncludes.setIncludes(0, arrayOf("view_common_popup_appbar"), intArrayOf(21), intArrayOf(R.layout.view_common_popup_appbar))
            sIncludes.setIncludes(2, arrayOf("view_interest_pin_detail"), intArrayOf(22), intArrayOf(R.layout.view_interest_pin_detail))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layMainConstraint, 23)
            sViewsWithIds.put(R.id.viewConditionLine, 24)
            sViewsWithIds.put(R.id.mapView, 25)
            sViewsWithIds.put(R.id.viewCount, 26)
            sViewsWithIds.put(R.id.viewCountBottom, 27)
        }
    }

}

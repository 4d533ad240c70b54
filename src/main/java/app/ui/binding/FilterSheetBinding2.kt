/*
 * Binds a filter sheet's checkbox, two radio buttons, two count texts, a label and two lists to
 * the workDayFilter group of a SearchConditionViewModel. Setters and LiveData change callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the lock, and updates only the views whose bits are set. Eight LiveData sources are
 * observed under local field ids 0 to 7. A new view model marks bit 0x100 and invalidateAll marks
 * 0x200. Clicks on the three buttons come back through ClickListener into onClick, which calls
 * into the filter group and the view model.
 */
package app.ui.binding

import adapters.CheckedBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.keyword.ui.DetailSearchAdapter
import app.keyword.ui.ViewBindingUtils
import app.ui.listener.ClickListener
import app.audience.SelectableItem
import app.code.viewmodel.SearchConditionViewModel
import app.binding.setIntText
import app.binding.setItems
import app.binding.setupLayoutManager

/**
 * The private constructor receives the slot array from BindingUtil.mapBindings and hands slots 1
 * to 8 and slot 10 to FilterOptionBinding; slot 0 is kept here as rootLayout.
 */
class FilterSheetBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FilterOptionBinding(
    component,
    root,
    bindings[8] as AppCompatCheckBox?,
    bindings[1] as TextView?,
    bindings[10] as FrameLayout?,
    bindings[3] as TextView?,
    bindings[5] as RadioButton?,
    bindings[4] as RadioButton?,
    bindings[2] as TextView?,
    bindings[6] as RecyclerView?,
    bindings[7] as RecyclerView?,
),
    ClickListener.ClickHandler {
    // The layout's views under FilterOptionBinding's names, in the order the base takes them.
    val firstCountText: TextView get() = titleText
    val secondCountText: TextView get() = countText
    val secondOptionButton: RadioButton get() = radioOne
    val firstOptionButton: RadioButton get() = radioTwo
    val labelText: TextView get() = label
    val firstList: RecyclerView get() = listOne
    val secondList: RecyclerView get() = listTwo

    /**
     * Public entry point: maps the root's views into 11 slots, using viewIdMap for the two views
     * found by id, then delegates to the private constructor.
     */
    constructor(
        component: DataBindingComponent?,
        root: View,
    ) : this(
        component,
        root,
        BindingUtil.mapBindings(
            component,
            root,
            11,
            null,
            viewIdMap,
        ),
    )

    /**
     * Bits 0 to 7 mark the observed LiveData fields, 0x100 marks a new view model and 0x200 a full
     * rebind; every read and write of this field happens under synchronized(this).
     */
    var dirtyFlags: Long = -1

    val rootLayout = bindings[0] as ConstraintLayout

    /**
     * onClick receives source ids 2, 3 and 1 from these listeners and uses them to tell apart the
     * second option, the select-all checkbox and the first option.
     */
    val optionTwoListener = ClickListener(this, 2)
    val toggleListener = ClickListener(this, 3)
    val optionOneListener = ClickListener(this, 1)

    /**
     * Clears the tags on the bound views, tags the root for this binding, then calls invalidateAll
     * so the first pass updates every view.
     */
    init {
        checkBox.tag = null
        firstCountText.tag = null
        secondCountText.tag = null
        rootLayout.tag = null
        secondOptionButton.tag = null
        firstOptionButton.tag = null
        labelText.tag = null
        firstList.tag = null
        secondList.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        // Only variable id 61 is accepted, as the view model; any other id returns false to report
        // that it was not handled.
        if (61 == variableId) {
            setViewModel(variable as SearchConditionViewModel?)
            return true
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x200 alone passes every mask tested in executeBindings,
            // because each of those masks includes it.
            dirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means a
            // rebind is still owed.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        variable: Any?,
    ): Boolean =
        when (localFieldId) {
            // Each local field id maps to one bit: id n sets 1 shl n, so id 4 (maxCount) sets 16.
            // Only fieldId 0, the LiveData value itself, counts as a change; any other fieldId
            // returns false and leaves the flags alone.
            0 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    true
                } else {
                    false
                }
            }
            1 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                    true
                } else {
                    false
                }
            }
            2 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4 }
                    true
                } else {
                    false
                }
            }
            3 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8 }
                    true
                } else {
                    false
                }
            }
            4 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 16 }
                    true
                } else {
                    false
                }
            }
            5 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 32 }
                    true
                } else {
                    false
                }
            }
            6 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 64 }
                    true
                } else {
                    false
                }
            }
            7 -> {
                val liveData = variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 128 }
                    true
                } else {
                    false
                }
            }
            else -> false
        }

    /**
     * Storing a new view model sets 0x100, which every data mask includes, so the next pass
     * re-reads all eight LiveData sources and registers on the new view model's instances.
     */
    override fun setViewModel(viewModel: SearchConditionViewModel?) {
        this.viewModel = viewModel

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears under the lock, so a change flagged while the views are being updated
        // sets fresh bits and asks for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel: SearchConditionViewModel? = viewModel
        var liveDataInput: String? = null
        var secondOptionChecked = false
        var secondListVisibility = 0
        var firstOptionChecked = false
        var firstGroupVisibility = 0
        var rootTag: String? = null
        var adapter: DetailSearchAdapter? = null
        var adapter2: DetailSearchAdapter? = null
        var arrayIteratorHidden: ArrayList<SelectableItem>? = null
        var resultCountValue = 0
        var arrayManagerPickupIndex: ArrayList<SelectableItem>? = null
        var checkedCountValue = 0
        var allChecked = false
        // 0x3ff covers all ten bits, so values are read only when at least one bit is set. Each
        // inner mask is one field bit plus 0x300; for example, 0x302 fires on a query change, a
        // new view model or a full rebind.
        if ((dirtyFlags and 0x3ffL) != 0L) {
            if ((dirtyFlags and 0x302L) != 0L) {
                val queryData: MutableLiveData<String>? = viewModel?.queryLiveData
                // Registering under local id 1 ties this LiveData to the onFieldChange case that
                // sets bit 2.
                updateLiveDataRegistration(1, queryData)
                liveDataInput = queryData?.value
            }
            // 0x3fd is every bit except the query's 0x2, so a change to the query alone skips the
            // filter group entirely.
            if ((dirtyFlags and 0x3fdL) != 0L) {
                val filter: SearchConditionViewModel.FilterGroup? = viewModel?.workDayFilter
                if ((dirtyFlags and 0x301L) != 0L) {
                    val secondSelected: MutableLiveData<Boolean>? = filter?.secondaryFlag
                    updateLiveDataRegistration(0, secondSelected)
                    secondOptionChecked = BindingUtil.unboxBoolean(secondSelected?.value)
                    if ((dirtyFlags and 0x301L) != 0L) {
                        dirtyFlags =
                            if (secondOptionChecked) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so the second list shows only while
                    // secondaryFlag reads as true.
                    secondListVisibility = if (secondOptionChecked) 0 else 8
                }
                if ((dirtyFlags and 0x304L) != 0L) {
                    val firstSelected: MutableLiveData<Boolean>? = filter?.primaryFlag
                    updateLiveDataRegistration(2, firstSelected)
                    firstOptionChecked = BindingUtil.unboxBoolean(firstSelected?.value)
                    if ((dirtyFlags and 0x304L) != 0L) {
                        dirtyFlags =
                            if (firstOptionChecked) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                    }
                    // The same rule drives four views below: both count texts, the label and the
                    // first list show only while primaryFlag reads as true.
                    firstGroupVisibility = if (firstOptionChecked) 0 else 8
                }
                // childType and the two adapters are plain properties, not LiveData, so they are
                // read only on a new view model or a full rebind; a null filter leaves them null.
                if ((dirtyFlags and 0x300L) != 0L && filter != null) {
                    rootTag = filter.childType
                    adapter = filter.selectedAdapter
                    adapter2 = filter.secondAdapter
                }
                if ((dirtyFlags and 0x308L) != 0L) {
                    val secondItems: MutableLiveData<ArrayList<SelectableItem>>? = filter?.secondItems
                    updateLiveDataRegistration(3, secondItems)
                    arrayIteratorHidden = secondItems?.value
                }
                if ((dirtyFlags and 0x310L) != 0L) {
                    val resultCount: MutableLiveData<Int>? = filter?.maxCount
                    updateLiveDataRegistration(4, resultCount)
                    resultCountValue = BindingUtil.unboxInt(resultCount?.value)
                }
                if ((dirtyFlags and 0x320L) != 0L) {
                    val firstItems: MutableLiveData<ArrayList<SelectableItem>>? = filter?.items
                    updateLiveDataRegistration(5, firstItems)
                    arrayManagerPickupIndex = firstItems?.value
                }
                if ((dirtyFlags and 0x340L) != 0L) {
                    val checkedCount: MutableLiveData<Int>? = filter?.selectedCount
                    updateLiveDataRegistration(6, checkedCount)
                    checkedCountValue = BindingUtil.unboxInt(checkedCount?.value)
                }
                if ((dirtyFlags and 0x380L) != 0L) {
                    val allCheckedData: MutableLiveData<Boolean>? = filter?.checkedFlag
                    updateLiveDataRegistration(7, allCheckedData)
                    allChecked = BindingUtil.unboxBoolean(allCheckedData?.value)
                }
            }
        }
        // The select-all checkbox mirrors checkedFlag.
        if ((dirtyFlags and 0x380L) != 0L) {
            CheckedBindingAdapter.setChecked(checkBox, allChecked)
        }
        // Listeners are attached only on a full rebind and are not re-attached for a new view
        // model; onClick reads viewModel at click time, so the listeners still reach the current
        // view model.
        if ((dirtyFlags and 0x200L) != 0L) {
            checkBox.setOnClickListener(toggleListener)
            secondOptionButton.setOnClickListener(optionTwoListener)
            firstOptionButton.setOnClickListener(optionOneListener)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            // Below, firstCountText shows selectedCount and secondCountText shows maxCount, yet
            // both texts share the first group's visibility.
            firstCountText.visibility = firstGroupVisibility
            secondCountText.visibility = firstGroupVisibility
            CheckedBindingAdapter.setChecked(firstOptionButton, firstOptionChecked)
            labelText.visibility = firstGroupVisibility
            firstList.visibility = firstGroupVisibility
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            setIntText(firstCountText, checkedCountValue)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            setIntText(secondCountText, resultCountValue)
        }
        // Tags rootLayout with the group's childType and wires both lists to their adapters; this
        // runs only on a new view model or a full rebind.
        if ((dirtyFlags and 0x300L) != 0L) {
            rootLayout.tag = rootTag
            setupLayoutManager(firstList, adapter, 4, 6)
            setupLayoutManager(secondList, adapter2, 1, 0)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // Runs after the tag assignment above, so on a full pass the comparison sees the new
            // childType; a null query is passed on as an empty string.
            with(ViewBindingUtils) { rootLayout.hideIfTagMatches(liveDataInput ?: "") }
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            CheckedBindingAdapter.setChecked(secondOptionButton, secondOptionChecked)
            secondList.visibility = secondListVisibility
        }
        // Item lists are pushed into the RecyclerViews whenever their LiveData changes or the view
        // model is replaced.
        if ((dirtyFlags and 0x320L) != 0L) {
            setItems(firstList, arrayManagerPickupIndex)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            setItems(secondList, arrayIteratorHidden)
        }
    }

    override fun onClick(
        sourceId: Int,
        callbackArg: View,
    ) {
        // Ids 1 and 2 come from the first and second radio buttons and call pressAllOrder with 0
        // and 1; with no view model, nothing happens.
        when (sourceId) {
            1 -> viewModel?.workDayFilter?.pressAllOrder(0)
            2 -> viewModel?.workDayFilter?.pressAllOrder(1)
            // The toggle hides the keyboard, then sets all-checked to true only if it is not
            // currently true and the active group has a selection: the primary group if
            // primaryFlag is true, otherwise the second. For example, checkedFlag false,
            // primaryFlag true and a selected count of 3 give true, while checkedFlag true always
            // gives false. The condition count is requested afterwards.
            3 ->
                viewModel?.let {
                    ScreenEventBus.post(HideKeyboard())
                    val filter = it.workDayFilter
                    filter.setAllChecked(
                        filter.checkedFlag.value != true &&
                            (if (filter.primaryFlag.value == true) filter.getSelectedCount() != 0 else filter.getSecondSelectedCount() != 0),
                    )
                    it.requestConditionCount()
                }
        }
    }

    companion object {
        /**
         * Maps two view ids to slots 9 and 10 of the array that mapBindings fills; slot 10 becomes
         * the FrameLayout handed to the base class.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.title, 9)
            viewIdMap.put(com.tellania.app.R.id.list, 10)
        }
    }
}

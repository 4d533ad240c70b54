/*
 * Binds a filter sheet's views to a SearchConditionViewModel and its workTimeFilter. Each observed
 * LiveData reports through n(), whose handlers OR one bit into dirtyFlags; setEmp adds 0x100, and
 * k() resets the bits to 0x200 for a full pass. e() takes and clears the pending bits under the
 * lock, reads only the view-model values whose masks match, and then writes them to the views in a
 * second group of checks. Taps on the three listeners come back through onClick, keyed by source
 * id 1, 2 or 3, and call into the filter or the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.setIntText
import app.binding.setItems
import app.binding.setupLayoutManager
import app.ui.listener.ClickListener
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.keyword.ui.DetailSearchAdapter
import app.keyword.ui.ViewBindingUtils
import app.audience.SelectableItem
import app.code.viewmodel.SearchConditionViewModel
import com.appsflyer.R
import java.util.ArrayList

/**
 * The secondary constructor fills os with 11 slots via mapBindings. The superclass receives the
 * views at indices 0 to 6, 8 and 10, while the init block takes index 7 and only type-checks index
 * 9.
 */
class FilterSheetBinding private constructor(
    component: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>
) : FilterItemBinding2(
        component, view, os[8] as AppCompatCheckBox, os[1] as TextView, os[0] as ConstraintLayout, os[10] as FrameLayout,
        os[3] as TextView, os[5] as RadioButton, os[4] as RadioButton, os[6] as RecyclerView, os[2] as TextView
    ), ClickListener.Listener {

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))


    /**
     * Each ClickListener wraps this binding with a fixed source id that onClick branches on.
     * listener1 carries 1 and is set on ctlRbFilterListOptionYes, listener2 carries 2 and is set
     * on ctlRbFilterListOptionNo, and listener3 carries 3 and is set on checkBox.
     */
    val listener3: ClickListener
    val listener1: ClickListener
    val listener2: ClickListener

    /**
     * Pending change bits: 0x1 to 0x80 match local field ids 0 to 7 (bit = 1 shl id), 0x100 marks
     * a new view model and 0x200 a full rebind. The -1 start value is replaced by 0x200 when init
     * calls k().
     */
    var dirtyFlags: Long = -1
    /**
     * Assigned from slot 7 in init rather than passed to the superclass; it shows the secondItems
     * list and is visible only while secondaryFlag is true.
     */
    val itemList: RecyclerView

    /**
     * Runs one binding pass. Each read guard adds 0x300 to its own bit, so a new view model or a
     * full rebind refreshes every value. For example, a selectedCount change sets only 0x8; that
     * passes the 0x3FF, 0x3FB and 0x308 checks and updates just the itemCheckBox text.
     */
    public override fun e() {
        var itemListVisibility = 0
        var allVar = false
        var secondAllVar = false
        var isAllValue = false
        var ms: DetailSearchAdapter? = null
        var secondSelectedItems: DetailSearchAdapter? = null
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so bits set by a change that arrives mid-pass survive
        // for the next pass instead of being wiped at its end.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = mEmp
        var query: String? = null
        var secondAllVisibility = 0
        var secondSelectedCountValue = 0
        var childType: String? = null
        var selectedItems2: ArrayList<SelectableItem>? = null
        var selectedCountValue = 0
        var itemsList22: ArrayList<SelectableItem>? = null


        if (0x3FFL and dirtyFlags != 0L) {


            if (0x304L and dirtyFlags != 0L) {

                // Passed to w under local field id 2, the same id n() later dispatches on. A null
                // view model leaves query null.
                val queryLiveData = viewModel?.queryLiveData
                w(LOCAL_FIELD_VIEW_MODEL_QUERYLIVEDATA, queryLiveData)
                if (queryLiveData != null) {
                    query = queryLiveData.value
                }
            }
            // 0x3FB is 0x3FF without the query bit 0x4, so a change to the query alone skips
            // fetching workTimeFilter.
            if ((dirtyFlags and 0x3FBL) != 0L) {

                val workTimeFilter = viewModel?.workTimeFilter

                if ((dirtyFlags and 0x301L) != 0L) {
                    val secondaryFlag = workTimeFilter?.secondaryFlag
                    w(LOCAL_FIELD_VIEW_MODEL_WORKTIMEFILTER_ISALLCHECKED, secondaryFlag)
                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // filter hides itemList.
                    allVar = androidx.databinding.ViewDataBinding.safeUnbox(secondaryFlag?.value)
                    if ((dirtyFlags and 0x301L) != 0L) {
                        dirtyFlags = dirtyFlags or if (allVar) 0x800L else 0x400L
                    }
                    // Worked case: secondaryFlag false gives allVar false, so itemListVisibility
                    // becomes GONE and ctlRbFilterListOptionNo is later unchecked.
                    itemListVisibility = if (allVar) 0 else View.GONE
                }
                if ((dirtyFlags and 0x302L) != 0L) {

                    val selectedItems = workTimeFilter?.secondItems
                    w(LOCAL_FIELD_VIEW_MODEL_WORKTIMEFILTER_ITEMS, selectedItems)
                    if (selectedItems != null) {
                        selectedItems2 = selectedItems.value
                    }
                }


                // The adapters and childType are not observed, so they refresh only on 0x100 or
                // 0x200. A null workTimeFilter leaves all three null.
                if ((dirtyFlags and 0x300L) != 0L && workTimeFilter != null) {
                    ms = workTimeFilter.selectedAdapter
                    secondSelectedItems = workTimeFilter.secondAdapter
                    childType = workTimeFilter.childType
                }
                if ((dirtyFlags and 0x308L) != 0L) {


                    val selectedCount = workTimeFilter?.selectedCount
                    w(LOCAL_FIELD_VIEW_MODEL_SELECTEDCOUNT, selectedCount)
                    // A null count unboxes to 0, which setIntText then writes to itemCheckBox.
                    selectedCountValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedCount?.value)

                }

                if ((dirtyFlags and 0x310L) != 0L) {

                    val all = workTimeFilter?.checkedFlag


                    w(LOCAL_FIELD_VIEW_MODEL_ISALL, all)
                    isAllValue = androidx.databinding.ViewDataBinding.safeUnbox(all?.value)
                }

                if ((dirtyFlags and 0x320L) != 0L) {

                    val all = workTimeFilter?.items
                    w(LOCAL_FIELD_VIEW_MODEL_ITEMSLIST2, all)
                    if (all != null) {
                        itemsList22 = all.value
                    }
                }
                if ((dirtyFlags and 0x340L) != 0L) {

                    val all2 = workTimeFilter?.primaryFlag
                    w(LOCAL_FIELD_VIEW_MODEL_SECONDALL, all2)
                    secondAllVar = androidx.databinding.ViewDataBinding.safeUnbox(all2?.value)
                    if ((dirtyFlags and 0x340L) != 0L) {
                        dirtyFlags = dirtyFlags or if (secondAllVar) 0x2000L else 0x1000L
                    }
                    // primaryFlag drives four views together: itemCheckBox, ctlCbFilterCaption,
                    // ctlRvFilterListOption and ctlSbFilterHint all share this visibility. It also
                    // sets the checked state of ctlRbFilterListOptionYes.
                    secondAllVisibility = if (secondAllVar) 0 else View.GONE
                }

                if ((dirtyFlags and 0x380L) != 0L) {

                    val secondSelectedCount = workTimeFilter?.maxCount
                    w(LOCAL_FIELD_VIEW_MODEL_SECONDSELECTEDCOUNT, secondSelectedCount)
                    secondSelectedCountValue = androidx.databinding.ViewDataBinding.safeUnbox(secondSelectedCount?.value)
                }
            }

        }
        // Writes run after all reads. Each write is guarded by the same mask as the read that
        // produced its value, so a skipped read never writes its default.
        if ((dirtyFlags and 0x310L) != 0L) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isAllValue)
        }

        // Listeners are attached only on the 0x200 full rebind, which init triggers once through
        // k().
        if ((dirtyFlags and 0x200L) != 0L) {
            this.checkBox.setOnClickListener(listener3)
            this.ctlRbFilterListOptionYes.setOnClickListener(listener1)
            this.ctlRbFilterListOptionNo.setOnClickListener(listener2)
        }

        if ((dirtyFlags and 0x340L) != 0L) {
            this.itemCheckBox.setVisibility(secondAllVisibility)
            this.ctlCbFilterCaption.setVisibility(secondAllVisibility)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ctlRbFilterListOptionYes, secondAllVar)
            this.ctlRvFilterListOption.setVisibility(secondAllVisibility)
            this.ctlSbFilterHint.setVisibility(secondAllVisibility)
        }

        if ((dirtyFlags and 0x308L) != 0L) {

            setIntText(this.itemCheckBox, selectedCountValue)
        }

        if ((dirtyFlags and 0x300L) != 0L) {

            // Both this block and the query check below run on 0x300, and this one comes first. So
            // after a new view model, rowContainer already carries the new childType tag when
            // hideIfTagMatches runs.
            this.rowContainer.setTag(childType)

            // secondAdapter goes to itemList and selectedAdapter goes to ctlRvFilterListOption.
            // Both are null when workTimeFilter was null during the read.
            setupLayoutManager(this.itemList, secondSelectedItems, 2, 5)
            setupLayoutManager(this.ctlRvFilterListOption, ms, 3, 6)
        }
        if ((dirtyFlags and 0x304L) != 0L) {

            with(ViewBindingUtils) { rowContainer.hideIfTagMatches(query ?: "") }
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            setIntText(this.ctlCbFilterCaption, secondSelectedCountValue)
        }

        if ((dirtyFlags and 0x301L) != 0L) {

            this.itemList.setVisibility(itemListVisibility)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ctlRbFilterListOptionNo, allVar)
        }


        // selectedItems2 and itemsList22 stay null when their LiveData is absent, and setItems
        // receives that null.
        if ((dirtyFlags and 0x302L) != 0L) {
            setItems(this.itemList, selectedItems2)
        }

        if ((dirtyFlags and 0x320L) != 0L) {
            setItems(this.ctlRvFilterListOption, itemsList22)
        }

    }

    /**
     * Reports whether any bit is pending, read under the same lock that e() and the change
     * handlers use.
     */
    override fun i(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    /**
     * Replaces the pending bits with 0x200, which every read and write mask contains. The next e()
     * therefore rebinds all views and attaches the listeners. p() is called after the lock is
     * released.
     */
    override fun k() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        p()
    }

    /**
     * Routes a change from the LiveData registered under localFieldId to its handler. Each handler
     * accepts only fieldId 0 and returns true after ORing in 1 shl localFieldId, so ids 0 to 7 map
     * to 0x1 through 0x80. Any other id returns false.
     */
    public override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelAllFilterIsAllChecked(`object` as LiveData<*>, fieldId)
            1 -> return onChangeViewModelAllFilterItems(`object` as LiveData<*>, fieldId)
            2 -> return onChangeViewModelQueryLiveData(`object` as LiveData<*>, fieldId)
            3 -> return onChangeViewModelSelectedCount(`object` as LiveData<*>, fieldId)
            4 -> return onChangeViewModelAllFilterIsAll(`object` as LiveData<*>, fieldId)
            5 -> return onChangeViewModelItemsList2(`object` as LiveData<*>, fieldId)
            6 -> return onChangeViewModelSecondAll(`object` as LiveData<*>, fieldId)
            7 -> return onChangeViewModelSecondSelectedCount(`object` as LiveData<*>, fieldId)
            else -> return false
        }

    }

    private fun onChangeViewModelAllFilterIsAllChecked(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelAllFilterItems(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelQueryLiveData(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelSelectedCount(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelAllFilterIsAll(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelItemsList2(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelSecondAll(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelSecondSelectedCount(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Accepts only variable id 61 and casts the value to SearchConditionViewModel, with null
     * allowed. Any other id returns false.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            setEmp(variable as SearchConditionViewModel?)
            return true
        }
        return false
    }

    /**
     * Stores the model and sets 0x100, which every read and write mask includes, so the next pass
     * re-reads all LiveData from the new model. d(61) and p() follow outside the lock.
     */
    override fun setEmp(searchConditionViewModel: SearchConditionViewModel?) {
        mEmp = searchConditionViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        d(61)
        p()
    }

    /**
     * Dispatches on the source id each ClickListener carries. Id 1 (the yes option) calls
     * pressAllOrder(0), id 2 (the no option) calls pressAllOrder(1), and id 3 (checkBox) posts
     * HideKeyboard and updates the all state. A null view model makes every branch a no-op.
     */
    override fun onClick(sourceId: Int, itemId: View?) {

        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    val viewModel = mEmp
                    if (viewModel != null) {
                        ScreenEventBus.post(HideKeyboard())
                        val workTimeFilter = viewModel.workTimeFilter
                        // turns "all" on only when it is off and the active list has items
                        workTimeFilter.setAllChecked(
                            workTimeFilter.checkedFlag.value != true &&
                                (if (workTimeFilter.primaryFlag.value == true) workTimeFilter.getSelectedCount() != 0 else workTimeFilter.getSecondSelectedCount() != 0)
                        )
                        // Worked case: checkedFlag false, primaryFlag true and getSelectedCount 4
                        // pass true to setAllChecked. requestConditionCount runs after it whatever
                        // value was passed.
                        viewModel.requestConditionCount()
                    }
                }
            } else {
                val viewModel = mEmp
                if (viewModel != null) {
                    val workTimeFilter = viewModel.workTimeFilter
                    if (workTimeFilter != null) {
                        workTimeFilter.pressAllOrder(1)
                    }
                }
            }

        } else {
            val viewModel = mEmp
            if (viewModel != null) {
                val workTimeFilter = viewModel.workTimeFilter
                if (workTimeFilter != null) {
                    workTimeFilter.pressAllOrder(0)
                }
            }
        }
    }

    /**
     * Runs after the superclass stores its views. Tags on the bound views are cleared before
     * u(view), and the listeners are created before k() so the first pass has them to attach.
     */
    init {
        // the title view is only type-checked, it is not kept
        os[9] as TextView
        this.checkBox.setTag(null)
        this.itemCheckBox.setTag(null)
        this.rowContainer.setTag(null)
        this.ctlCbFilterCaption.setTag(null)
        itemList = os[7] as RecyclerView
        itemList.setTag(null)
        this.ctlRbFilterListOptionNo.setTag(null)
        this.ctlRbFilterListOptionYes.setTag(null)
        this.ctlRvFilterListOption.setTag(null)
        this.ctlSbFilterHint.setTag(null)
        u(view)
        listener3 = ClickListener(this, 3)
        listener1 = ClickListener(this, 1)
        listener2 = ClickListener(this, 2)
        k()
    }

    /**
     * Local field ids given to w. Each must match its n() branch and the bit its handler sets (1
     * shl id).
     */
    companion object {
        private val LOCAL_FIELD_VIEW_MODEL_WORKTIMEFILTER_ISALLCHECKED = 0

        private val LOCAL_FIELD_VIEW_MODEL_WORKTIMEFILTER_ITEMS = 1

        private val LOCAL_FIELD_VIEW_MODEL_QUERYLIVEDATA = 2

        private val LOCAL_FIELD_VIEW_MODEL_SELECTEDCOUNT = 3

        private val LOCAL_FIELD_VIEW_MODEL_ISALL = 4

        private val LOCAL_FIELD_VIEW_MODEL_ITEMSLIST2 = 5

        private val LOCAL_FIELD_VIEW_MODEL_SECONDALL = 6

        private val LOCAL_FIELD_VIEW_MODEL_SECONDSELECTEDCOUNT = 7

        /**
         * Puts two view ids into mapBindings slots 9 and 10. The title slot is only type-checked
         * in init, and the list slot goes to the superclass.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 9)
            sViewsWithIds.put(com.tellania.app.R.id.list, 10)
        }
    }
}

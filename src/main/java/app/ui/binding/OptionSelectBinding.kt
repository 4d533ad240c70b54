/*
 * Binds a SearchConditionViewModel's gender filter to a row with two radio buttons, an "all"
 * checkbox and a caption, and routes their clicks back to the view model. The filter's four
 * LiveData flags and the view model's query LiveData are registered as local fields 0 to 4. A
 * change goes through n() to a handler that sets one bit, and executeBindings applies only the
 * views whose masks the snapshot hits. The row is tagged with the filter's childType, and the
 * query is then passed to hideIfTagMatches on that row. Bit 0x20 marks a new option and 0x40 a
 * full rebind; both are in every value mask, and 0x40 alone gates the listeners.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.code.viewmodel.SearchConditionViewModel
import app.keyword.ui.ViewBindingUtils
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.ui.listener.ClickListener
import com.appsflyer.R

/**
 * Passes slots 6, 0, 2, 3 and 1 to the superclass; slot 4 is kept here as checkBox.
 */
class OptionSelectBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : RadioOptionBinding(
    _bindingComponent,
    _root,
    bindings[6] as FrameLayout?,
    bindings[0] as ConstraintLayout?,
    bindings[2] as AppCompatRadioButton?,
    bindings[3] as AppCompatRadioButton?,
    bindings[1] as TextView?
), ClickListener.Listener {

    /**
     * Seven slots are mapped, and slots 5 and 6 are placed by view id through viewIndexMap.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        l5.ViewDataBindingAdapter.mapBindings(_bindingComponent, _root, 7, null, viewIndexMap)
    )

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val checkBox: AppCompatCheckBox

    /**
     * The ids 1, 2 and 3 come back to onClick as sourceViewId: firstRadio uses 1, secondRadio uses
     * 2 and checkBox uses 3.
     */
    @JvmField
    val mCallback2: ClickListener

    @JvmField
    val mCallback3: ClickListener

    @JvmField
    val mCallback1: ClickListener

    init {
        // The title view is mapped but not kept as a field.
        bindings[5] as TextView?
        optionRow.setTag(null)
        checkBox = bindings[4] as AppCompatCheckBox
        checkBox.setTag(null)
        firstRadio.setTag(null)
        secondRadio.setTag(null)
        caption.setTag(null)
        setRootTag(_root)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        // Replaces the initial -1 with 0x40 so the first pass sets every view and attaches the
        // listeners.
        invalidateAll()
    }

    public override fun executeBindings() {
        var DIRTY: Long = 0L
        // The bits are taken and cleared in one locked step, so a change during the pass marks a
        // later pass.
        synchronized(this) {
            DIRTY = mDirtyFlags
            mDirtyFlags = 0L
        }
        val optionViewModel: SearchConditionViewModel? = option
        var javaLangObjectAttributeCode11: String? = null
        var javaLangObjectString0Object: String? = null
        var f_DB: Boolean = false
        var f: Boolean = false
        var f_0: Boolean = false
        var captiVISIBLE: Int = 0
        if ((DIRTY and 0x7FL) != 0L) {
            // 0x7D is every bit except the query bit 0x2, so a query-only change skips reading
            // genderFilter entirely.
            if ((DIRTY and 0x7DL) != 0L) {
                // option may be null; the ?. chains then pass null to each registration and read
                // null values.
                val setCategoryNameFromCodeViewModelLet: SearchConditionViewModel.FilterGroup? =
                        optionViewModel?.genderFilter
                if ((DIRTY and 0x61L) != 0L) {
                    val enabledFlagRst: MutableLiveData<Boolean>? = setCategoryNameFromCodeViewModelLet?.primaryFlag
                    // Local field 0 holds primaryFlag, and n() routes its changes to a handler
                    // that sets 0x1, the bit the 0x61 mask tests.
                    updateLiveDataRegistration(0, enabledFlagRst)
                    val javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetEnabledFlagAndroidDatabindingLibVariant: Boolean? = enabledFlagRst?.value
                    f = l5.ViewDataBindingAdapter.safeUnbox(javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetEnabledFlagAndroidDatabindingLibVariant)
                }
                if ((DIRTY and 0x60L) != 0L) {
                    // childType is a plain value with no observer. It refreshes only when
                    // option changes or on a full rebind.
                    javaLangObjectAttributeCode11 = setCategoryNameFromCodeViewModelLet?.childType
                }
                if ((DIRTY and 0x64L) != 0L) {
                    val sendAnalyticsRst: MutableLiveData<Boolean>? = setCategoryNameFromCodeViewModelLet?.checkedFlag
                    updateLiveDataRegistration(2, sendAnalyticsRst)
                    val javaLangObjectBooleanBooleanAAA: Boolean? = sendAnalyticsRst?.value
                    f_0 = l5.ViewDataBindingAdapter.safeUnbox(javaLangObjectBooleanBooleanAAA)
                }
                if ((DIRTY and 0x68L) != 0L) {
                    val itemsRst: MutableLiveData<Boolean>? = setCategoryNameFromCodeViewModelLet?.secondaryFlag
                    updateLiveDataRegistration(3, itemsRst)
                    val javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetSetItemsAndroidDatabindingLibVariant: Boolean? = itemsRst?.value
                    f_DB = l5.ViewDataBindingAdapter.safeUnbox(javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetSetItemsAndroidDatabindingLibVariant)
                }
                if ((DIRTY and 0x70L) != 0L) {
                    // Local field 4 holds enabledFlag, and its handler sets 0x10, the bit the 0x70
                    // mask tests.
                    val OnItemSelectRst: MutableLiveData<Boolean>? = setCategoryNameFromCodeViewModelLet?.enabledFlag
                    updateLiveDataRegistration(4, OnItemSelectRst)
                    val javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetOnItemSelectAndroidDatabindingLibVariant: Boolean? = OnItemSelectRst?.value
                    val BOOLEANf0SelectedViewCheckedChanged: Boolean = l5.ViewDataBindingAdapter.safeUnbox(javaLangObjectBooleanBooleanBooleanGetSchemeFlagViewModelLetOnItemSelectAndroidDatabindingLibVariant)
                    if ((DIRTY and 0x70L) != 0L) {
                        DIRTY = if (BOOLEANf0SelectedViewCheckedChanged) {
                            DIRTY or 0x100L
                        } else {
                            DIRTY or 0x80L
                        }
                    }
                    // Example: enabledFlag true shows the caption, and any other result hides it
                    // with GONE.
                    captiVISIBLE = if (BOOLEANf0SelectedViewCheckedChanged) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            if ((DIRTY and 0x62L) != 0L) {
                // The query comes from the view model rather than the filter and is registered as
                // local field 1; its bit 0x2, together with 0x60, forms the 0x62 mask.
                val queryLiveData: MutableLiveData<String>? = optionViewModel?.queryLiveData
                updateLiveDataRegistration(1, queryLiveData)
                javaLangObjectString0Object = queryLiveData?.value
            }
        }
        if ((DIRTY and 0x60L) != 0L) {
            // The tag is set before hideIfTagMatches runs below, so when both bits are dirty in
            // one pass the call sees the new childType tag. A query-only change leaves the earlier
            // tag in place.
            optionRow.tag = javaLangObjectAttributeCode11
        }
        if ((DIRTY and 0x62L) != 0L) {
            // A null query is passed as an empty string.
            with(ViewBindingUtils) { optionRow.hideIfTagMatches(javaLangObjectString0Object ?: "") }
        }
        if ((DIRTY and 0x64L) != 0L) {
            // Example: a checkedFlag change sets 0x4, so only the 0x64 block runs; it updates
            // checkBox and leaves the radios and the caption untouched.
            CompoundButtonBindingAdapter.setChecked(checkBox, f_0)
        }
        if ((DIRTY and 0x40L) != 0L) {
            // Attached only on a full rebind; setOption sets 0x20, not 0x40, but the callbacks
            // read option at click time.
            checkBox.setOnClickListener(mCallback3)
            firstRadio.setOnClickListener(mCallback1)
            secondRadio.setOnClickListener(mCallback2)
        }
        if ((DIRTY and 0x61L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstRadio, f)
        }
        if ((DIRTY and 0x68L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondRadio, f_DB)
        }
        if ((DIRTY and 0x70L) != 0L) {
            caption.visibility = captiVISIBLE
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    public override fun n(
        localFieldId: Int,
        fieldId: Int,
        _1: Any?
    ): Boolean {
        // Dispatches by local field id 0 to 4. Each handler sets its bit only for fieldId 0 and
        // returns true so that a rebind is scheduled; other ids return false.
        when(localFieldId) {
        0 -> {
            return onChangeGenderFilterSetEnabledFlag(_1 as LiveData<*>?, fieldId)
        }
        1 -> {
            return onChangeGenderFilterQueryLiveData(_1 as LiveData<*>?, fieldId)
        }
        2 -> {
            return onChangeGenderFilterSendAnalytics(_1 as LiveData<*>?, fieldId)
        }
        3 -> {
            return onChangeGenderFilterSetItems(_1 as LiveData<*>?, fieldId)
        }
        4 -> {
            return onChangeGenderFilterOnItemSelect(_1 as LiveData<*>?, fieldId)
        }
        }
        return false
    }

    private fun onChangeGenderFilterSetEnabledFlag(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeGenderFilterOnItemSelect(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeGenderFilterQueryLiveData(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeGenderFilterSendAnalytics(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeGenderFilterSetItems(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    public override fun setVariable(variableId: Int, _0: Any?): Boolean  {
        var variableSet: Boolean = true
            // Only variable id 61 is accepted; any other id returns false.
            if (61 == variableId) {
                setOption(_0 as SearchConditionViewModel?)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    override fun setOption(_0: SearchConditionViewModel?): Unit {
        // The view model itself is not registered; bit 0x20 makes the next pass re-read the filter
        // flags, childType and query, and re-register their LiveData.
        this.option = _0
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    override fun onClick(sourceViewId: Int, _0: View) {
        val callbackArg_00: SearchConditionViewModel? = option
        var viewModelFlag_00: Boolean = false
        // Source ids 1 and 2 pass 0 and 1 to pressGender. A null option ignores the click.
        if (sourceViewId == 1) {
            val setCategoryNameFromCodeJavaLangIntX1GenderFilteronClickedAndroidViewViewLet0Boolean1: Int = 0
            if (callbackArg_00 != null) {
                callbackArg_00.pressGender(setCategoryNameFromCodeJavaLangIntX1GenderFilteronClickedAndroidViewViewLet0Boolean1)
            }
        }
        else 
        if (sourceViewId == 2) {
        val setCategoryNameFromCodeJavaLangIntX1GenderFilteronClickedAndroidViewViewLet1Boolean1: Int = 1
            if (callbackArg_00 != null) {
                callbackArg_00.pressGender(setCategoryNameFromCodeJavaLangIntX1GenderFilteronClickedAndroidViewViewLet1Boolean1)
            }
        }
        else 
        if (sourceViewId == 3) {
            if (callbackArg_00 != null) {
                // The keyboard-hide event is posted before the filter state changes.
                ScreenEventBus.post(HideKeyboard())
                val genderFilter: SearchConditionViewModel.FilterGroup = callbackArg_00.genderFilter
                // The "all" checkbox becomes checked when a radio is not off and it was not already checked
                if (genderFilter.primaryFlag.value != false || genderFilter.secondaryFlag.value != false) {
                    // Worked cases: primaryFlag true with checkedFlag false gives true,
                    // checkedFlag already true gives false, and both radio flags false gives
                    // false. A null radio flag is unequal to false, so it counts as not off, and a
                    // null checkedFlag counts as unchecked.
                    val sendAnalyticsValue: Boolean? = genderFilter.checkedFlag.value
                    if (sendAnalyticsValue == null || !sendAnalyticsValue) {
                        viewModelFlag_00 = true
                    }
                }
                genderFilter.setAllChecked(viewModelFlag_00)
                // The count is requested only after the all-checked state has been stored.
                callbackArg_00.requestConditionCount()
            }
        }
    }

    public companion object {

        /**
         * Places the view with id title at slot 5 and chkEx at slot 6 of the array that
         * mapBindings fills.
         */
        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray()

        init {
            viewIndexMap.put(R.id.title, 5)
            viewIndexMap.put(com.tellania.app.R.id.chkEx, 6)
        }
    }
}

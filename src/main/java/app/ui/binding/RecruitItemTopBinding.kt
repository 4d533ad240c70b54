/*
 * Binds the top row of a recruit list to a PagedListViewModel2. Four observable fields supply the
 * title, the first text, the row's visibility flag and the selected area, whose name fills the
 * second text. Tapping the row collapses the bottom sheet and sets the keyword to the area's
 * getDecodedResumeListUrl result. setViewModel and the four onChange handlers set bits in
 * mDirtyFlags, and e() clears them under the lock and re-reads only the fields whose mask matches.
 * Bits 0x1 to 0x8 follow the fields with n() indexes 0 to 3, 0x10 marks a new view model and 0x20
 * marks the first pass from k().
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listener.ClickListener
import com.tellania.app.R
import quaremex.ResumeAreaData
import app.tellania.albamonz.PagedListViewModel2

class RecruitItemTopBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextPairBinding2(
    root,
    bindings[5] as View,
    bindings[3] as AppCompatTextView,
    bindings[1] as AppCompatTextView,
    bindingComponent
), ClickListener.ClickHandler {
    /**
     * All bits are set at construction, and the k() call in init narrows this to 0x20.
     */
    var mDirtyFlags = -0x1L
    /**
     * Attached to the root on the first e() pass only.
     */
    val mCallback: ClickListener

    val mRootView: ConstraintLayout
    val mTitleView: AppCompatTextView

    /**
     * mapBindings fills 6 slots, with slots 4 and 5 taken from sViewsWithIds. The other slots are
     * read by index in init and in the superclass call.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        val maybeView4: AppCompatImageView = bindings[4] as AppCompatImageView
        mRootView = bindings[0] as ConstraintLayout
        mRootView.tag = null
        mTitleView = bindings[2] as AppCompatTextView
        mTitleView.tag = null
        textFirst.tag = null
        textSecond.tag = null
        u(root)

        mCallback = ClickListener(this, 1)

        k()
    }

    /**
     * Each missing link returns early, so the tap does nothing unless the view model,
     * searchParams, filterState and its area value are all present. A filterState value that is
     * not a ResumeAreaData throws ClassCastException. The sheet collapses before the keyword is
     * set, and the keyword is set only when searchParams has a context.
     */
    override fun onClick(sourceView: Int, clickedView: View?) {
        val viewModelRef: PagedListViewModel2? = mViewModel
        if (viewModelRef == null) return

        val viewModelPos = viewModelRef.searchParams
        if (viewModelPos == null) return

        val filterState = viewModelRef.filterState ?: return
        val selectedTerritory = filterState.a0 as ResumeAreaData? ?: return

        viewModelPos.collapseBottomSheet()
        viewModelPos.context?.run {
            viewModelPos.getViewModel2().keyword.set(selectedTerritory.getDecodedResumeListUrl(this))
        }
    }

    /**
     * Example: setViewModel sets 0x10, which every mask below contains, so all four fields are
     * re-read. A change to titleText3 alone sets 0x2, so only the 0x32 branches run and only
     * mTitleView is updated.
     */
    override fun e() {
        var dirtyFlags: Long = 0
        var viewModelFilterStateSafeUnboxField1Booleangetboolean0: Boolean = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: PagedListViewModel2? = this.mViewModel
        var viewModelFilterStateField2: ResumeAreaData? = null
        var viewModelTitleText3: CharSequence? = null
        var viewModelSubtitleText2: String? = null
        var viewModelFilterState: l5.ObservableFieldAdapter<*>? = null
        var viewModelFlagOne: l5.ObservableFieldAdapter<*>? = null
        var viewModelTitleText3_: l5.ObservableFieldAdapter<*>? = null
        var viewModelSubtitleText2_: l5.ObservableFieldAdapter<*>? = null
        // Each mask is one field bit plus 0x10 and 0x20, so either a new view model or the first
        // pass refreshes every view.
        val dirtyFlagsAndNotLong12: Long = dirtyFlags and 0x31L
        val dirtyFlagsAndNotLong13: Long = dirtyFlags and 0x32L
        val dirtyFlagsAndNotLong14: Long = dirtyFlags and 0x34L
        val dirtyFlagsAndNotLong15: Long = dirtyFlags and 0x38L
        if (dirtyFlagsAndNotLong12 != 0L) {
            // read filterState
            viewModelFilterState = mViewModel?.filterState
            // Index 0 here is the index n() routes to onChangeFilterState. Indexes 1 to 3 below
            // pair with n() in the same way.
            x(0, viewModelFilterState)
            viewModelFilterStateField2 = if (viewModelFilterState != null) viewModelFilterState.a0 as ResumeAreaData? else null
        }
        if (dirtyFlagsAndNotLong13 != 0L) {
            // read titleText3
            viewModelTitleText3_ = mViewModel?.titleText3
            x(1, viewModelTitleText3_)
            viewModelTitleText3 = if (viewModelTitleText3_ != null) viewModelTitleText3_.a0 as CharSequence? else null
        }
        if (dirtyFlagsAndNotLong14 != 0L) {
            // read flagOne
            viewModelFlagOne = mViewModel?.flagOne
            x(2, viewModelFlagOne)
            // safeUnbox turns a null field or a null value into false before it reaches
            // setVisibleFlag.
            viewModelFilterStateSafeUnboxField1Booleangetboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(if (viewModelFlagOne != null) viewModelFlagOne.a0 as Boolean? else null)
        }
        if (dirtyFlagsAndNotLong15 != 0L) {
            // read subtitleText2
            viewModelSubtitleText2_ = mViewModel?.subtitleText2
            x(3, viewModelSubtitleText2_)
            viewModelSubtitleText2 = if (viewModelSubtitleText2_ != null) viewModelSubtitleText2_.a0 as String? else null
        }
        if (dirtyFlagsAndNotLong13 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleView, viewModelTitleText3)
        }
        if (dirtyFlagsAndNotLong15 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFirst, viewModelSubtitleText2)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            mRootView.setOnClickListener(mCallback)
        }
        if (dirtyFlagsAndNotLong14 != 0L) {
            app.binding.setVisibleFlag(mRootView, viewModelFilterStateSafeUnboxField1Booleangetboolean0)
        }
        if (dirtyFlagsAndNotLong12 != 0L) {
            // A null area gives null text through the safe call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSecond, viewModelFilterStateField2?.areaName)
        }
    }

    override fun i(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun k() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        p()
    }

    /**
     * Routes a change by the index that was passed with the field to x() in e(). Unknown indexes
     * return false.
     */
    override fun n(index: Int, fieldId: Int, `object`: Any?): Boolean {
        when (index) {
            0 -> return onChangeFilterState(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
            1 -> return onChangeTitleText3(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
            2 -> return onChangeFlagOne(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
            3 -> return onChangeSubtitleText2(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change of the field's value; any other id marks nothing and
     * returns false. The three handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeFilterState(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeTitleText3(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeFlagOne(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSubtitleText2(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted. A value that is not a PagedListViewModel2 throws
     * ClassCastException.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        var variableSet: Boolean = true
        if (61 == variableId) {
            setViewModel(value as PagedListViewModel2?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 is in all four masks of e(), so a new model rebinds every view. d(61) uses the same
     * id that v() matches.
     */
    override fun setViewModel(viewModel: PagedListViewModel2?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        d(61)
        p()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slot 4 is the image view cast in init, and slot 5 is the line view handed to the
         * superclass.
         */
        init {
            sViewsWithIds.put(R.id.ivTopArea, 4)
            sViewsWithIds.put(R.id.viewTopLine, 5)
        }
    }
}

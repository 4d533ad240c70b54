/*
 * Binds a recruit list screen to a GnoListViewModel2. Two LiveData values drive the progress bar
 * and the content's bottom margin. Two observable fields supply the page index for the count text
 * and the item list for the RecyclerView. Changes set bits in mDirtyFlags: 0x1 for loading, 0x2
 * for pageIndex, 0x4 for loading4, 0x8 for items, 0x10 for a new view model and 0x20 for the first
 * pass from k(). e() clears the bits under the lock and refreshes only the views whose masks
 * match. Taps on the container and on the content layout both reach onViewClicked on mViewModel.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.bindRecruitCount
import app.binding.setItems
import app.binding.setVisibleFlag
import app.ui.callback.WebViewToolbarViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R
import app.tellania.albamonz.GnoListViewModel2

class RecruitListBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListContainerBinding(
    bindingComponent,
    root,
    bindings[1] as FrameLayout,
    bindings[4] as ConstraintLayout,
    bindings[2] as RecyclerView,
    bindings[5] as AppCompatTextView
), ClickListener.ClickHandler {
    /**
     * Every bit is set at construction, and the k() call in init narrows this to 0x20.
     */
    var mDirtyFlags = -0x1L
    /**
     * Set on container in the first pass, while mCallback1 goes on contentLayout.
     */
    val mCallback2: ClickListener

    val mProgressBar: ContentLoadingProgressBar

    val mCallback1: ClickListener

    /**
     * mapBindings fills 8 slots, with slots 6 and 7 taken from sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    init {
        val maybeView6: AppCompatTextView = bindings[6] as AppCompatTextView
        val maybeView7: AppCompatImageView = bindings[7] as AppCompatImageView
        container.tag = null
        contentLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mProgressBar = bindings[3] as ContentLoadingProgressBar
        mProgressBar.tag = null
        list.tag = null
        emptyText.tag = null
        u(root)

        // Built before k() so both callbacks exist when the 0x20 pass attaches them. The numbers 2
        // and 1 are also the two cases in onClick.
        mCallback1 = ClickListener(this, 2)
        mCallback2 = ClickListener(this, 1)

        k()
    }

    /**
     * Both cases make the same onViewClicked call with the tapped view. A null model ignores the
     * tap.
     */
    override fun onClick(sourceView: Int, clickedView: View) {
        when (sourceView) {
            2 -> {
                val viewModelRef: WebViewToolbarViewModel? = mViewModel
                viewModelRef?.onViewClicked(clickedView)
            }
            1 -> {
                val viewModelRef: WebViewToolbarViewModel? = mViewModel
                viewModelRef?.onViewClicked(clickedView)
            }
        }
    }

    /**
     * Example: a change to items alone sets 0x8, which passes the 0x3f guard and only the 0x38
     * branch, so only setItems runs.
     */
    override fun e() {
        var dirtyFlags: Long = 0
        var viewModelPageIndexGet_int1: Int = 0
        var viewModelItemsGetArraylistobject2: ArrayList<Any>? = null
        var mboundView2dimensionOrZeroViewModelLoading4safeUnboxGetViewVisibilityGONE_float3: Float = 0f
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: GnoListViewModel2? = mViewModel
        var viewModelLoadingSafeUnboxField1Booleangetboolean0IsEmpty_boolean4: Boolean = false
        var viewModelPageIndex: l5.ObservableFieldAdapter<*>? = null
        var viewModelItems: l5.ObservableFieldAdapter<*>? = null
        var viewModelLoading4SafeUnboxField1Booleangetboolean5: Boolean = false
        var viewModelLoading4: androidx.lifecycle.MutableLiveData<Boolean>? = null
        var viewModelLoading: androidx.lifecycle.MutableLiveData<Boolean?>? = null
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                viewModelLoading = viewModel?.loading
                w(0, viewModelLoading)
                // The progress bar gets the negation of loading. A null model or a null value
                // unboxes to false, so true is passed.
                viewModelLoadingSafeUnboxField1Booleangetboolean0IsEmpty_boolean4 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading?.value)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                viewModelPageIndex = viewModel?.pageIndex
                x(1, viewModelPageIndex)
                // A null pageIndex or a null value unboxes to 0, and that 0 then goes to
                // bindRecruitCount.
                viewModelPageIndexGet_int1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndex?.a0 as Int?)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                viewModelLoading4 = viewModel?.loading4
                w(2, viewModelLoading4)
                viewModelLoading4SafeUnboxField1Booleangetboolean5 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading4?.value)
                if ((dirtyFlags and 0x34L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLoading4SafeUnboxField1Booleangetboolean5) 0x80L else 0x40L
                }
                // True picks map_recruit_list_eb_margin, while false or null picks
                // map_recruit_list_b_margin. The pixel value is a float and is truncated when
                // applied below.
                mboundView2dimensionOrZeroViewModelLoading4safeUnboxGetViewVisibilityGONE_float3 = if (viewModelLoading4SafeUnboxField1Booleangetboolean5) contentLayout.resources.getDimension(R.dimen.map_recruit_list_eb_margin) else contentLayout.resources.getDimension(R.dimen.map_recruit_list_b_margin)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                viewModelItems = viewModel?.items
                x(3, viewModelItems)
                viewModelItemsGetArraylistobject2 = viewModelItems?.a0 as ArrayList<Any>?
            }
        }
        // Only the first pass carries 0x20, so both listeners are attached once.
        if ((dirtyFlags and 0x20L) != 0L) {
            container.setOnClickListener(mCallback2)
            contentLayout.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // Skipped when the layout has no params yet. The cast requires margin params, and
            // reassigning the params makes the new bottom margin take effect.
            val layoutParams: ViewGroup.LayoutParams? = contentLayout.layoutParams
            if (layoutParams != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = mboundView2dimensionOrZeroViewModelLoading4safeUnboxGetViewVisibilityGONE_float3.toInt()
                contentLayout.layoutParams = layoutParams
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            setVisibleFlag(mProgressBar, viewModelLoadingSafeUnboxField1Booleangetboolean0IsEmpty_boolean4)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            // A null list is handed to setItems as it is.
            setItems(list, viewModelItemsGetArraylistobject2)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            bindRecruitCount(viewModelPageIndexGet_int1, emptyText)
        }
    }

    /**
     * True while any change is still waiting for e().
     */
    override fun i(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags with 0x20 alone. That bit is inside the 0x3f guard and every inner
     * mask, so one pass binds all views.
     */
    override fun k() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        p()
    }

    /**
     * The index is the one passed with the value to w() or x() in e(). Indexes 0 and 2 are
     * LiveData, and 1 and 3 are observable fields.
     */
    override fun n(index: Int, fieldId: Int, `object`: Any?): Boolean {
        when (index) {
            0 -> return onChangeViewModelLoading(`object` as androidx.lifecycle.LiveData<*>?, fieldId)
            1 -> return onChangeViewModelPageIndex(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
            2 -> return onChangeViewModelLoading4(`object` as androidx.lifecycle.LiveData<*>?, fieldId)
            3 -> return onChangeViewModelItems(`object` as l5.ObservableFieldAdapter<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the bit. The other three handlers follow the same rule with 0x2, 0x4
     * and 0x8.
     */
    private fun onChangeViewModelLoading(liveData: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPageIndex(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading4(liveData: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItems(observableField: l5.ObservableFieldAdapter<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Id 61 sets mViewModel directly with bit 0x10, which every mask in e() contains. Other ids
     * return false, and a value of another type throws ClassCastException.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        var variableSet: Boolean = true
        if (61 == variableId) {
            mViewModel = value as GnoListViewModel2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            d(61)
            p()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 6 and 7 are the text view and the image view cast in init.
            sViewsWithIds.put(R.id.tvRecruitCloseCenter, 6)
            sViewsWithIds.put(R.id.tvRecruitCloseEnd, 7)
        }
    }
}

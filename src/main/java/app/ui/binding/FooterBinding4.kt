/*
 * Binds a HomeViewModel to the footer tab views: progress goes to setFadeAlpha on rootLayout,
 * itemCount goes to setBottomSheetState, tickerEnabled shows rightIcon or leftIcon, and itemGroups
 * is pushed into the ViewPager's adapter. Each observable reports a change through onFieldChange,
 * which sets one dirty bit, and setViewModel and invalidateAll set wider bits. executeBindings
 * then copies and clears the bits under the object lock, re-reads the matching values and applies
 * only those groups. Each read registers its field under a local id, and onFieldChange later
 * receives that same id.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.tellania.app.BR
import com.tellania.app.R
import com.google.android.material.tabs.TabLayout
import app.binding.DataBindable
import app.binding.setBottomSheetState
import app.binding.setFadeAlpha
import app.binding.setVisibleFlag
import androidx.databinding.DataBindingComponent
import app.databinding.ObservableField
import app.databinding.ViewDataBinding
import home.HomeViewModel
import java.util.ArrayList

class FooterBinding4(
    component: DataBindingComponent?,
    view: View,
    contentLayout: ConstraintLayout?,
    tabLayout: TabLayout?,
    contentFrame: FrameLayout?,
    contentsView: ImageView?,
    secondContentsView: ImageView?,
    viewPager: ViewPager?
) : MainTabBinding2(
    component, view, contentLayout, tabLayout, contentFrame, contentsView, secondContentsView, viewPager
) {
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing inside the lock means a change flagged while the views are
            // being updated lands in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var progress = 0.0f
        var itemGroups: ArrayList<*>? = null
        var selectedItemIndex = 0
        var visibleImageView = false
        var showContents = false
        // Each mask joins one field bit with 0x10 (view model replaced) and 0x20 (full rebind).
        // Example: a progress change sets 0x1, which meets only 0x31, so only the alpha is
        // reapplied; after setViewModel, 0x10 meets all four masks and every value is re-read.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val progressField = viewModel?.progress
                updateRegistration(0, progressField)
                // safeUnbox turns a missing view model or a null value into 0.0f, so setFadeAlpha
                // is still called, with 0.0f.
                progress = ViewDataBinding.safeUnbox(if (progressField != null) progressField.get() as Float? else null)
            }
            if (dirtyFlags and 0x32L != 0L) {
                val itemGroupsField = viewModel?.itemGroups
                updateRegistration(1, itemGroupsField)
                itemGroups = if (itemGroupsField != null) itemGroupsField.get() as ArrayList<*>? else null
            }
            if (dirtyFlags and 0x34L != 0L) {
                val itemCountField = viewModel?.itemCount
                updateRegistration(2, itemCountField)
                // The itemCount value is stored in selectedItemIndex; a null value unboxes to 0.
                selectedItemIndex = ViewDataBinding.safeUnbox(if (itemCountField != null) itemCountField.get() as Int? else null)
            }
            if (dirtyFlags and 0x38L != 0L) {
                val tickerActive = viewModel?.tickerEnabled
                updateLiveDataRegistration(3, tickerActive)
                // A null LiveData value unboxes to false, which passes true to leftIcon and false
                // to rightIcon.
                visibleImageView = ViewDataBinding.safeUnbox(tickerActive?.value)
                showContents = !visibleImageView
            }
        }

        if (dirtyFlags and 0x31L != 0L) {
            setFadeAlpha(rootLayout, progress)
        }
        if (dirtyFlags and 0x34L != 0L) {
            setBottomSheetState(selectedItemIndex, rootLayout)
        }
        if (dirtyFlags and 0x38L != 0L) {
            setVisibleFlag(rightIcon, visibleImageView)
            setVisibleFlag(leftIcon, showContents)
        }
        // The adapter is fed only when it implements DataBindable and the list is non-null, so a
        // null list or another adapter type keeps the items the adapter already holds.
        if (dirtyFlags and 0x32L != 0L && viewPager.adapter is DataBindable && itemGroups != null) {
            (viewPager.adapter as DataBindable).setItems(itemGroups)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x20 alone meets every mask in executeBindings, so
            // earlier bits add nothing.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            setViewModel(variable as HomeViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // Local ids match the updateRegistration slots in executeBindings: 0 progress, 1
        // itemGroups, 2 itemCount, 3 tickerEnabled.
        when (localFieldId) {
            0 -> return onChangeViewModelProgress(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelFilterTabItems(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelSelectedTabIndex(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeViewModelShowSplash(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelProgress(ViewModelProgress: ObservableField<*>?, fieldId: Int): Boolean {
        // Only BR._all marks the field dirty; any other property id is reported as not handled.
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelFilterTabItems(ViewModelFilterTabItems: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelSelectedTabIndex(ViewModelSelectedTabIndex: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelShowSplash(ViewModelShowSplash: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    companion object {
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(R.id.toolsDummy, 4)
            put(R.id.toolsContents, 5)
            put(R.id.tabLayoutPager, 6)
        }
    }

    /**
     * Pending-change bits, guarded by this object's lock: 0x1 progress, 0x2 itemGroups, 0x4
     * itemCount, 0x8 tickerEnabled, 0x10 view model replaced, 0x20 full rebind.
     */
    var dirtyFlags: Long = 0
}

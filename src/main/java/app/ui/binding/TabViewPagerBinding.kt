/*
 * Connects a CategoryViewModel to a TabLayout and a pager: the tab count picks the tab mode, the
 * tab item list is pushed into the pager, and the view model's subCategoryAdapter becomes the
 * pager's adapter. Setting the view model, a LiveData change or a full invalidate sets a bit in
 * mDirtyFlags. executeBindings clears the mask and, for each group it matches, re-registers the
 * LiveData and applies its current value.
 */
package app.ui.binding

import android.view.View
import androidx.lifecycle.LiveData
import app.binding.setItems
import app.audience.SelectableItem
import androidx.databinding.DataBindingComponent
import app.code.viewmodel.CategoryViewModel
import com.tellania.app.ui.common.custom_view.TouchViewPager
import com.google.android.material.tabs.TabLayout
import app.keyword.ui.SearchPagerAdapter

class TabViewPagerBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    tabs: TabLayout,
    pager: TouchViewPager) : TabPagerBinding(bindingComponent, root, tabs, pager) {
    /**
     * Flag bits: 1 tabCount (itemCountLive), 2 tabItems (itemsLive), 4 viewModel, 8 full rebind;
     * subItems is the pager adapter (subCategoryAdapter).
     */
    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only id 61 is accepted. It sets 0x4, which is in all three masks in executeBindings, so a
     * new view model refreshes the count, the items and the adapter together.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            61 -> {
                pagerHolder = variable as CategoryViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(61)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Local id 0 is the tab count LiveData and 1 is the tab item LiveData, the same ids passed to
     * updateLiveDataRegistration. Only field id 0 in either handler marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTabCount(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelTabItems(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTabCount(viewModelTabCount: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTabItems(viewModelTabItems: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        var viewModelTabCount = 0
        var viewModelTabItems: ArrayList<SelectableItem>? = null
        val viewModel = this.pagerHolder
        var viewModelSubItems: SearchPagerAdapter? = null
        // 0xd adds the count bit to the view-model and full bits, 0xe adds the items bit, and 0xc
        // has neither, so a LiveData change refreshes only its own group.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val tabCount = viewModel?.itemCountLive
                updateLiveDataRegistration(0, tabCount)
                viewModelTabCount = l5.ViewDataBindingAdapter.safeUnboxInt(tabCount?.value)
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val tabItems = viewModel?.itemsLive
                updateLiveDataRegistration(1, tabItems)
                viewModelTabItems = tabItems?.value
            }
            // subCategoryAdapter is read as a plain property and is not observed, so a new adapter
            // shows only after setVariable or a full invalidate.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                viewModelSubItems = viewModel.subCategoryAdapter
            }
        }

        // For example, a count of 6 gives mode 0 and a count of 5 gives mode 1.
        if ((dirtyFlags and 0xdL) != 0L) {
            // more than 5 tabs scroll, otherwise they are fixed
            this.tabs.setTabMode(if (viewModelTabCount > 5) 0 else 1)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            setItems(this.pager, viewModelTabItems)
        }
        // Runs after setItems in the same pass, so on a full rebind the pager gets its items
        // before its adapter is replaced.
        if ((dirtyFlags and 0xcL) != 0L) {

            this.pager.setAdapter(viewModelSubItems)
        }
    }
}

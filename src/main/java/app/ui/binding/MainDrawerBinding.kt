/*
 * Binds a MainViewModel to the main screen's drawer layout and to an included toolbar binding. It
 * decides the visibility of the containers and the progress bar, and the fragment container's
 * background color. setVariable and five LiveData change callbacks OR bits into mDirtyFlags under
 * a lock; executeBindings snapshots and clears them, reads the LiveData fields those bits cover,
 * writes the matching views and then runs the included binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to toolbarLayout as well, so both bindings refresh, report
 * pending work and observe under one lifecycle owner together.
 */
package app.ui.binding

import android.content.SharedPreferences
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.setVisible
import app.dismiss.setVisibilityByTag
import app.main.viewmodel.MainViewModel
import app.recent.LoginPreferences
import com.tellania.app.R
import com.tellania.app.ui.footer.FooterView
import com.tellania.app.ui.main.custom_view.FullDrawerLayout
import styleables.PrefsHelper

class MainDrawerBinding : MainBaseBinding {
    /**
     * Pending-work bits: 0x1 mainPageVisible, 0x2 localFieldId 1, 0x4 bannerTapType, 0x8
     * isSplashShown, 0x10 showGnb, 0x20 a new view model, 0x40 a full refresh.
     */
    var mDirtyFlags = -1L
    val progressBar: ContentLoadingProgressBar

    /**
     * Reserves 10 binding slots and passes sIncludes, so slot 6 holds the included splash layout's
     * binding, which the constructor casts to GenericItemBinding. Slots 7 and 9 come from
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, l5.ViewDataBindingAdapter.mapBindings(
            bindingComponent, root, 10, sIncludes, sViewsWithIds))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent
            , root, bindings[7] as FullDrawerLayout?
            , bindings[9] as FooterView?, bindings[4] as FrameLayout?
            , bindings[6] as GenericItemBinding?, bindings[1] as FrameLayout?
            , bindings[0] as ConstraintLayout?, bindings[3] as FrameLayout?, bindings[2] as FrameLayout?) {
        this.contentContainer.setTag(null)
        // Marks toolbarLayout as contained in this binding before the invalidateAll below forwards
        // to it.
        setContainedBinding(this.toolbarLayout)
        this.fragmentContainer.setTag(null)
        this.bannerContainer.setTag(null)
        // The progress bar (slot 5) is held here and not passed to the superclass.
        this.progressBar = bindings[5] as ContentLoadingProgressBar
        this.progressBar.setTag(null)
        this.bannerContainer.setTag(null)
        this.popupContainer.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 is in every mask executeBindings tests,
                // so it stands for all pending bits. The included binding is invalidated as well
                // before a rebind is requested.
                mDirtyFlags = 0x40L
        }
        this.toolbarLayout.invalidateAll()
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included toolbar binding counts as pending here, even when this
        // binding's own bits are clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only id 61 is accepted. A new view model ORs in 0x20, which every read mask in
        // executeBindings includes, so all four LiveData fields are re-read and re-registered.
        if (61 == variableId) {
            this.viewModel = variable as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding gets the same owner, so both bindings observe LiveData under one
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // Local ids follow the updateLiveDataRegistration calls in executeBindings: 0
        // mainPageVisible, 2 bannerTapType, 3 isSplashShown, 4 showGnb. Id 1 sets bit 0x2, and
        // unknown ids return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsMainPage(`object`, fieldId)
            }
            1 -> {
                return onChangeSplashDialog(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelBannerTapType(`object`, fieldId)
            }
            3 -> {
                return onChangeViewModelShowSlpashDialog(`object`, fieldId)
            }
            4 -> {
                return onChangeViewModelShowGnb(`object`, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsMainPage(`object`: Any, fieldId: Int): Boolean {
        // Each handler reacts only to fieldId 0 and otherwise returns false. The OR runs under the
        // lock executeBindings uses for its snapshot, so a change arriving during a pass survives
        // to the next one. The handlers below repeat this with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }
    private fun onChangeSplashDialog(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    private fun onChangeViewModelBannerTapType(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }
    private fun onChangeViewModelShowSlpashDialog(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }
    private fun onChangeViewModelShowGnb(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Values not read keep the defaults declared here. Each write below uses the same mask as its
     * read, so a skipped read never feeds a default into a view.
     */
    override fun executeBindings() {
        var viewModelIsMainPageGetValue: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelBannerTapTypeGetValue: Int = 0
        var viewModelShowSlpashDialogGetValue: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelShowGnbGetValue: Boolean = false
        var dataBindingUtilisVisibleViewModelShowGnbGetValueViewVISIBLEViewGONE: Int = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 0x7d gathers the bits of the four fields read below together with 0x20 and 0x40.
        if ((dirtyFlags and 0x7dL) != 0L) {

            if ((dirtyFlags and 0x61L) != 0L) {
                        // read viewModel.isMainPage
                        val viewModelIsMainPage = viewModel?.mainPageVisible
                        updateLiveDataRegistration(0, viewModelIsMainPage)
                        viewModelIsMainPageGetValue = l5.ViewDataBindingAdapter.safeUnbox(viewModelIsMainPage?.value)
                    }
            if ((dirtyFlags and 0x64L) != 0L) {
                        // read viewModel.bannerTapType
                        val viewModelBannerTapType = viewModel?.bannerTapType
                        updateLiveDataRegistration(2, viewModelBannerTapType)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBannerTapTypeGetValue = l5.ViewDataBindingAdapter.safeUnbox(viewModelBannerTapType?.value)
                    }
            if ((dirtyFlags and 0x68L) != 0L) {
                        // read viewModel.showSlpashDialog
                        val viewModelShowSlpashDialog = viewModel?.isSplashShown
                        updateLiveDataRegistration(3, viewModelShowSlpashDialog)
                        viewModelShowSlpashDialogGetValue = l5.ViewDataBindingAdapter.safeUnbox(viewModelShowSlpashDialog?.value)
                    }
            // showGnb true hides the progress bar (View.GONE); false shows it (View.VISIBLE).
            if ((dirtyFlags and 0x70L) != 0L) {
                        // read viewModel.showGnb
                        val viewModelShowGnb = viewModel?.showGnb
                        updateLiveDataRegistration(4, viewModelShowGnb)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowGnbGetValue = l5.ViewDataBindingAdapter.safeUnbox(viewModelShowGnb?.value)
                        if((dirtyFlags and 0x70L) != 0L) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowGnbGetValue) {
                                        dirtyFlags = dirtyFlags or 0x100L
                            }
                            else {
                                        dirtyFlags = dirtyFlags or 0x80L
                            }
                        }

                        // read viewModel.showGnb ? View.GONE : View.VISIBLE
                        dataBindingUtilisVisibleViewModelShowGnbGetValueViewVISIBLEViewGONE = if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowGnbGetValue) View.GONE else View.VISIBLE
                    }
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // All three containers receive the same bannerTapType value.
            setVisibilityByTag(androidxDatabindingViewDataBindingSafeUnboxViewModelBannerTapTypeGetValue, this.contentContainer)
            setVisibilityByTag(androidxDatabindingViewDataBindingSafeUnboxViewModelBannerTapTypeGetValue, this.bannerContainer)
            setVisibilityByTag(androidxDatabindingViewDataBindingSafeUnboxViewModelBannerTapTypeGetValue, this.popupContainer)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // The included toolbar binding's root visibility follows isSplashShown.
            setVisible(this.toolbarLayout.root, viewModelShowSlpashDialogGetValue)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // main page background: highlight color, the stored GNB color or white
            val mainBackground: View = this.fragmentContainer
            // The labelled run block lets the logged-in branch return early without leaving
            // executeBindings, so the progress bar and included-binding steps below still run.
            run applyBackground@{
                try {
                    if (!viewModelIsMainPageGetValue) {
                        mainBackground.setBackgroundColor(-1)
                    } else {
                        // On the main page, corp type 0 with a logged-in user takes the fixed
                        // color and skips the stored preference entirely.
                        if (LoginPreferences.getCorpType(mainBackground.context) == 0
                                && LoginPreferences.isLoggedIn(mainBackground.context)) {
                            mainBackground.setBackgroundColor(Color.parseColor("#FFF1E9"))
                            return@applyBackground
                        }
                        val preferences: SharedPreferences = PrefsHelper.getPreferences(mainBackground.context)
                        // A missing preference falls back to an empty string, which the length
                        // check below sends to white.
                        var gnbColor = preferences.getString("GNB_COLOR", "") ?: ""
                        if (gnbColor.length > 0) {
                            try {
                                // Normalisation: "ABCDEF" (6 chars, no "#") becomes "#ABCDEF" and
                                // "#ABCDEF" passes unchanged. Any other shape, such as "#ABC" or
                                // "ABCDEFG", is replaced by "#FFFFFF".
                                if (gnbColor.length != 7 || !gnbColor.startsWith("#")) {
                                    gnbColor = if (gnbColor.length == 6 && !gnbColor.startsWith("#")) {
                                        "#" + gnbColor
                                    } else {
                                        "#FFFFFF"
                                    }
                                }
                                mainBackground.setBackgroundColor(Color.parseColor(gnbColor))
                            } catch (e: Exception) {
                                mainBackground.setBackgroundColor(-1)
                            }
                        } else {
                            mainBackground.setBackgroundColor(-1)
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch covers failures in the login or preference lookups, which
                    // also end in white.
                    mainBackground.setBackgroundColor(-1)
                }
            }
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.progressBar.setVisibility(dataBindingUtilisVisibleViewModelShowGnbGetValueViewVISIBLEViewGONE)
        }
        // The included binding's bindings run last, after this binding's own view writes.
        l5.ViewDataBindingAdapter.executeBindingsOn(this.toolbarLayout)
    }

    companion object {
        @JvmField
        val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts = l5.ViewDataBindingAdapter.IncludedLayouts(10)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The root (index 0) includes dialog_calvabex_splash at binding index 6.
            sIncludes.setIncludes(0, arrayOf("dialog_calvabex_splash"), intArrayOf(6), intArrayOf(R.layout.dialog_calvabex_splash))
            // drawerLayout and footerView take slots 7 and 9, which the constructor casts to
            // FullDrawerLayout and FooterView. Slot 8 (target) is not read there.
            sViewsWithIds.put(R.id.drawerLayout, 7)
            sViewsWithIds.put(R.id.target, 8)
            sViewsWithIds.put(R.id.footerView, 9)
        }
    }
}

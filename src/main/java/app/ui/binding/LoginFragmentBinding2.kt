/*
 * Binds the login screen to a LoginViewModel and passes that model to three included layouts.
 * Eight observed sources each set one low bit of mDirtyFlags through onFieldChange, while setting
 * the view model sets 0x100 and a full invalidate sets 0x200. executeBindings snapshots and clears
 * the mask, re-reads and re-registers each LiveData whose bit set is matched, and then writes only
 * the view properties guarded by the same mask. Clicks from five ClickListener instances all end
 * in the view model's onViewClicked. The included bindings are invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.setAlpha
import app.binding.setScrollEnabled
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import com.tellania.app.R
import app.ui.listener.ClickListener
import app.login2.LoginViewModel
import app.translate.TranslatedTextViews
import app.accessibility.AccessibilityUtils

/**
 * The bindings array is indexed by slot: 0 is the root ConstraintLayout, 2 the login title, 3 the
 * scroll view, 4 the LinearLayout that holds the includes, 11 the container, 12 to 14 the tab,
 * default and corp-saved includes, and 15 and 16 the id-mapped header and divider. The remaining
 * slots are handed to the superclass.
 */
class LoginFragmentBinding2 private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ContentItemBinding(bindingComponent, root, bindings[1] as AppCompatImageView, bindings[9] as AppCompatTextView, bindings[10] as AppCompatTextView,
        bindings[14] as RecyclerListBinding, bindings[13] as ItemCheckBoxListBinding, bindings[12] as ComposeBinding, bindings[5] as ConstraintLayout,
        bindings[6] as LinearLayoutCompat, bindings[7] as AppCompatTextView, bindings[8] as AppCompatTextView, bindings[16] as View), ClickListener.ClickHandler {
    /**
     * Bits: 0x1 list include, 0x2 alpha, 0x4 check include, 0x8 isLoggingIn, 0x10 isRecentVisible,
     * 0x20 hasSnsAccounts, 0x40 compose include, 0x80 selectedTab, 0x100 view model, 0x200 full
     * rebind. The -1 start value is replaced by 0x200 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val containerLayout: FrameLayout

    val loginTitleText: AppCompatTextView
    val bottomBtn1Listener: ClickListener
    val bottomBtn3Listener: ClickListener
    val saveUserListener: ClickListener
    val bottomBtn2Listener: ClickListener
    val scrollView: ScrollView
    val rootClickListener: ClickListener

    /**
     * Maps 17 views in one pass, using sIncludes for the three included layouts and sViewsWithIds
     * for the views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 17,
            sIncludes, sViewsWithIds))

    init {
        this.iconView.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        setContainedBinding(this.listBinding)
        setContainedBinding(this.checkBinding)
        setContainedBinding(this.composeBinding)
        this.contentLayout.setTag(null)
        this.footerLayout.setTag(null)
        this.captionView.setTag(null)
        this.hintView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.containerLayout = bindings[11] as FrameLayout
        this.containerLayout.setTag(null)
        this.loginTitleText = bindings[2] as AppCompatTextView
        this.loginTitleText.setTag(null)
        this.scrollView = bindings[3] as ScrollView
        this.scrollView.setTag(null)
        (bindings[4] as LinearLayout).setTag(null)
        setRootTag(root)
        // listeners
        bottomBtn1Listener = ClickListener(this, 2)
        // The ids 1 to 5 given to these listeners come back as layoutId in onClick.
        bottomBtn3Listener = ClickListener(this, 3)
        saveUserListener = ClickListener(this, 4)
        bottomBtn2Listener = ClickListener(this, 5)
        rootClickListener = ClickListener(this, 1)
        // Must run after every view field above is assigned, because it invalidates the included
        // bindings and requests the first rebind.
        invalidateAll()
    }

    /**
     * All five ids take the same path, so the view passed in is the only thing that tells the view
     * model which control was tapped. With no view model set, the click is ignored.
     */
    override fun onClick(layoutId: Int, view: View) {
        when (layoutId) {
            1, 2, 3, 4, 5 -> {
                val viewModel = this.presenterHolder
                if (viewModel != null) {
                    viewModel.onViewClicked(view)
                }
            }
        }
    }

    /**
     * Every mask below includes 0x100 and 0x200, so setting the view model or invalidating
     * recomputes all view-model-derived state. A LiveData bit alone redoes only its own group.
     * Locals keep their defaults unless their group ran, and each is written to a view only under
     * that same mask.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.presenterHolder
        var contentLayoutMargin = 0.0f
        var loginTitleTextAlpha = 0.0f
        var containerLayoutVisibility = 0
        var scrollEnabled = false
        var defaultVisibility = 0
        var corpSavedVisibility = 0
        // 954 is 0x200, 0x100, 0x80, 0x20, 0x10, 0x8 and 0x2 combined: every bit that needs a
        // value read from the view model.
        if ((954L and dirtyFlags) != 0L) {
            if ((770L and dirtyFlags) != 0L) {
                val viewModelPhoneProgress = viewModel?.alpha
                updateLiveDataRegistration(1, viewModelPhoneProgress)
                loginTitleTextAlpha = BindingUtil.safeUnboxFloat(viewModelPhoneProgress?.value)
            }
            // 776 is 0x200, 0x100 and 0x8. A change to isLoggingIn alone therefore recomputes the
            // margin without touching alpha, visibility or scrolling.
            val marginFlags = dirtyFlags and 776L
            if (marginFlags != 0L) {
                val viewModelIsLoggingInLiveData = viewModel?.isLoggingIn
                updateLiveDataRegistration(3, viewModelIsLoggingInLiveData)
                val viewModelIsLoggingIn = BindingUtil.safeUnboxBoolean(viewModelIsLoggingInLiveData?.value)
                if (marginFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelIsLoggingIn) 8192L else 4096L
                }
                // Logging in selects map_list_page_margin and otherwise login_top_dimen3.
                // getDimension returns pixels as a float, which is later truncated by toInt.
                contentLayoutMargin = contentLayout.resources.getDimension(
                        if (viewModelIsLoggingIn) R.dimen.map_list_page_margin else R.dimen.login_top_dimen3)
            }
            val loginVisibleFlags = dirtyFlags and 784L
            if (loginVisibleFlags != 0L) {
                val viewModelIsLoginVisibleLiveData = viewModel?.isRecentVisible
                updateLiveDataRegistration(4, viewModelIsLoginVisibleLiveData)
                val viewModelIsLoginVisible = BindingUtil.safeUnboxBoolean(viewModelIsLoginVisibleLiveData?.value)
                if (loginVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelIsLoginVisible) 2048L else 1024L
                }
                // The container is hidden while isRecentVisible is true, so it and the
                // recent-login state are never shown together.
                containerLayoutVisibility = if (viewModelIsLoginVisible) View.GONE else View.VISIBLE
            }
            if ((800L and dirtyFlags) != 0L) {
                val viewModelHasSnsAccounts = viewModel?.hasSnsAccounts
                updateLiveDataRegistration(5, viewModelHasSnsAccounts)
                // Scrolling is turned off exactly when hasSnsAccounts is true.
                scrollEnabled = !BindingUtil.safeUnboxBoolean(viewModelHasSnsAccounts?.value)
            }
            val tabFlags = dirtyFlags and 896L
            if (tabFlags != 0L) {
                val viewModelSelectedTab = viewModel?.selectedTab
                updateLiveDataRegistration(7, viewModelSelectedTab)
                val selected = BindingUtil.safeUnboxBoolean(viewModelSelectedTab?.value)
                if (tabFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (selected) 163840L else 81920L
                }
                // Exactly one of the default and corp-saved groups is visible. A selected tab
                // shows corp-saved together with titleView; otherwise the default group,
                // contentLayout and footerLayout are shown.
                defaultVisibility = if (selected) View.GONE else View.VISIBLE
                corpSavedVisibility = if (!selected) View.GONE else View.VISIBLE
            }
        }
        // Only a full invalidate sets 0x200, so click listeners and texts are set once and not on
        // each model change. Icon, title, subtitle, caption and hint use listener ids 1, 4, 5, 2
        // and 3.
        if ((512L and dirtyFlags) != 0L) {
           iconView.setOnClickListener(rootClickListener)
           titleView.setOnClickListener(saveUserListener)
           val saveUserText = titleView.getResources().getString(R.string.login_save_user_bottom3_5)
           val translationCache = TranslatedTextViews.translationCache
           TranslatedTextViews.setTranslatedText(titleView, saveUserText)
           subtitleView.setOnClickListener(bottomBtn2Listener)
           AccessibilityUtils.setTextResource(subtitleView, R.string.login_bottom_btn2, subtitleView, "view", subtitleView)
           captionView.setOnClickListener(bottomBtn1Listener)
           AccessibilityUtils.setTextResource(captionView, R.string.login_bottom_btn1, captionView, "view", captionView)
           hintView.setOnClickListener(bottomBtn3Listener)
           AccessibilityUtils.setTextResource(hintView, R.string.login_bottom_btn3, hintView, "view", hintView)
           AccessibilityUtils.setTextResource(loginTitleText, R.string.tellania_aldarix_login, loginTitleText, "view", loginTitleText)
        }
        // Applies the two visibilities computed from selectedTab; the corp-saved list and the
        // default check include are never both visible.
        if ((896L and dirtyFlags) != 0L) {
            titleView.setVisibility(corpSavedVisibility)
            listBinding.root.setVisibility(corpSavedVisibility)
            checkBinding.root.setVisibility(defaultVisibility)
            contentLayout.setVisibility(defaultVisibility)
            footerLayout.setVisibility(defaultVisibility)
        }
        // Hands the current view model to each include whenever it is set or everything is
        // invalidated, before those includes are executed at the end of this method.
        if ((768L and dirtyFlags) != 0L) {
            listBinding.setListModel(viewModel)
            checkBinding.setItemModel(viewModel)
            composeBinding.setViewModel(viewModel)
        }
        if ((776L and dirtyFlags) != 0L) {
            val layoutParams = contentLayout.layoutParams
            // The top margin is written only when the content layout already has layout params,
            // and those params are cast to MarginLayoutParams.
            if (layoutParams != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = contentLayoutMargin.toInt()
            }
        }
        if ((784L and dirtyFlags) != 0L) {
            containerLayout.setVisibility(containerLayoutVisibility)
        }
        if ((770L and dirtyFlags) != 0L) {
            setAlpha(loginTitleText, loginTitleTextAlpha)
        }
        if ((800L and dirtyFlags) != 0L) {
            setScrollEnabled(scrollView, scrollEnabled)
        }

        // batched bindings
        l5.ViewDataBindingAdapter.executeBindingsOn(composeBinding)
        // These run after the view model was passed down above, so in the same pass each include
        // binds against the current model.
        l5.ViewDataBindingAdapter.executeBindingsOn(checkBinding)
        l5.ViewDataBindingAdapter.executeBindingsOn(listBinding)
    }

    /**
     * Pending work in any of the three includes counts as pending for this binding too.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (composeBinding.hasPendingBindings()) {
            return true
        }
        if (checkBinding.hasPendingBindings()) {
            return true
        }
        if (listBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting only 0x200 is enough to redo everything, because every mask in executeBindings
     * contains it. The includes are invalidated as well so they rebind their own views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200
        }
        composeBinding.invalidateAll()
        checkBinding.invalidateAll()
        listBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId matches the ids used in updateLiveDataRegistration: 1, 3, 4, 5 and 7 are
     * LiveData. 0, 2 and 6 are the included bindings. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeLoginCorpSaved(`object` as RecyclerListBinding?, fieldId)
            1 -> return onChangePhoneProgress(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeLoginDefault(`object` as ItemCheckBoxListBinding?, fieldId)
            3 -> return onChangeIsLoggingIn(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeIsLoginVisible(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeHasSnsAccounts(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeLoginTab(`object` as ComposeBinding?, fieldId)
            7 -> return onChangeSelectedTab(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Any other field id returns false
     * and leaves the mask unchanged; the next seven handlers follow the same pattern.
     */
    private fun onChangeLoginCorpSaved(
            listBinding: RecyclerListBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangePhoneProgress(
            ViewModelPhoneProgress: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeLoginDefault(
            checkBinding: ItemCheckBoxListBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeIsLoggingIn(
            ViewModelIsLoggingIn: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeIsLoginVisible(
            ViewModelIsLoginVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeHasSnsAccounts(
            ViewModelHasSnsAccounts: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeLoginTab(
            composeBinding: ComposeBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSelectedTab(
            ViewModelSelectedTab: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Forwarding the owner lets the includes observe their LiveData under the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        composeBinding.setLifecycleOwner(lifecycleOwner)
        checkBinding.setLifecycleOwner(lifecycleOwner)
        listBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only id 61 is accepted. It stores the LoginViewModel and sets 0x100, which reaches every
     * mask in executeBindings.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            this.presenterHolder = variable as LoginViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        val sIncludes = l5.ViewDataBindingAdapter.IncludedLayouts(17)
        val sViewsWithIds: SparseIntArray

        /**
         * The includes go into slot 4, the LinearLayout, at binding indices 12, 13 and 14, in the
         * same order as the layout names and resources. The two ids fill slots 15 and 16.
         */
        init {
            sIncludes.setIncludes(4, arrayOf("view_login_tab", "view_login_default", "view_login_corp_saved"),
                    intArrayOf(12, 13, 14),
                    intArrayOf(R.layout.view_login_tab, R.layout.view_login_default, R.layout.view_login_corp_saved))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.header_layout, 15)
            sViewsWithIds.put(R.id.vDevide, 16)
        }
    }
}

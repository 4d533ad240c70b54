/*
 * Binds the search home screen to a SearchHomeViewModel2. setVariable stores the view model;
 * executeBindings then reads its LiveData and observable fields and registers each in its own
 * local slot. When one of them changes, onFieldChange sets just that slot's dirty bit. Each view
 * update is guarded by a mask of the bits it depends on, and every pass ends by running the two
 * included bindings, which are given the view model too. Taps on the top and bottom images go
 * through onClick, which either forwards to the view model or hides the gig banner and records
 * when it was closed.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.setItems
import app.binding.setVisibleFlag
import app.binding.setupAdapter
import app.code.viewmodel.SearchHomeViewModel2
import app.keyword.ui.AutoKeywordAdapter
import app.ui.listener.ClickListener
import app.ui.text.ViewUtils2
import com.tellania.app.R
import com.tellania.app.ui.footer.FooterView
import com.tellania.app.web.ABWebView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import styleables.PrefsHelper

/**
 * Slots 9 and 10 hold the bindings of the layouts listed in INCLUDES rather than plain views,
 * which is why they are cast to binding classes.
 */
class MainFragmentBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    viewsWithIds: Array<Any?>
) : HomeBinding(
    component,
    root,
    viewsWithIds[3] as ImageView,
    viewsWithIds[5] as FooterView,
    viewsWithIds[2] as ImageView,
    viewsWithIds[6] as RecyclerView,
    viewsWithIds[4] as ABWebView,
    viewsWithIds[7] as TextView,
    viewsWithIds[10] as TagListBinding,
    viewsWithIds[9] as SearchBarBinding7,
    viewsWithIds[11] as FrameLayout
), ClickListener.ClickHandler {

    /**
     * Bits 0x1 to 0x100 follow local slots 0 to 8 as set in onFieldChange; 0x200 marks a new view
     * model and 0x400 a full rebind. init's invalidateAll replaces the starting -1 with 0x400.
     */
    var mDirtyFlags: Long = -1L
    val bannerContainer: FrameLayout
    val loadingProgress: ProgressBar
    val closeCallback: ClickListener
    val dismissBannerCallback: ClickListener

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        l5.ViewDataBindingAdapter.mapBindings(component, root, 12, INCLUDES, VIEWS_WITH_IDS)
    )

    init {
        topImage.tag = null
        footerView.tag = null
        bottomImage.tag = null
        (viewsWithIds[0] as ConstraintLayout).tag = null
        bannerContainer = viewsWithIds[1] as FrameLayout
        bannerContainer.tag = null
        loadingProgress = viewsWithIds[8] as ProgressBar
        loadingProgress.tag = null
        recyclerView.tag = null
        webView.tag = null
        titleText.tag = null
        // Besides this registration, hasPendingBindings, invalidateAll, setLifecycleOwner and
        // executeBindings each forward to both included bindings by hand.
        setContainedBinding(contentLayout)
        setContainedBinding(headerLayout)
        setRootTag(root)
        closeCallback = ClickListener(this, 1)
        dismissBannerCallback = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Both cases do nothing while viewModel is null.
     */
    override fun onClick(id: Int, v: View) {
        when (id) {
            1 -> {
                val vm = viewModel
                vm?.onViewClicked(v)
            }
            2 -> {
                val vm = viewModel
                // Hiding goes through the observable field. Its change sets bit 0x40, so the next
                // pass updates only the banner container's visibility before the close time is
                // stored under GIG_SEARCH_BANNER_CLS_DATE.
                vm?.apply {
                    isGigBannerVisible.set(false)
                    val currentTimeMillis = System.currentTimeMillis()
                    val now = Date(currentTimeMillis)
                    val timeFormat: SimpleDateFormat
                    // The stored text uses the default locale and time zone, so any reader of the
                    // preference has to parse it with this same pattern.
                    timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val clsDate = timeFormat.format(now)
                    val editor = PrefsHelper.getPrefs(appContext).edit()
                    editor.putString("GIG_SEARCH_BANNER_CLS_DATE", clsDate)
                    editor.apply()
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = viewModel
        var loadingVisible = false
        var suggestions: java.util.ArrayList<*>? = null
        var progressVisible = false
        var keywordListVisible = false
        var bannerVisible = false
        var searchUrl: String? = null
        var errorVisible = false
        var autoCompleteManager: AutoKeywordAdapter? = null

        // 0x7db covers every bit except 0x4 and 0x20, the bits of the included bindings. Each
        // inner mask is 0x600 plus the field's own bit, so a new view model or a full rebind
        // re-reads every field, while one change re-reads only that field. Example: isErrorVisible
        // changes and sets 0x100. 0x100 and 0x700 is non-zero and every other mask gives 0, so
        // only titleText's visibility is updated.
        if (dirtyFlags and 0x7dbL != 0L) {
            if (dirtyFlags and 0x601L != 0L) {
                val loadedLive = vm?.isLoaded
                // Registering here ties the observation to whichever view model is current. A new
                // model re-registers slot 0 with its own LiveData, or with null when the model is
                // null.
                updateLiveDataRegistration(0, loadedLive)
                // The loading indicator is the inverse of isLoaded, so it shows until isLoaded
                // reports true.
                loadingVisible = !l5.ViewDataBindingAdapter.safeUnbox(loadedLive?.value)
            }
            if (dirtyFlags and 0x600L != 0L) {
                // The adapter is a plain property with no registration, so it is re-read only on a
                // new view model or a full rebind.
                autoCompleteManager = vm?.autoCompleteManager
            }
            if (dirtyFlags and 0x602L != 0L) {
                val suggestionsField = vm?.suggestions
                updateRegistration(1, suggestionsField)
                suggestions = suggestionsField?.get() as java.util.ArrayList<*>?
            }
            if (dirtyFlags and 0x608L != 0L) {
                val progressField = vm?.isProgressVisible
                updateRegistration(3, progressField)
                progressVisible = l5.ViewDataBindingAdapter.safeUnbox(progressField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x610L != 0L) {
                val keywordListField = vm?.isKeywordListVisible
                updateRegistration(4, keywordListField)
                keywordListVisible = l5.ViewDataBindingAdapter.safeUnbox(keywordListField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x640L != 0L) {
                val bannerField = vm?.isGigBannerVisible
                updateRegistration(6, bannerField)
                bannerVisible = l5.ViewDataBindingAdapter.safeUnbox(bannerField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x680L != 0L) {
                val searchUrlField = vm?.searchUrl
                updateRegistration(7, searchUrlField)
                searchUrl = searchUrlField?.get() as String?
            }
            if (dirtyFlags and 0x700L != 0L) {
                val errorField = vm?.isErrorVisible
                updateRegistration(8, errorField)
                errorVisible = l5.ViewDataBindingAdapter.safeUnbox(errorField?.get() as Boolean?)
            }
        }

        // Bit 0x400 is only set by invalidateAll, so the click listeners are attached once
        if (dirtyFlags and 0x400L != 0L) {
            topImage.setOnClickListener(dismissBannerCallback)
            bottomImage.setOnClickListener(closeCallback)
        }
        // The footer and the web view share the keyword-list flag, so they always show and hide
        // together.
        if (dirtyFlags and 0x610L != 0L) {
            setVisibleFlag(footerView, keywordListVisible)
            setVisibleFlag(webView, keywordListVisible)
        }
        if (dirtyFlags and 0x640L != 0L) {
            setVisibleFlag(bannerContainer, bannerVisible)
        }
        if (dirtyFlags and 0x601L != 0L) {
            setVisibleFlag(loadingProgress, loadingVisible)
        }
        if (dirtyFlags and 0x602L != 0L) {
            setItems(recyclerView, suggestions)
        }
        // The adapter and the models of the included bindings are set before executeBindingsOn
        // below, so those bindings use the current view model in the same pass.
        if (dirtyFlags and 0x600L != 0L) {
            setupAdapter(recyclerView, autoCompleteManager)
            headerLayout.tagModel = vm
            contentLayout.searchModel = vm
        }
        if (dirtyFlags and 0x608L != 0L) {
            setVisibleFlag(recyclerView, progressVisible)
        }
        if (dirtyFlags and 0x680L != 0L) {
            ViewUtils2.loadWebUrl(webView, searchUrl)
        }
        if (dirtyFlags and 0x700L != 0L) {
            setVisibleFlag(titleText, errorVisible)
        }

        executeBindingsOn(headerLayout)
        executeBindingsOn(contentLayout)
    }

    /**
     * Reports pending work if this binding or either included binding has some.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (headerLayout.hasPendingBindings()) return true
        if (contentLayout.hasPendingBindings()) return true
        return false
    }

    /**
     * 0x400 alone passes every mask in executeBindings. Invalidating both included bindings as
     * well makes the whole screen rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        headerLayout.invalidateAll()
        contentLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Only fieldId 0, a change of the observed object as a whole, is handled; any other fieldId
     * returns false. Returning true marks this binding for another pass.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                return true
            }
            1 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                return true
            }
            2 -> {
                // Slots 2 and 5 hold the included bindings themselves. Their bits 0x4 and 0x20
                // mark this binding as pending but trigger no update in executeBindings.
                observable as SearchBarBinding7?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                return true
            }
            3 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
                return true
            }
            4 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
                return true
            }
            5 -> {
                observable as TagListBinding?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
                return true
            }
            6 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
                return true
            }
            7 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
                return true
            }
            8 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
                return true
            }
            else -> return false
        }
    }

    /**
     * The LiveData in slot 0 is observed with the owner set here. Forwarding the owner lets the
     * included bindings observe their own LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerLayout.setLifecycleOwner(lifecycleOwner)
        contentLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 61 is accepted, and a value of the wrong type throws ClassCastException.
     * Bit 0x200 makes the next pass re-read every field of the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 != variableId) return false
        viewModel = variable as SearchHomeViewModel2?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(61)
        requestRebind()
        return true
    }

    companion object {
        /**
         * The layout in slot 0 includes view_search_toolbar and view_keyword_guide. Their bindings
         * go into slots 9 and 10 of the 12-slot array.
         */
        val INCLUDES = l5.ViewDataBindingAdapter.IncludedLayouts(12).apply {
            setIncludes(
                0,
                arrayOf("view_search_toolbar", "view_keyword_guide"),
                intArrayOf(9, 10),
                intArrayOf(R.layout.view_search_toolbar, R.layout.view_keyword_guide)
            )
        }
        /**
         * The view with id webContainer is placed in slot 11, which the constructor passes to
         * HomeBinding as a FrameLayout.
         */
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.webContainer, 11)
        }
    }
}

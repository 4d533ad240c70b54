/*
 * Binds a settings menu layout to a HomeViewModel, turning eight Boolean/Int LiveData values into
 * section visibility, toggle state, labels and click wiring. Change callbacks and setVariable only
 * set bits in mDirtyFlags, and setVariable also requests a rebind. executeBindings then takes a
 * snapshot of the bits and clears them, re-reads only the LiveData whose bits are set and
 * re-registers those observers before applying results to views. invalidateAll sets the one bit
 * that every mask contains, forcing a full pass. All nine click callbacks route through onClick to
 * the view-model's single onViewClicked handler.
 */
package app.ui.binding

import app.accessibility.AccessibilityUtils
import app.binding.setVisibleFlag
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tellania.app.BR
import com.tellania.app.R
import app.ui.listener.ClickListener
import app.recent.LoginPreferences
import app.translate.TranslatedTextViews
import app.ui.viewmodel.HomeViewModel

/**
 * The primary constructor casts fixed slots of the bindings array into the superclass's view
 * fields. Slot 19 is the included header and slot 22 the ComposeView. Slot 0, the root layout, is
 * not stored as a field and is only used in init.
 */
class SettingsMenuBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AbstractFormBinding(bindingComponent, root, bindings[19] as GridBinding2?, bindings[13] as ConstraintLayout?, bindings[5] as ConstraintLayout?, bindings[7] as ConstraintLayout?, bindings[18] as AppCompatButton?, bindings[9] as ConstraintLayout?, bindings[3] as ConstraintLayout?, bindings[11] as ConstraintLayout?, bindings[17] as ConstraintLayout?, bindings[1] as ConstraintLayout?, bindings[15] as ConstraintLayout?, bindings[22] as ComposeView?, bindings[12] as AppCompatToggleButton?, bindings[4] as AppCompatTextView?, bindings[14] as AppCompatTextView?, bindings[6] as AppCompatTextView?, bindings[8] as AppCompatTextView?, bindings[10] as AppCompatTextView?, bindings[2] as AppCompatTextView?, bindings[16] as AppCompatTextView?), ClickListener.Listener {

    /**
     * Passes 23 as the slot count with the companion's include and id tables, producing the array
     * the primary constructor indexes from 0 to 22.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds))

    /**
     * Bit layout: 0x1 launched, 0x2 loggedIn, 0x4 forceScreen, 0x8 homeSetting, 0x10 header, 0x20
     * visible, 0x40 count, 0x80 notify, 0x100 loading, 0x200 view-model replaced, 0x400 full
     * refresh. It starts at -1 (all bits) until init's invalidateAll sets it to 0x400.
     */
    private var mDirtyFlags = -1L
    /**
     * Each callback carries the id that onClick receives. Which view owns which id is fixed in
     * executeBindings' full-refresh block, for example id 9 belongs to actionButton.
     */
    private val clickCallback8: ClickListener
    private val clickCallback3: ClickListener
    private val clickCallback1: ClickListener
    private val clickCallback9: ClickListener
    private val clickCallback5: ClickListener
    private val clickCallback4: ClickListener
    private val clickCallback6: ClickListener
    private val clickCallback2: ClickListener
    private val clickCallback7: ClickListener

    /**
     * The header is registered as a contained binding before anything else, so its pending state
     * takes part in hasPendingBindings and executeBindings.
     */
    init {
        setContainedBinding(header)
        containerOne.setTag(null)
        containerTwo.setTag(null)
        containerThree.setTag(null)
        actionButton.setTag(null)
        sectionOne.setTag(null)
        sectionTwo.setTag(null)
        sectionThree.setTag(null)
        sectionFour.setTag(null)
        sectionFive.setTag(null)
        sectionSix.setTag(null)
        (bindings[0] as ConstraintLayout?)!!.setTag(null)
        toggleButton.setTag(null)
        labelOne.setTag(null)
        labelTwo.setTag(null)
        labelThree.setTag(null)
        labelFour.setTag(null)
        labelFive.setTag(null)
        labelSix.setTag(null)
        labelSeven.setTag(null)
        // Callbacks are created after the view tags are cleared and the root tag is set.
        // invalidateAll comes last so the first pass has every field ready.
        setRootTag(root)
        clickCallback8 = ClickListener(this, 8)
        clickCallback3 = ClickListener(this, 3)
        clickCallback1 = ClickListener(this, 1)
        clickCallback9 = ClickListener(this, 9)
        clickCallback5 = ClickListener(this, 5)
        clickCallback4 = ClickListener(this, 4)
        clickCallback6 = ClickListener(this, 6)
        clickCallback2 = ClickListener(this, 2)
        clickCallback7 = ClickListener(this, 7)
        invalidateAll()
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings, or 4 for
     * the header. An unknown id returns false, so no rebind is scheduled.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLaunchedState(`object` as LiveData<Boolean?>?, fieldId)
            1 -> return onChangeLoggedInState(`object` as LiveData<Boolean?>?, fieldId)
            2 -> return onChangeForceScreenState(`object` as LiveData<Boolean?>?, fieldId)
            3 -> return onChangeHomeSettingState(`object` as LiveData<Boolean?>?, fieldId)
            4 -> return onChangeToolbar(`object` as GridBinding2?, fieldId)
            5 -> return onChangeVisibleState(`object` as LiveData<Boolean?>?, fieldId)
            6 -> return onChangeCountState(`object` as LiveData<Int?>?, fieldId)
            7 -> return onChangeNotifyState(`object` as LiveData<Boolean?>?, fieldId)
            8 -> return onChangeLoadingState(`object` as LiveData<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * Reacts only to a whole-object change (BR._all) and returns false for any other field id.
     * Otherwise it just marks bit 0x1; the new value is read later in executeBindings. The eight
     * handlers below follow the same pattern with their own bit.
     */
    private fun onChangeLaunchedState(LaunchedState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeLoggedInState(LoggedInState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeForceScreenState(ForceScreenState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeHomeSettingState(HomeSettingState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Bit 0x10 is left out of the 0x7ef mask, so a header-only change skips every view-model read.
     * The header itself is refreshed by executeBindingsOn.
     */
    private fun onChangeToolbar(Toolbar: GridBinding2?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeVisibleState(VisibleState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeCountState(CountState: LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeNotifyState(NotifyState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeLoadingState(LoadingState: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Each mask ORs a field's own bit with 0x200 (new view-model) and 0x400 (full refresh). For
     * example, a loggedInState change sets 0x2. 0x2 & 0x602 is non-zero, so the value is re-read
     * and actionButton's visibility updated, while sections guarded by other masks are untouched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Copying and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        val sectionTwoVisibility: Int
        val actionButtonVisibility: Int
        val forceScreenState: Boolean
        val sectionFiveVisibility: Int
        val sectionOneVisibility: Int
        val sectionFourVisibility: Int
        val loadingState: Boolean
        // When no view-model-related bit is set, the else branch fills defaults only to satisfy
        // definite assignment. Every setter below is gated by a mask that is then zero, so those
        // defaults are never applied.
        if (dirtyFlags and 0x7efL != 0L) {
            val launchedFlags = dirtyFlags and 0x601L
            if (launchedFlags != 0L) {
                // A null view-model or a null value unboxes to false, so sectionTwo becomes GONE.
                // Re-registering keeps the observer pointed at whichever LiveData the current
                // view-model exposes.
                val launchedLiveData = viewModel?.launchedState
                updateLiveDataRegistration(0, launchedLiveData)
                val launched = safeUnbox(launchedLiveData?.value)
                if (launchedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (launched) 65536L else 32768L
                }
                sectionTwoVisibility = if (launched) View.VISIBLE else View.GONE
            } else {
                sectionTwoVisibility = View.VISIBLE
            }
            val loggedInFlags = dirtyFlags and 0x602L
            if (loggedInFlags != 0L) {
                val loggedInLiveData = viewModel?.loggedInState
                updateLiveDataRegistration(1, loggedInLiveData)
                val loggedIn = safeUnbox(loggedInLiveData?.value)
                if (loggedInFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loggedIn) 262144L else 131072L
                }
                actionButtonVisibility = if (loggedIn) View.VISIBLE else View.GONE
            } else {
                actionButtonVisibility = View.VISIBLE
            }
            if (dirtyFlags and 0x604L != 0L) {
                val forceScreenLiveData = viewModel?.forceScreenState
                updateLiveDataRegistration(2, forceScreenLiveData)
                forceScreenState = safeUnbox(forceScreenLiveData?.value)
            } else {
                forceScreenState = false
            }
            val homeSettingFlags = dirtyFlags and 0x608L
            if (homeSettingFlags != 0L) {
                val homeSettingLiveData = viewModel?.homeSettingState
                updateLiveDataRegistration(3, homeSettingLiveData)
                val homeSetting = safeUnbox(homeSettingLiveData?.value)
                if (homeSettingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (homeSetting) 16384L else 8192L
                }
                sectionFiveVisibility = if (homeSetting) View.VISIBLE else View.GONE
            } else {
                sectionFiveVisibility = View.VISIBLE
            }
            val visibleFlags = dirtyFlags and 0x620L
            if (visibleFlags != 0L) {
                val visibleLiveData = viewModel?.visibleState
                updateLiveDataRegistration(5, visibleLiveData)
                val visible = safeUnbox(visibleLiveData?.value)
                if (visibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 1048576L else 524288L
                }
                sectionOneVisibility = if (visible) View.VISIBLE else View.GONE
            } else {
                sectionOneVisibility = View.VISIBLE
            }
            // The count value is discarded; registering the observer is what matters. A count
            // change sets 0x40, which re-runs the containerTwo visibility check.
            if (dirtyFlags and 0x640L != 0L) {
                val countLiveData = viewModel?.countState
                updateLiveDataRegistration(6, countLiveData)
                countLiveData?.value
            }
            val notifyFlags = dirtyFlags and 0x680L
            if (notifyFlags != 0L) {
                val notifyLiveData = viewModel?.notifyState
                updateLiveDataRegistration(7, notifyLiveData)
                val notify = safeUnbox(notifyLiveData?.value)
                if (notifyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (notify) 4096L else 2048L
                }
                sectionFourVisibility = if (notify) View.VISIBLE else View.GONE
            } else {
                sectionFourVisibility = View.VISIBLE
            }
            if (dirtyFlags and 0x700L != 0L) {
                val loadingLiveData = viewModel?.loadingState
                updateLiveDataRegistration(8, loadingLiveData)
                loadingState = safeUnbox(loadingLiveData?.value)
            } else {
                loadingState = false
            }
        } else {
            actionButtonVisibility = View.VISIBLE
            sectionTwoVisibility = View.VISIBLE
            forceScreenState = false
            sectionFiveVisibility = View.VISIBLE
            sectionOneVisibility = View.VISIBLE
            sectionFourVisibility = View.VISIBLE
            loadingState = false
        }
        // Runs on a new view-model or full refresh, so the header always holds the current
        // view-model as its copy listener, including null.
        if (dirtyFlags and 0x600L != 0L) {
            header.setCopyListener(viewModel)
        }
        // Listeners, button text and label text depend on no variable, so they are applied only on
        // a full refresh. That happens once after construction and again on each invalidateAll.
        if (dirtyFlags and 0x400L != 0L) {
            containerOne.setOnClickListener(clickCallback6)
            containerTwo.setOnClickListener(clickCallback3)
            containerThree.setOnClickListener(clickCallback4)
            actionButton.setOnClickListener(clickCallback9)
            TranslatedTextViews.setTranslatedText(actionButton, actionButton.getResources().getString(R.string.logout))
            sectionTwo.setOnClickListener(clickCallback2)
            sectionThree.setOnClickListener(clickCallback5)
            sectionFour.setOnClickListener(clickCallback8)
            sectionFive.setOnClickListener(clickCallback1)
            sectionSix.setOnClickListener(clickCallback7)
            AccessibilityUtils.setTextResource(labelOne, R.string.menu_04, labelOne, "view", labelOne)
            AccessibilityUtils.setTextResource(labelTwo, R.string.menu_05, labelTwo, "view", labelTwo)
            AccessibilityUtils.setTextResource(labelThree, R.string.menu_07, labelThree, "view", labelThree)
            AccessibilityUtils.setTextResource(labelFour, R.string.menu_08, labelFour, "view", labelFour)
            AccessibilityUtils.setTextResource(labelFive, R.string.menu_06, labelFive, "view", labelFive)
            AccessibilityUtils.setTextResource(labelSix, R.string.home_view_setting, labelSix, "view", labelSix)
            AccessibilityUtils.setTextResource(labelSeven, R.string.laboratory, labelSeven, "view", labelSeven)
        }
        // Login state and corp type are read from LoginPreferences only when this mask fires, so a
        // login change alone does not update containerTwo until count, the view-model or a full
        // refresh triggers it.
        if (dirtyFlags and 0x640L != 0L) {
            // Gone from API 28 on; below it, gone only for a logged-in user with a non-zero corp type
            val view: View = containerTwo
            val visibility: Int
            if (Build.VERSION.SDK_INT < 28) {
                if (LoginPreferences.isLoggedIn(view.getContext())) {
                    visibility = if (LoginPreferences.getCorpType(view.getContext()) != 0) View.GONE else View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
            view.setVisibility(visibility)
        }
        // Each setter uses the same mask as the value it applies, so a view is touched only when
        // its value was freshly computed in this pass.
        if (dirtyFlags and 0x602L != 0L) {
            actionButton.setVisibility(actionButtonVisibility)
        }
        if (dirtyFlags and 0x620L != 0L) {
            sectionOne.setVisibility(sectionOneVisibility)
        }
        if (dirtyFlags and 0x601L != 0L) {
            sectionTwo.setVisibility(sectionTwoVisibility)
        }
        if (dirtyFlags and 0x680L != 0L) {
            sectionFour.setVisibility(sectionFourVisibility)
        }
        if (dirtyFlags and 0x608L != 0L) {
            sectionFive.setVisibility(sectionFiveVisibility)
        }
        if (dirtyFlags and 0x604L != 0L) {
            // sectionSix visibility is delegated to setVisibleFlag with the forceScreen value
            // rather than mapped to VISIBLE or GONE here.
            setVisibleFlag(sectionSix, forceScreenState)
        }
        if (dirtyFlags and 0x700L != 0L) {
            // The toggle follows loadingState; a null value or null view-model leaves it
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(toggleButton, loadingState)
        }
        // Called on every pass, after this binding's own views, so the included header applies its
        // own pending changes as well.
        executeBindingsOn(header)
    }

    /**
     * Assigns rather than ORs, because 0x400 is in every mask and already covers all other bits.
     * The header is invalidated too, so both layouts rebind fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        header!!.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if this binding has any dirty bit or the header has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (header!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted; any other id returns false and changes nothing. Setting it
     * marks 0x200, which makes every view-model-dependent block re-read from the new object and
     * move its observers to it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            mViewModel = variable as HomeViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Forwards the owner to the header so its LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every id calls the same handler with the clicked view, so the view-model must tell sources
     * apart by the view. Clicks are ignored while no view-model is set.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> mViewModel?.onViewClicked(view)
            2 -> mViewModel?.onViewClicked(view)
            3 -> mViewModel?.onViewClicked(view)
            4 -> mViewModel?.onViewClicked(view)
            5 -> mViewModel?.onViewClicked(view)
            6 -> mViewModel?.onViewClicked(view)
            7 -> mViewModel?.onViewClicked(view)
            8 -> mViewModel?.onViewClicked(view)
            9 -> mViewModel?.onViewClicked(view)
        }
    }

    /**
     * These tables are built once and shared by all instances through the secondary constructor.
     */
    companion object {
        private val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = l5.ViewDataBindingAdapter.IncludedLayouts(23)
            // Declares that slot 19 in layout 0 is the included appbar layout, the slot the
            // primary constructor casts to the header binding.
            sIncludes!!.setIncludes(0, arrayOf("view_common_popup_appbar"), intArrayOf(19), intArrayOf(R.layout.view_common_popup_appbar))
            sViewsWithIds = SparseIntArray()
            // Maps view ids to slots 20 to 22; slot 22 becomes the ComposeView passed to the
            // superclass.
            sViewsWithIds!!.put(R.id.mainScrollView, 20)
            sViewsWithIds!!.put(R.id.tvDebug, 21)
            sViewsWithIds!!.put(R.id.cvSettingFooter, 22)
        }
    }
}

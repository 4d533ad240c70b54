/*
 * Binds a WebViewModel's LiveData values onto a web page layout: progress bars, header colour and
 * constraints, close and sort buttons, a splash panel, an overlay and the top and bottom
 * containers. Changes arrive as bits in mDirtyFlags. onFieldChange sets one bit per observed
 * LiveData, setVariable sets one when the view model is replaced, and invalidateAll sets one for a
 * full rebind. Each executeBindings pass takes and clears those bits under the object's lock, then
 * recomputes and applies only the sections whose masks they hit. Five nested bindings share the
 * view model, lifecycle owner, invalidation and pending checks, and are executed at the end of
 * every pass.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.setVisibleFlag
import androidx.databinding.DataBindingComponent
import app.databinding.ViewDataBinding
import app.ui.image.DelayedViewAction
import app.ui.image.adjustWebLayoutConstraints
import app.ui.image.setOverlayBackground
import app.ui.image.updateProgressVisibility
import app.ui.listener.ClickListener
import app.web.viewmodel.WebViewModel
import com.tellania.app.R
import com.tellania.app.ui.footer.FooterView

/**
 * The bindings array comes from mapBindings with 18 slots, and each slot is handed to the
 * superclass by position. Slot 11 is kept here as popupAppbarBinding. Reordering these casts would
 * pair views with the wrong superclass properties.
 */
class WebPageBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListFooterBinding(
    bindingComponent,
    root,
    bindings[8] as ContentLoadingProgressBar?,
    bindings[1] as FrameLayout?,
    bindings[7] as FrameLayout?,
    bindings[16] as FooterView?,
    bindings[15] as FrameLayout?,
    bindings[2] as AppCompatImageView?,
    bindings[14] as BannerImageBinding?,
    bindings[9] as FrameLayout?,
    bindings[0] as ConstraintLayout?,
    bindings[4] as ContentLoadingProgressBar?,
    bindings[6] as ContentLoadingProgressBar?,
    bindings[12] as ViewCommonWebViewCaptureBinding?,
    bindings[17] as FrameLayout?,
    bindings[13] as DescriptionItemBinding?,
    bindings[3] as FrameLayout?,
    bindings[5] as FrameLayout?,
    bindings[10] as ItemWebViewBinding?
), ClickListener.ClickHandler {

    /**
     * Public entry point: maps the root view into the 18-slot array described by INCLUDED_LAYOUTS
     * and VIEWS_WITH_IDS, then delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEWS_WITH_IDS))

    /**
     * Bits 0 to 15 match the localFieldId values in onFieldChange, 0x10000 marks a new view model
     * and 0x20000 marks a full rebind. The init block's invalidateAll replaces the initial -1 with
     * 0x20000.
     */
    var mDirtyFlags = -1L
    val popupAppbarBinding: PopupBinding2
    /**
     * Built with id 1 and attached to sortContainer on a full rebind. Its clicks land in onClick.
     */
    val mCallback: ClickListener

    /**
     * Clears the tags of the bound views and registers the nested bindings with this one.
     * invalidateAll runs last because it touches every nested binding, and popupAppbarBinding must
     * already be assigned by then.
     */
    init {
        progressBar.tag = null
        listContainer.tag = null
        emptyContainer.tag = null
        closeButton.tag = null
        setContainedBinding(filterPanel)
        sortContainer.tag = null
        headerLayout.tag = null
        popupAppbarBinding = bindings[11] as PopupBinding2
        setContainedBinding(popupAppbarBinding)
        loadingBar.tag = null
        refreshBar.tag = null
        setContainedBinding(bannerView)
        setContainedBinding(bottomSheet)
        topContainer.tag = null
        bottomContainer.tag = null
        setContainedBinding(pagerState)
        setRootTag(root)
        // Created before invalidateAll so that the first pass, which carries 0x20000, has a
        // listener to attach to sortContainer.
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The viewId is ignored. The clicked view is forwarded to the current view model, and nothing
     * happens if none is set.
     */
    override fun onClick(viewId: Int, view: View) {
        val viewModel = this.viewModel
        viewModel?.onViewClicked(view)
    }

    /**
     * Swaps the flags for zero inside the lock, so a change reported while the pass runs sets
     * fresh bits for the next pass instead of being lost. The locals below are computed only when
     * their mask hits, and each is applied later under the same mask, so a default value is never
     * written to a view.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var containerRatio = 0.0f
        var showBottomContainer = false
        var showTopContainer = false
        var headerMode = false
        var guinNo: String? = null
        var sortContainerVisibility = 0
        var captureVisibility = 0
        var scrapVisibility = 0
        var headerColor = 0
        var headerHighlighted = false
        var closeButtonVisibility = 0
        var emptyContainerVisible = false
        var splashVisible = false
        var progressHidden = false
        // 0x3cf7b covers bits 0, 1, 3 to 6, 8 to 11, 14 and 15 plus 0x10000 and 0x20000. It leaves
        // out bits 2, 7, 12 and 13, which onFieldChange sets for nested binding types.
        if (dirtyFlags and 0x3cf7bL != 0L) {
            // Every section mask includes 0x30000, so replacing the view model or invalidating
            // recomputes all of them. For example, if only LiveData 0 changed (flags 0x1), only
            // this block and the close button write run.
            if (dirtyFlags and 0x30001L != 0L) {
                val closeButtonVisibleData = viewModel?.closeButtonVisible
                // Registers the current LiveData under id 0 so its later changes reach
                // onFieldChange as localFieldId 0. With no view model, null is registered and
                // safeUnbox receives null.
                updateLiveDataRegistration(0, closeButtonVisibleData)
                val closeButtonVisible = safeUnbox(closeButtonVisibleData?.value)
                if (dirtyFlags and 0x30001L != 0L) {
                    // records which branch the visibility was taken from
                    dirtyFlags = dirtyFlags or if (closeButtonVisible) 2097152L else 1048576L
                }
                closeButtonVisibility = if (!closeButtonVisible) View.GONE else View.VISIBLE
            }
            // alpha and whiteIcons share one block, so a change to either (bit 1 or bit 3)
            // re-reads both. headerColor, however, is only resolved when bit 3 or a view model or
            // full change is present.
            if (dirtyFlags and 0x3000aL != 0L) {
                val containerRatioData = viewModel?.alpha
                val headerHighlightedData = viewModel?.whiteIcons
                updateLiveDataRegistration(1, containerRatioData)
                updateLiveDataRegistration(3, headerHighlightedData)
                containerRatio = safeUnbox(containerRatioData?.value)
                headerHighlighted = safeUnbox(headerHighlightedData?.value)
                if (dirtyFlags and 0x30008L != 0L) {
                    dirtyFlags = dirtyFlags or if (headerHighlighted) 8388608L else 4194304L
                }
                if (dirtyFlags and 0x30008L != 0L) {
                    // Resolves colorAccent when highlighted and white otherwise, against
                    // headerLayout. The result becomes the ColorDrawable set further down.
                    headerColor = getColorFromResource(
                        if (headerHighlighted) R.color.colorAccent else R.color.white,
                        headerLayout
                    )
                }
            }
            if (dirtyFlags and 0x30010L != 0L) {
                val scrapVisibleData = viewModel?.scrapVisible
                updateLiveDataRegistration(4, scrapVisibleData)
                val scrapVisible = safeUnbox(scrapVisibleData?.value)
                if (dirtyFlags and 0x30010L != 0L) {
                    dirtyFlags = dirtyFlags or if (scrapVisible) 134217728L else 67108864L
                }
                scrapVisibility = if (!scrapVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x30020L != 0L) {
                val captureVisibleData = viewModel?.captureVisible
                updateLiveDataRegistration(5, captureVisibleData)
                val captureVisible = safeUnbox(captureVisibleData?.value)
                if (dirtyFlags and 0x30020L != 0L) {
                    dirtyFlags = dirtyFlags or if (captureVisible) 33554432L else 16777216L
                }
                captureVisibility = if (!captureVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x30040L != 0L) {
                val sortContainerVisibleData = viewModel?.topButtonVisible
                updateLiveDataRegistration(6, sortContainerVisibleData)
                val sortContainerVisible = safeUnbox(sortContainerVisibleData?.value)
                if (dirtyFlags and 0x30040L != 0L) {
                    dirtyFlags = dirtyFlags or if (sortContainerVisible) 524288L else 262144L
                }
                sortContainerVisibility = if (!sortContainerVisible) View.GONE else View.VISIBLE
            }
            // headerVisible (id 8) and guinNo (id 11) are read together because all three progress
            // bars take both values. Example: flags 0x800 hit 0x30900 and rerun the whole progress
            // step.
            if (dirtyFlags and 0x30900L != 0L) {
                val progressHiddenData = viewModel?.headerVisible
                val guinNoData = viewModel?.guinNo
                updateLiveDataRegistration(8, progressHiddenData)
                updateLiveDataRegistration(11, guinNoData)
                val progressHiddenValue = progressHiddenData?.value
                guinNo = guinNoData?.value
                progressHidden = safeUnbox(progressHiddenValue)
            }
            if (dirtyFlags and 0x30200L != 0L) {
                val showBottomContainerData = viewModel?.showBottomContainer
                updateLiveDataRegistration(9, showBottomContainerData)
                showBottomContainer = safeUnbox(showBottomContainerData?.value)
                // The top container is always shown as the opposite of the bottom one.
                showTopContainer = !showBottomContainer
            }
            if (dirtyFlags and 0x30400L != 0L) {
                val splashVisibleData = viewModel?.splashVisible
                updateLiveDataRegistration(10, splashVisibleData)
                splashVisible = safeUnbox(splashVisibleData?.value)
            }
            if (dirtyFlags and 0x34000L != 0L) {
                val headerModeData = viewModel?.fullScreen
                updateLiveDataRegistration(14, headerModeData)
                headerMode = safeUnbox(headerModeData?.value)
            }
            if (dirtyFlags and 0x38000L != 0L) {
                val emptyContainerVisibleData = viewModel?.emptyContainerVisible
                updateLiveDataRegistration(15, emptyContainerVisibleData)
                emptyContainerVisible = safeUnbox(emptyContainerVisibleData?.value)
            }
        }
        // When progressHidden is true, both containers are forced to GONE. When it is false, they
        // are left untouched here. The showBottomContainer step runs later in this method and
        // passes both containers to setVisibleFlag again whenever bit 9 or 0x30000 is set.
        if (dirtyFlags and 0x30900L != 0L) {
            updateProgressVisibility(progressBar, guinNo, progressHidden)
            updateProgressVisibility(loadingBar, guinNo, progressHidden)
            updateProgressVisibility(refreshBar, guinNo, progressHidden)
            val topProgress: View = topContainer
            if (progressHidden) {
                topProgress.visibility = View.GONE
            }
            val bottomProgress: View = bottomContainer
            if (progressHidden) {
                bottomProgress.visibility = View.GONE
            }
        }
        if (dirtyFlags and 0x3000aL != 0L) {
            // Receives both the alpha value and whiteIcons, so it is rerun whenever either of
            // their bits is set.
            setOverlayBackground(listContainer, containerRatio, headerHighlighted)
        }
        if (dirtyFlags and 0x38000L != 0L) {
            setVisibleFlag(emptyContainer, emptyContainerVisible)
        }
        if (dirtyFlags and 0x30001L != 0L) {
            closeButton.visibility = closeButtonVisibility
        }
        // The splash panel is the root of the nested filterPanel binding. While it is visible,
        // every pass whose flags hit 0x30400 posts another DelayedViewAction, built with the view
        // and 0, to run 1500 ms later.
        if (dirtyFlags and 0x30400L != 0L) {
            val splashView: View = filterPanel.root
            if (splashVisible) {
                splashView.visibility = View.VISIBLE
                splashView.postDelayed(DelayedViewAction(splashView, 0), 1500L)
            } else {
                splashView.visibility = View.GONE
            }
        }
        // Tested against 0x20000 alone, so the listener is attached only on a full rebind,
        // including the first pass after construction, and not when the view model changes.
        if (dirtyFlags and 0x20000L != 0L) {
            sortContainer.setOnClickListener(mCallback)
        }
        if (dirtyFlags and 0x30040L != 0L) {
            sortContainer.visibility = sortContainerVisibility
        }
        if (dirtyFlags and 0x30008L != 0L) {
            headerLayout.background = ColorDrawable(headerColor)
        }
        if (dirtyFlags and 0x34000L != 0L) {
            adjustWebLayoutConstraints(headerLayout, headerMode)
        }
        // A new view model or a full rebind passes the view model on to the three nested bindings
        // that take it.
        if (dirtyFlags and 0x30000L != 0L) {
            popupAppbarBinding.setCopyListener(viewModel)
            bannerView.setViewModel(viewModel)
            bottomSheet.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x30020L != 0L) {
            bannerView.root.visibility = captureVisibility
        }
        if (dirtyFlags and 0x30010L != 0L) {
            bottomSheet.root.visibility = scrapVisibility
        }
        if (dirtyFlags and 0x30200L != 0L) {
            setVisibleFlag(topContainer, showTopContainer)
            setVisibleFlag(bottomContainer, showBottomContainer)
        }
        // Runs on every pass regardless of flags, so nested bindings flush their own pending
        // changes after this binding's values are set.
        executeBindingsOn(pagerState)
        executeBindingsOn(popupAppbarBinding)
        executeBindingsOn(bannerView)
        executeBindingsOn(bottomSheet)
        executeBindingsOn(filterPanel)
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the five nested bindings has
     * pending work. Only the flag read is done under the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (pagerState.hasPendingBindings()) {
            return true
        }
        if (popupAppbarBinding.hasPendingBindings()) {
            return true
        }
        if (bannerView.hasPendingBindings()) {
            return true
        }
        if (bottomSheet.hasPendingBindings()) {
            return true
        }
        if (filterPanel.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x20000 instead of adding to them. This still reaches every section
     * mask, because each includes 0x20000, and it cascades the invalidation to all nested bindings
     * before asking for a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        pagerState.invalidateAll()
        popupAppbarBinding.invalidateAll()
        bannerView.invalidateAll()
        bottomSheet.invalidateAll()
        filterPanel.invalidateAll()
        requestRebind()
    }

    // Marks the dirty bit of an observed field when it reports a change of all its properties (field id 0).
    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                // Returning true tells the caller a rebind is needed. A fieldId other than 0 falls
                // through to false without touching the flags.
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                variable as BannerImageBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
            }
            7 -> {
                variable as DescriptionItemBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
            }
            8 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
            }
            9 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
            }
            10 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
            }
            11 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
            }
            12 -> {
                variable as ItemWebViewBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
            }
            13 -> {
                variable as ViewCommonWebViewCaptureBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                }
            }
            14 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                    return true
                }
            }
            15 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                    return true
                }
            }
            else -> {
            }
        }
        // Reached for unknown ids and for any fieldId other than 0.
        return false
    }

    /**
     * Pushes the same owner to all five nested bindings so their LiveData observation follows the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        pagerState.setLifecycleOwner(lifecycleOwner)
        popupAppbarBinding.setLifecycleOwner(lifecycleOwner)
        bannerView.setLifecycleOwner(lifecycleOwner)
        bottomSheet.setLifecycleOwner(lifecycleOwner)
        filterPanel.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variable: Int, value: Any?): Boolean {
        // 61 is the id of the view model variable
        if (61 == variable) {
            // Only the 0x10000 bit is added. The LiveData registrations are swapped to the new
            // view model's fields in the next executeBindings pass.
            this.viewModel = value as WebViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        // Any other variable id is reported as not handled.
        return false
    }

    companion object {
        @JvmField
        val INCLUDED_LAYOUTS = l5.ViewDataBindingAdapter.IncludedLayouts(18).apply {
            setIncludes(0, arrayOf<String>("view_web_container", "view_common_web_view_capture", "view_common_web_view_scrap", "view_bizmon_splash"), intArrayOf(10, 12, 13, 14), intArrayOf(R.layout.view_web_container, R.layout.view_common_web_view_capture, R.layout.view_common_web_view_scrap, R.layout.view_bizmon_splash))
            setIncludes(1, arrayOf<String>("view_common_popup_appbar"), intArrayOf(11), intArrayOf(R.layout.view_common_popup_appbar))
        }

        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.guideContainer, 15)
            put(R.id.footerView, 16)
            put(R.id.toastCaptureGuide, 17)
        }
    }
}

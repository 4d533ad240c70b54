/*
 * Binds a capture-preview screen to a CaptureViewModel. Each LiveData it reads is registered under
 * a local id, and a change to one sets a single bit in dirtyFlags through onFieldChange.
 * executeBindings later reads only the dirty values and updates only the views those bits guard.
 * Bit 0x100 marks a new view model and 0x200 a full invalidation, and every read mask includes
 * both, so either one refreshes all values. The included toolbar binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed along with this one, while clicks on
 * three views reach onClick through ClickListener ids 1 to 3.
 */
package app.ui.binding

import android.content.res.Resources
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tellania.app.BR
import com.tellania.app.R
import com.tellania.app.ui.common.custom_view.TouchImageView
import com.google.android.exoplayer2.ui.PlayerView
import app.binding.setText
import app.binding.setVisibleFlag
import app.ui.camera.CaptureViewModel
import app.ui.listener.ClickListener
import runtime.tasks.DispatchRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Takes the views found by mapBindings as a 15-slot array and casts slots 13, 9, 6, 12, 10, 1, 2,
 * 11 and 3, in that order, into MediaBinding's constructor. A slot holding a view of another type
 * throws a ClassCastException during construction.
 */
class CameraPreviewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    objects: Array<Any?>,
) : MediaBinding(
    component,
    root,
    objects[13] as GridBinding2?,
    objects[9] as TextView?,
    objects[6] as AppCompatImageButton?,
    objects[12] as FrameLayout?,
    objects[10] as View?,
    objects[1] as View?,
    objects[2] as TouchImageView?,
    objects[11] as TextView?,
    objects[3] as PlayerView?,
), ClickListener.ClickHandler {
    /**
     * Bits: 0x1 preview height, 0x2 loading, 0x4 primary file URI, 0x8 video duration, 0x10
     * alternate file URI, 0x20 toolbar, 0x40 alternate-enabled flag, 0x80 use-alternate flag,
     * 0x100 new view model, 0x200 full invalidation. It is read and written only inside
     * synchronized(this), and init replaces the -1 start value with 512 through invalidateAll.
     */
    private var dirtyFlags: Long = -1L
    val topOverlay: FrameLayout
    val thumbnailContainer: AppCompatImageView
    val previewFrame: FrameLayout
    val toastText: TextView
    /**
     * Each listener carries the id that onClick receives: 1 for closeButton, 2 for counterText and
     * 3 for container, as wired in executeBindings.
     */
    val thirdClickListener: ClickListener
    val firstClickListener: ClickListener
    val secondClickListener: ClickListener

    /**
     * Builds the view array with 15 slots: the included toolbar is placed by sIncludes and
     * camera_ui_container is found through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 15, sIncludes, sViewsWithIds),
    )

    init {
        val cameraUiContainer = objects[14] as LinearLayout?
        setContainedBinding(this.toolbar)
        // Clears the tag each view carried for mapBindings, now that the view sits in the array.
        this.counterText.setTag(null)
        this.closeButton.setTag(null)
        this.container.setTag(null)
        this.overlayView.setTag(null)
        this.bottomOverlay.setTag(null)
        (objects[0] as ConstraintLayout).setTag(null)
        topOverlay = objects[4] as FrameLayout
        topOverlay.setTag(null)
        thumbnailContainer = objects[5] as AppCompatImageView
        thumbnailContainer.setTag(null)
        previewFrame = objects[7] as FrameLayout
        previewFrame.setTag(null)
        toastText = objects[8] as TextView
        toastText.setTag(null)
        this.photoView.setTag(null)
        this.durationText.setTag(null)
        this.playerView.setTag(null)
        // Ties this binding to root so the binding can be looked up from the view.
        setRootTag(root)
        // These ids must match the branches in onClick.
        thirdClickListener = ClickListener(this, 3)
        firstClickListener = ClickListener(this, 1)
        secondClickListener = ClickListener(this, 2)
        // Sets only bit 0x200 and requests a rebind, so the first executeBindings reads every
        // value and attaches the click listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns 0x200 instead of OR-ing it in. Every read mask in executeBindings includes
        // 0x200, so all values and the click listeners are applied on the next pass.
        synchronized(this) {
            dirtyFlags = 512L
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true while this binding has any dirty bit or the toolbar still has work. The lock is
     * released before the toolbar is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 61 is the binding variable id of the view model
        if (61 == variableId) {
            // A null view model is accepted; the next pass then stops observing the old LiveData
            // and uses defaults (0, false, null).
            viewModel = variable as CaptureViewModel?
            synchronized(this) {
                // Bit 0x100 is in every read mask, so every value is re-read from the new view
                // model.
                dirtyFlags = dirtyFlags or 0x100L
            }
            // Tells observers of this binding that the view model property changed before the
            // rebind is scheduled.
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration, or 5 for the toolbar, and each
     * handler ORs in its own bit. A true result tells the base class to rebind; unknown ids return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return viewModelPreviewHeight(`object` as LiveData<*>?, fieldId)
            1 -> return viewModelIsPreview(`object` as LiveData<*>?, fieldId)
            2 -> return viewModelPrimaryFileUri(`object` as LiveData<*>?, fieldId)
            3 -> return viewModelVideoDuration(`object` as LiveData<*>?, fieldId)
            4 -> return viewModelAlternateFileUri(`object` as LiveData<*>?, fieldId)
            5 -> return toolbar(`object` as GridBinding2?, fieldId)
            6 -> return viewModelIsAlternateEnabled(`object` as LiveData<*>?, fieldId)
            7 -> return viewModelUseAlternateFile(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun viewModelPreviewHeight(viewModelPreviewHeight: LiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the height dirty; any other field id returns
        // false. The handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun viewModelIsPreview(viewModelIsPreview: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun viewModelPrimaryFileUri(viewModelPrimaryFileUri: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun viewModelVideoDuration(viewModelVideoDuration: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun viewModelAlternateFileUri(viewModelAlternateFileUri: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 is left out of 0x3df, so a toolbar change alone skips the value reads and only
     * reaches executeBindingsOn(toolbar).
     */
    private fun toolbar(toolbar: GridBinding2?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun viewModelIsAlternateEnabled(viewModelIsAlternateEnabled: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun viewModelUseAlternateFile(viewModelUseAlternateFile: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // The view model is read once per pass; a setVariable call during the pass marks 0x100 for
        // the next one.
        val viewModel = this.viewModel
        var viewModelPreviewHeightGetValue: Int
        var viewModelPrimaryFileUriGetValue: Uri?
        var viewModelVideoDurationGetValue: Int
        var viewModelUseAlternateFileGetValue: Boolean
        var showPhoto: Boolean
        var toastMessage: String?
        var viewModelIsAlternateEnabledGetValue: Boolean
        var viewModelAlternateFileUriGetValue: Uri?
        if (dirtyFlags and 0x3dfL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val viewModelPreviewHeightGet = viewModel?.previewHeight
                // Points id 0 at the current view model's LiveData, or stops observing when the
                // model is null, so later changes reach onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelPreviewHeightGet)
                // safeUnbox turns a null value into 0, so a missing model or unset height gives a
                // height of 0.
                viewModelPreviewHeightGetValue = safeUnbox(viewModelPreviewHeightGet?.value)
            } else {
                viewModelPreviewHeightGetValue = 0
            }
            val toastFlags = dirtyFlags and 0x302L
            if (toastFlags != 0L) {
                // Id 1 observes the view model's loading LiveData. True selects
                // capture_preview_toast; false or null selects capture_preview_toast2.
                val viewModelIsPreviewGet = viewModel?.loading
                updateLiveDataRegistration(1, viewModelIsPreviewGet)
                val viewModelIsPreviewGetValue = safeUnbox(viewModelIsPreviewGet?.value)
                if (toastFlags != 0L) {
                    dirtyFlags = if (viewModelIsPreviewGetValue) {
                        dirtyFlags or 2048L
                    } else {
                        dirtyFlags or 1024L
                    }
                }
                val resources: Resources
                val stringId: Int
                if (viewModelIsPreviewGetValue) {
                    resources = toastText.resources
                    stringId = R.string.capture_preview_toast
                } else {
                    resources = toastText.resources
                    stringId = R.string.capture_preview_toast2
                }
                toastMessage = resources.getString(stringId)
            } else {
                toastMessage = null
            }
            if (dirtyFlags and 0x304L != 0L) {
                val viewModelPrimaryFileUriGet = viewModel?.primaryFileUri
                updateLiveDataRegistration(2, viewModelPrimaryFileUriGet)
                // The URI may be null, which skips the thumbnail load below.
                viewModelPrimaryFileUriGetValue = viewModelPrimaryFileUriGet?.value
            } else {
                viewModelPrimaryFileUriGetValue = null
            }
            if (dirtyFlags and 0x308L != 0L) {
                val viewModelVideoDurationGet = viewModel?.videoDuration
                updateLiveDataRegistration(3, viewModelVideoDurationGet)
                // The duration defaults to 0, which is shown as 00:00.
                viewModelVideoDurationGetValue = safeUnbox(viewModelVideoDurationGet?.value)
            } else {
                viewModelVideoDurationGetValue = 0
            }
            if (dirtyFlags and 0x310L != 0L) {
                val viewModelAlternateFileUriGet = viewModel?.alternateFileUri
                updateLiveDataRegistration(4, viewModelAlternateFileUriGet)
                viewModelAlternateFileUriGetValue = viewModelAlternateFileUriGet?.value
            } else {
                viewModelAlternateFileUriGetValue = null
            }
            if (dirtyFlags and 0x340L != 0L) {
                val viewModelIsAlternateEnabledGet = viewModel?.isAlternateEnabled
                updateLiveDataRegistration(6, viewModelIsAlternateEnabledGet)
                viewModelIsAlternateEnabledGetValue = safeUnbox(viewModelIsAlternateEnabledGet?.value)
            } else {
                viewModelIsAlternateEnabledGetValue = false
            }
            if (dirtyFlags and 0x380L != 0L) {
                val viewModelUseAlternateFileGet = viewModel?.useAlternateFile
                updateLiveDataRegistration(7, viewModelUseAlternateFileGet)
                viewModelUseAlternateFileGetValue = safeUnbox(viewModelUseAlternateFileGet?.value)
                // showPhoto is the inverse of useAlternateFile, so the photo view always gets the
                // opposite flag from the overlay, top overlay, duration and player views.
                showPhoto = !viewModelUseAlternateFileGetValue
            } else {
                viewModelUseAlternateFileGetValue = false
                showPhoto = false
            }
        } else {
            // No value bit is dirty here, and every guarded update below uses a mask inside 0x3df,
            // so none of these defaults reaches a view.
            viewModelIsAlternateEnabledGetValue = false
            viewModelPrimaryFileUriGetValue = null
            viewModelPreviewHeightGetValue = 0
            viewModelVideoDurationGetValue = 0
            toastMessage = null
            viewModelAlternateFileUriGetValue = null
            viewModelUseAlternateFileGetValue = false
            showPhoto = false
        }
        if (dirtyFlags and 0x300L != 0L) {
            // A new view model or a full invalidation hands the view model to the toolbar; a null
            // model is passed on as null.
            toolbar.setCopyListener(viewModel)
        }
        if (dirtyFlags and 0x200L != 0L) {
            // Listeners are attached only on full invalidation (0x200), which init triggers.
            // onClick reads the current view model at click time, so setVariable needs no
            // re-attach.
            counterText.setOnClickListener(this.secondClickListener)
            closeButton.setOnClickListener(this.firstClickListener)
            container.setOnClickListener(this.thirdClickListener)
        }
        if (dirtyFlags and 0x340L != 0L) {
            // All three views follow isAlternateEnabled, which is false when there is no view
            // model.
            setVisibleFlag(closeButton, viewModelIsAlternateEnabledGetValue)
            setVisibleFlag(thumbnailContainer, viewModelIsAlternateEnabledGetValue)
            setVisibleFlag(previewFrame, viewModelIsAlternateEnabledGetValue)
        }
        if (dirtyFlags and 0x380L != 0L) {
            setVisibleFlag(overlayView, viewModelUseAlternateFileGetValue)
            setVisibleFlag(topOverlay, viewModelUseAlternateFileGetValue)
            setVisibleFlag(photoView, showPhoto)
            setVisibleFlag(durationText, viewModelUseAlternateFileGetValue)
            setVisibleFlag(playerView, viewModelUseAlternateFileGetValue)
        }
        if (dirtyFlags and 0x301L != 0L) {
            val view: View = bottomOverlay
            // The height goes straight into the layout params in pixels, so 0 collapses the
            // overlay. requestLayout is needed because editing the params alone does not remeasure
            // the view.
            view.getLayoutParams().height = viewModelPreviewHeightGetValue
            view.requestLayout()
        }
        if (dirtyFlags and 0x304L != 0L) {
            val view = thumbnailContainer
            // A null URI leaves whatever image the thumbnail already shows.
            if (viewModelPrimaryFileUriGetValue != null) {
                com.bumptech.glide.Glide.with(view.getContext()).load(viewModelPrimaryFileUriGetValue).into(view)
            }
        }
        if (dirtyFlags and 0x302L != 0L) {
            // This runs under the same mask that resolved toastMessage, so it never receives the
            // null default here.
            setText(toastText, toastMessage)
        }
        if (dirtyFlags and 0x310L != 0L) {
            val view: View = photoView
            if (viewModelAlternateFileUriGetValue != null) {
                // The URI is handed to DispatchRunnable(1, ...) and posted on the photo view's
                // queue, so it runs after this pass rather than inside it. A null URI posts
                // nothing.
                view.post(DispatchRunnable(1, view, viewModelAlternateFileUriGetValue))
            }
        }
        if (dirtyFlags and 0x308L != 0L) {
            val view = durationText
            var text = "00:00"
            try {
                // The duration is read as milliseconds, since Date takes milliseconds. For
                // example, 95000 gives "01:35" in any zone. Only minutes
                // and seconds are shown, so 3725000 (1:02:05) shows "02:05".
                text = SimpleDateFormat("mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(viewModelVideoDurationGetValue.toLong()))
            } catch (e: Exception) {
                // keeps "00:00" when formatting fails
            }
            view.setText(text)
        }
        // The toolbar's own pending bindings run last, even when no bit of this binding was dirty.
        executeBindingsOn(toolbar)
    }

    /**
     * All three ids call the same onViewClicked with the clicked view, so the view model tells the
     * sources apart by the view. With no view model the click is dropped.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Layout index 0 includes view_common_popup_appbar into slot 13, the slot cast to
         * GridBinding2 for the toolbar.
         */
        private val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = l5.ViewDataBindingAdapter.IncludedLayouts(15)
            sIncludes.setIncludes(
                0,
                arrayOf("view_common_popup_appbar"),
                intArrayOf(13),
                intArrayOf(R.layout.view_common_popup_appbar)
            )
            sViewsWithIds = SparseIntArray()
            // camera_ui_container is found by id and placed in slot 14, the last of the 15 slots.
            sViewsWithIds.put(R.id.camera_ui_container, 14)
        }
    }
}

/*
 * Binds a capture guide layout to a CaptureViewModel. Three LiveData sources drive the layout:
 * elapsed seconds fill a counter text, the error code picks which of three rows is shown, and the
 * recording flag sets the root's visibility. Each source has its own bit in dirtyFlags, next to
 * one bit for a replaced view model and one for a full invalidation. onFieldChange and
 * setViewModel set bits and request a rebind, and executeBindings consumes them and re-registers
 * every LiveData it reads, so observers follow the current model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.setHtmlText
import app.binding.setVisibleFlag
import app.ui.camera.CaptureViewModel
import com.tellania.app.R
import l5.BindingUtil
import androidx.databinding.DataBindingComponent

/**
 * The array comes from mapBindings: slots 5, 3, 1 and 7 go to the superclass, and slots 0, 2, 4
 * and 6 are read in init.
 */
class CaptureGuideBinding private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) :
    LinearRowBinding(f_, view,
        os[5] as LinearLayoutCompat /* step1 */,
        os[3] as LinearLayoutCompat /* shutterStatus */,
        os[1] as LinearLayoutCompat /* howToGuide */,
        os[7] as View /* shutterStatusImage */) {

    /**
     * Bits are 1 elapsedSeconds, 2 errorCode, 4 isRecording, 8 model replaced and 16 full
     * invalidation; init replaces the all-ones start value with 16, which already falls inside
     * every mask.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val toastTextView: TextView
    val countTextView: TextView
    val guideTextView: TextView

    /**
     * Eight slots are mapped, and sViewsWithIds puts shutterStatusImage in slot 7.
     */
    constructor(f_: DataBindingComponent?, view: View) :
        this(f_, view, BindingUtil.mapBindings(f_, view, 8, null, sViewsWithIds))

    init {
        this.firstRow.tag = null
        this.secondRow.tag = null
        this.thirdRow.tag = null
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.toastTextView = os[2] as TextView
        this.toastTextView.tag = null
        this.countTextView = os[4] as TextView
        this.countTextView.tag = null
        this.guideTextView = os[6] as TextView
        this.guideTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = viewModel
        var captureCount: Int = 0
        var isShutterStatusVisible: Boolean = false
        var isStep1GuideVisible: Boolean = false
        var isStep2GuideVisible: Boolean = false
        var isRootVisible: Boolean = false

        // 0x19 is 16|8|1, 0x1a is 16|8|2 and 0x1c is 16|8|4, so each source is re-read on its own
        // change, on a new model or on full invalidation.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val value = vm?.elapsedSeconds
                // Local id 0 ties this LiveData to case 0 of onFieldChange, which sets bit 1.
                updateLiveDataRegistration(0, value)
                val count = value?.value
                captureCount = BindingUtil.safeUnbox(count)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val value = vm?.errorCode
                isShutterStatusVisible = true
                updateLiveDataRegistration(1, value)
                val status = BindingUtil.safeUnbox(value?.value)
                // Status 0 shows firstRow, 2 shows secondRow and 3 shows thirdRow; any other
                // value, for example 1, hides all three.
                isStep2GuideVisible = status == 2
                isStep1GuideVisible = status == 3
                isShutterStatusVisible = status == 0
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val value = vm?.isRecording
                updateLiveDataRegistration(2, value)
                // A null model, LiveData or value counts as false, which hides the root.
                if (value?.value ?: false) {
                    isRootVisible = true
                }
            }
        }

        if (dirtyFlags and 0x1aL != 0L) {
            setVisibleFlag(firstRow, isShutterStatusVisible)
            setVisibleFlag(secondRow, isStep2GuideVisible)
            setVisibleFlag(thirdRow, isStep1GuideVisible)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            setVisibleFlag(rootLayout, isRootVisible)
        }
        if (dirtyFlags and 0x10L != 0L) {
            // These HTML strings are constant, so they are set only under bit 16.
            setHtmlText(this.toastTextView, this.toastTextView.resources.getString(R.string.capture_toast_3_2))
            setHtmlText(this.guideTextView, this.guideTextView.resources.getString(R.string.capture_toast_1))
        }
        if (dirtyFlags and 0x19L != 0L) {
            this.countTextView.text = Integer.toString(captureCount)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 marks a source dirty and returns true; other field ids or local ids return
     * false and leave the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4 }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        val variable = 61
        if (variable == variableId) {
            setViewModel(viewModel as CaptureViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(vm: CaptureViewModel?) {
        this.viewModel = vm
        synchronized(this) {
            // Bit 8 lies in every source mask, so the next pass re-reads and re-registers all
            // three LiveData against the new model.
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.shutterStatusImage, 7)
        }
    }
}

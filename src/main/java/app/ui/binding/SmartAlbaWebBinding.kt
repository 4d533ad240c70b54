/*
 * Binds a web panel to a HomeViewModel: a web URL, a count that drives bottom-sheet state, a
 * divider background resource, and a scroll offset that sets the root's fade. bindModel raises
 * 0x10, and changes of the four observed values raise 0x1, 0x2, 0x4 and 0x8 through onFieldChange;
 * invalidateAll sets 0x20. executeBindings clears the flags, then re-reads and re-subscribes each
 * value whose own bit, 0x10 or 0x20 is set, and pushes it to its view. A tap on the image view
 * calls resetPopupState on the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.binding.setBottomSheetState
import app.binding.setFadeAlpha
import app.ui.listener.ClickListener
import app.ui.text.ViewUtils2
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import home.HomeViewModel

class SmartAlbaWebBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : WebViewBinding2(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[4] as FrameLayout,
    bindings[1] as View,
    bindings[2] as ABWebView
), ClickListener.ClickHandler {
    /**
     * Starts with every bit set until init's invalidateAll leaves only 0x20.
     */
    var mDirtyFlags: Long = -1L
    val mboundView1: AppCompatImageView
    /**
     * Source id 1. It is attached to mboundView1 only on a full invalidate.
     */
    val mCallback4: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        BindingUtil.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    init {
        root.tag = null
        mboundView1 = bindings[3] as AppCompatImageView
        mboundView1.tag = null
        divider.tag = null
        webView.tag = null
        setRootTag(root)
        mCallback4 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Ignores sourceId, since mCallback4 is the only callback. With no view model the tap does
     * nothing.
     */
    override fun onClick(sourceId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.resetPopupState()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var maxCount = 0
        var backgroundRes: Int? = null
        var offset = 0f
        var webUrl: String? = null
        // 0x3f is any of the six bits, and each inner mask joins one value's bit with 0x10 and
        // 0x20. Worked: after a scroll change only 0x8 is set, so only the 0x38 block runs and
        // only the fade is updated.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val viewModelWebUrl = viewModel?.webUrl
                // Re-registering as local field 0 moves the observer onto the current view model's
                // field, or drops it when there is none, so onChangeViewModelWebUrl fires for the
                // field in use.
                updateRegistration(0, viewModelWebUrl)
                if (viewModelWebUrl != null) {
                    webUrl = viewModelWebUrl.get()
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val viewModelMaxCount = viewModel?.maxCount
                updateRegistration(1, viewModelMaxCount)
                maxCount = BindingUtil.safeUnbox(viewModelMaxCount?.get())
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val viewModelBackgroundRes = viewModel?.backgroundRes
                // The LiveData goes through updateLiveDataRegistration rather than
                // updateRegistration, as local field 2.
                updateLiveDataRegistration(2, viewModelBackgroundRes)
                if (viewModelBackgroundRes != null) {
                    backgroundRes = viewModelBackgroundRes.value
                }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val viewModelScrollOffset = viewModel?.scrollOffset
                updateRegistration(3, viewModelScrollOffset)
                var scrollOffset: Float? = null
                if (viewModelScrollOffset != null) {
                    scrollOffset = viewModelScrollOffset.get()
                }
                offset = BindingUtil.safeUnbox(scrollOffset)
            }
        }
        // Each setter below runs only for its own mask, so a pass for one value leaves the other
        // views untouched.
        if ((dirtyFlags and 0x38L) != 0L) {
            setFadeAlpha(root, offset)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            setBottomSheetState(maxCount, root)
        }
        // Only a full invalidate attaches the listener. A new view model does not reattach it, and
        // the callback reads this.viewModel at tap time anyway.
        if ((dirtyFlags and 0x20L) != 0L) {
            mboundView1.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // a missing or zero resource leaves the divider background untouched
            if (backgroundRes != null && backgroundRes != 0) {
                divider.setBackgroundResource(backgroundRes)
            }
        }
        // A null webUrl, from a missing view model or field, is still passed to loadWebUrl.
        if ((dirtyFlags and 0x31L) != 0L) {
            ViewUtils2.loadWebUrl(webView, webUrl)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with 0x20, which falls inside every inner mask, so all four values are
     * re-read and re-registered and the listener is attached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 3 match the registrations made in executeBindings; any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelWebUrl(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelMaxCount(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelBackgroundRes(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelScrollOffset(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Like the three handlers below, this counts only field id 0, sets its value's bit and returns
     * true.
     */
    private fun onChangeViewModelWebUrl(webUrl: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMaxCount(maxCount: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBackgroundRes(backgroundRes: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScrollOffset(scrollOffset: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            bindModel(variable as HomeViewModel?)
            return true
        }
        return false
    }

    /**
     * 0x10 is in every inner mask, so a new view model re-reads all four values but does not
     * reattach the click listener.
     */
    override fun bindModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // flWebviewSmartAlba fills slot 4, which the constructor casts to FrameLayout;
            // mapBindings is given 5 slots.
            sViewsWithIds.put(R.id.flWebviewSmartAlba, 4)
        }
    }
}

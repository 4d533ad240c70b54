/*
 * Keeps one click listener on three frames and a text view, and on a full rebind underlines that
 * text view and fills it with a string resource. setVariable and invalidateAll record which parts
 * are stale as bits in mDirtyFlags, under a lock on this binding, and then request a rebind.
 * executeBindings takes the mask, clears it under the same lock, and applies only the parts whose
 * bits are set.
 */
package app.ui.binding

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.tellania.app.R

class CallAlertPrivacyBinding(
        bindingComponent: DataBindingComponent?,
        root: View,
        layout1: FrameLayout,
        layout2: FrameLayout,
        layout3: FrameLayout,
        tvAgreeDetail: TextView,
        viewAgreeLine: View) : FooterBinding2(bindingComponent, root, layout1, layout2, layout3, tvAgreeDetail, viewAgreeLine) {

    // fields
    var mDirtyFlags = 0L

    /**
     * Assigns 0x2 rather than OR-ing it, so a pending 0x1 is dropped. Nothing is lost, because the
     * listener mask 0x3 in executeBindings also matches 0x2.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 11 is accepted and sets bit 0x1. Any other id leaves the state alone and
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            11 -> {
                clickListener = variable as View.OnClickListener?

                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(11)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val clickListener = this.clickListener

        // Either bit reapplies the listener. For example, after setVariable(11) the mask is 0x1,
        // so 0x1 and 0x3 gives 0x1, the four views get the new listener, and the text block below
        // is skipped.
        if ((dirtyFlags and 0x3L) != 0L) {
            this.firstFrame.setOnClickListener(clickListener)
            this.secondFrame.setOnClickListener(clickListener)
            this.thirdFrame.setOnClickListener(clickListener)
            this.textView.setOnClickListener(clickListener)
        }

        if ((dirtyFlags and 0x2L) != 0L) {
            val textCall = textView.resources.getString(R.string.call_alert_privacy)
            // An empty resource string leaves the text and the paint flags unchanged, so the
            // underline is added only when there is text to show.
            if (textCall != null && textCall.isNotEmpty()) {
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                textView.text = textCall
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tvAgreeTitle, 5)
            put(R.id.viewLine, 6)
            put(R.id.tvAgreeDetail, 7)
        }
    }
}

/*
 * Binds a row's caption, icon tap and frame touch handling from three plain variables, with no
 * observed fields. Each setter stores its value, sets its own dirty bit and calls d() and p(). e()
 * then applies only the values whose bit is set, and bit 0x8 from k() forces a full bind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.setVisibleIfNotEmpty
import com.tellania.app.R
import androidx.databinding.DataBindingComponent

class TitleItemBinding(bindingComponent: DataBindingComponent?, view: View, frameContainer: FrameLayout, iconView: ImageView, captionView: TextView, dividerView: View) : ImageTextRowBinding(bindingComponent, view, frameContainer, iconView, captionView, dividerView) {
    @JvmField
    var mDirtyFlags: Long = 0

    override fun setTouchListener(touchListener: View.OnTouchListener?) {
        this.touchListener = touchListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        d(57)
        p()
    }

    override fun i(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun k() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        p()
    }

    /**
     * No observable fields are registered, so every change reported here is ignored.
     */
    override fun n(localFieldId: Int, fieldId: Int, _object: Any?): Boolean {
        return false
    }

    /**
     * Ids 11, 40 and 57 go through their setters, and any other id returns false.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (40 == variableId) {
            setLabel(variable as String?)
        } else if (57 == variableId) {
            setTouchListener(variable as View.OnTouchListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        d(11)
        p()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        d(40)
        p()
    }

    override fun e() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val clickListener = this.clickListener
        val label = this.label
        val touchListener = this.touchListener
        // Mask 0xa means label or full bind, 0xc touch listener, and 0x9 click listener. For
        // example, setLabel() alone gives 0x2, which only passes 0xa, so the listeners are left
        // alone.
        val bindaltnew0 = localDirtyFlags and 0xaL
        val bindaltnew1 = localDirtyFlags and 0xcL
        val bindaltnew2 = localDirtyFlags and 0x9L
        if (bindaltnew1 != 0L) {
            // Only a non-null listener is installed; a null one leaves the frame's current touch
            // listener in place.
            if (touchListener != null) {
                frameContainer.setOnTouchListener(touchListener)
            }
        }
        if (bindaltnew2 != 0L) {
            // A null click listener is passed straight to the icon view.
            iconView.setOnClickListener(clickListener)
        }
        if (bindaltnew0 != 0L) {
            // The popup's text is the label it is shown for.
            captionView.text = label
            setVisibleIfNotEmpty(
                captionView,
                label
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Pairs the title and line view ids with binding slots 4 and 5.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tvTitle, 4)
            sViewsWithIds.put(R.id.view_line, 5)
        }
    }
}

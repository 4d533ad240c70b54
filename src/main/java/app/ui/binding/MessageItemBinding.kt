/*
 * Binds a message row: a click listener onto image, a touch listener onto container, and a title
 * rendered as HTML into text. Each setter records its own bit (0x1 click, 0x2 title, 0x4 touch)
 * and requests a rebind. executeBindings takes the bits and updates only the matching views, with
 * the 0x8 bit from invalidateAll forcing all three.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.setHtmlText
import com.tellania.app.R
import androidx.databinding.DataBindingComponent

class MessageItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    container: FrameLayout,
    image: ImageView,
    text: TextView
) : ClickableItemBinding2(
    bindingComponent,
    root,
    container,
    image,
    text
) {

    /**
     * Starts at 0 and no init block calls invalidateAll, so nothing is pending until a setter or
     * invalidateAll runs.
     */
    var mDirtyFlags = 0L

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvMsg, 4)
        }
    }

    override fun hasPendingBindings() = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No LiveData or observable fields are registered here, so there is never a field change to
     * act on.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, mFieldId: Int): Boolean {
        return false
    }

    /**
     * Variable ids 11, 40 and 57 go to the click, title and touch setters; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (40 == variableId) {
            setTitle(variable as String?)
        } else if (57 == variableId) {
            setTouchListener(variable as View.OnTouchListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTouchListener(variable: View.OnTouchListener?) {
        this.touchListener = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val dirtyClickListener: View.OnClickListener?
        val dirtyTouchListener: View.OnTouchListener?
        val dirtyTitle: String?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        dirtyClickListener = clickListener
        dirtyTitle = this.title
        dirtyTouchListener = touchListener
        // Each mask is the value's own bit plus the 0x8 invalidation bit; for example, 0xa covers
        // the title.
        val dirtyClickListenerNotNull = (dirtyFlags and 0x9L) != 0L
        val dirtyTitleNotNull = (dirtyFlags and 0xaL) != 0L
        val dirtyTouchListenerNotNull = (dirtyFlags and 0xcL) != 0L

        // A null touch listener is not applied, so a listener set earlier stays on container. A
        // null click listener, by contrast, is passed on to setOnClickListener.
        if (dirtyTouchListenerNotNull) {
            if (dirtyTouchListener != null) {
                container.setOnTouchListener(dirtyTouchListener)
            }
        }

        if (dirtyClickListenerNotNull) {
            this.image.setOnClickListener(dirtyClickListener)
        }
        if (dirtyTitleNotNull) {
            setHtmlText(text, dirtyTitle)
        }
    }

    override fun setClickListener(variable: View.OnClickListener?) {
        this.clickListener = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setTitle(variable: String?) {
        this.title = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }
}

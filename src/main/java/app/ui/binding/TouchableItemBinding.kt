/*
 * Binds a title, a click listener and a touch listener onto a thumbnail row. Each setter stores
 * its value and marks one dirty bit under a lock: 0x1 click, 0x2 title, 0x4 touch. e() applies
 * only the views whose bits are set, and 0x8, set by k, applies all three.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

class TouchableItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    view: FrameLayout,
    thumbnail: ImageView,
    textView: TextView
) : ThumbnailItemBinding(
    bindingComponent,
    root,
    view,
    thumbnail,
    textView) {

    /**
     * Routes variable ids 11, 40 and 57 to the three setters; other ids return false.
     */
    override fun v(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            11 -> {
                setClickListener(variable as android.view.View.OnClickListener?)
                return true
            }
            40 -> {
                setTitle(variable as String?)
                return true
            }
            57 -> {
                setTouchListener(variable as android.view.View.OnTouchListener?)
                return true
            }
            else -> return false
        }
    }

    override fun setClickListener(ClickListener : android.view.View.OnClickListener?) {
        this.clickListener = ClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        d(11)
        p()
    }
    override fun setTitle(Title : String?) {
        this.title = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        d(40)
        p()
    }
    override fun setTouchListener(TouchListener : android.view.View.OnTouchListener?) {
        this.touchListener = TouchListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        d(57)
        p()
    }

    override fun i(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun k() {
        synchronized(this) { mDirtyFlags = 0x8L }
        p()
    }

    /**
     * No observable fields are tracked, so every field change is reported as not handled.
     */
    override fun n(localFieldId: Int, fieldId: Int, variable: Any?) : Boolean {
        return when (localFieldId) {
            else -> false
        }
    }


    override fun e() {
        var javaLangStringTitle: String?
        var clickListenerAndroidViewViewOnClickListener: android.view.View.OnClickListener?
        var touchListenerAndroidViewViewOnTouchListener: android.view.View.OnTouchListener?

        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        clickListenerAndroidViewViewOnClickListener = clickListener
        javaLangStringTitle = title
        touchListenerAndroidViewViewOnTouchListener = touchListener
        
        // Each mask pairs one setter bit with the 0x8 full-pass bit; after only setTitle (0x2),
        // just 0xa matches and only the label text changes.
        val dirtyFlagCase0 = dirtyFlags and 0x9L
        val dirtyFlagCase1 = dirtyFlags and 0xaL

        // 0xc is the touch bit plus 0x8.
        if (dirtyFlags and 0xcL != 0L) {
            // a null listener leaves the current one in place
            if (touchListenerAndroidViewViewOnTouchListener != null) {
                this.container.setOnTouchListener(touchListenerAndroidViewViewOnTouchListener)
            }
        }
        if (dirtyFlagCase0 != 0L) {
            // Unlike the touch listener, a null click listener is passed through to the thumbnail.
            this.thumbnail.setOnClickListener(clickListenerAndroidViewViewOnClickListener)
        }
        if (dirtyFlagCase1 != 0L) {
            TextViewBindingAdapter.setText(this.label, javaLangStringTitle)
        }
    }

    /**
     * Starts at 0, so nothing is pending until a setter or k marks a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0
}

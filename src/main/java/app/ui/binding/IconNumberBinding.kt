/*
 * Binds a click listener, a touch listener and a text string onto a row made of a root frame, an
 * icon and a text view. Nothing is observed: each setter stores its value and sets its own bit in
 * mDirtyFlags. e then applies only the values whose bits are set, and the 0x8 bit set by k forces
 * all three.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellania.app.R

public class IconNumberBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  root: View,
  bindings: Array<out Any?>
) : TouchRowBinding(
  bindingComponent,
  root,
  bindings[2] as FrameLayout,
  bindings[3] as ImageView,
  bindings[1] as TextView
) {
  public constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

  /**
   * Bits: 0x1 click listener, 0x2 text, 0x4 touch listener, 0x8 full rebind. The value -1 keeps
   * all of them set until init calls k.
   */
  public var mDirtyFlags: Long = -1

  public val containerLayout: FrameLayout
  init {
    this.rootFrame.setTag(null)
    this.iconView.setTag(null)
    this.containerLayout = bindings[0] as FrameLayout
    this.containerLayout.setTag(null)
    this.textView.setTag(null)
    u(root)
    k()
  }

  public override fun k() {
    synchronized(this) {
        mDirtyFlags = 0x8
    }
    p()
  }

  public override fun i(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Ids 11, 40 and 57 are routed through the public setters, so the matching dirty bit is set on
   * either path; any other id returns false.
   */
  public override fun v(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (11 == variableId) {
      setClickListener(variable as View.OnClickListener?)
    }
    else if (40 == variableId) {
      setText(variable as String?)
    }
    else if (57 == variableId) {
      setTouchListener(variable as View.OnTouchListener?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setTouchListener(touchListener: View.OnTouchListener?) {
    this.mTouchListener = touchListener
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4
    }
    d(57)
    p()
  }

  public override fun setClickListener(clickListener: View.OnClickListener?) {
    this.mClickListener = clickListener
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1
    }
    d(11)
    p()
  }

  public override fun setText(text: String?) {
    this.mText = text
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2
    }
    d(40)
    p()
  }

  /**
   * No LiveData is observed here, so observer callbacks never mark anything dirty.
   */
  public override fun n(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    return false
  }

  public override fun e() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var clickListener = mClickListener
    var text = mText
    var touchListener = mTouchListener

    // A null touch listener is skipped rather than set, so rootFrame keeps whatever touch listener
    // it already had, while a null click listener is still passed to iconView.
    if ((dirtyFlags and 0xcL) != 0L) {
        if(touchListener != null) {
            rootFrame.setOnTouchListener(touchListener)
        }
    }
    if ((dirtyFlags and 0x9L) != 0L) {
      this.iconView.setOnClickListener(clickListener)
    }
    if ((dirtyFlags and 0xaL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text)
    }
  }
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        // ivIcon and tvNumber are mapped by id into slots 4 and 5 of the 6-slot bindings array.
        put(R.id.ivIcon, 4)
        put(R.id.tvNumber, 5)
    }
  }
}

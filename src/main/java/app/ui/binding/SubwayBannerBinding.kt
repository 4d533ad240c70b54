/*
 * Binds a banner item that shows an image and has one clickable area. setVariable stores an action
 * listener (bit 0x2) and an observable selectable item (bit 0x1), and invalidateAll sets bit 0x4.
 * executeBindings loads the item's image into backgroundImage when bit 0x1 or 0x4 is set. The
 * click listener is attached only on a full rebind. A tap passes the view and the current item to
 * onItemSelected.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.audience.SelectableItem
import app.keyword.ui.SearchConditionAdapter
import app.ui.listener.ClickListener
import com.bumptech.glide.Glide

class SubwayBannerBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ItemStatusBinding(view, 1, component), ClickListener.ClickHandler {

  /**
   * Bits: 0x1 is the item or one of its properties, 0x2 is the listener and 0x4 is a full rebind.
   * No mask reads 0x2, because the listener is read only when tapped.
   */
  @JvmField var dirtyFlags: Long = -1L

  @JvmField val backgroundImage: ImageView

  @JvmField val clickArea: FrameLayout

  @JvmField val clickCallback: ClickListener

  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, mapBindings(component, view, 3, null, null))

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    backgroundImage = bindings[1] as ImageView
    backgroundImage.setTag(null)
    clickArea = bindings[2] as FrameLayout
    clickArea.setTag(null)
    setRootTag(view)
    clickCallback = ClickListener(this, 1)
    invalidateAll()
  }

  /**
   * listenerId is ignored because only one callback exists. A null listener makes the tap a no-op.
   */
  override fun onClick(listenerId: Int, view: View) {
    this.mStatusModel?.onItemSelected(view, this.mItemModel)
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    if (11 == variableId) {
      mStatusModel = value as SearchConditionAdapter.ItemActionListener?
      synchronized(this) { dirtyFlags = dirtyFlags or 2 }
      notifyPropertyChanged(11)
      requestRebind()
      return true
    }
    if (13 == variableId) {
      val item = value as SelectableItem?
      updateRegistration(0, item)
      mItemModel = item
      synchronized(this) { dirtyFlags = dirtyFlags or 1 }
      notifyPropertyChanged(13)
      requestRebind()
      return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) { dirtyFlags = 4 }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) { if (dirtyFlags == 0L) return false }
    return true
  }

  override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean =
      when (localFieldId) {
        0 -> if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
          }
          true
        } else false
        else -> false
      }

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val itemModel = this.mItemModel
    // The image is read only when mask 5 (0x4|0x1) matches, which is the same condition under
    // which it is used. A null item yields a null image for Glide.
    val bgImage = if ((dirtyFlags and 5L) != 0L) if (itemModel != null) itemModel.image else null else null
    if ((dirtyFlags and 5L) != 0L) {
      Glide.with(backgroundImage.context).load(bgImage).into(backgroundImage)
    }
    if ((dirtyFlags and 4L) != 0L) {
      // Attached only on a full rebind, because the callback object never changes.
      this.clickArea.setOnClickListener(clickCallback)
    }
  }
}

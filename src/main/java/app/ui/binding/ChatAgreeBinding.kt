/*
 * Binds a header layout that has a container, a title text and a description text, and turns a
 * container tap into a dismiss event. The constructor maps four views, clears their tags, creates
 * two click listeners and calls invalidateAll. That call sets bit 0x2, which is the only bit
 * executeBindings reads. The view model stored by setVariable is not bound to any view. onClick
 * reads it when the tap happens.
 */
package app.ui.binding

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.ui.listener.ClickListener
import app.util.ConsumableEvent
import app.web.viewmodel.EventViewModel
import com.tellania.app.R

class ChatAgreeBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ListHeaderBinding(
    component,
    view,
    bindings[1] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[3] as AppCompatTextView
), ClickListener.ClickHandler {

  /**
   * Pending-change bits, read and written under a lock on this. 0x1 means the view model was
   * replaced and 0x2 means a full rebind. The starting value -1 has every bit set until init runs.
   */
  @JvmField var dirtyFlags: Long = -1L

  @JvmField val descriptionText: AppCompatTextView

  @JvmField val textClickCallback: ClickListener

  @JvmField val rootClickCallback: ClickListener

  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, mapBindings(component, view, 4, null, null))

  init {
    container.setTag(null)
    root.setTag(null)
    descriptionText = bindings[2] as AppCompatTextView
    descriptionText.setTag(null)
    titleText.setTag(null)
    setRootTag(view)
    // Ids 1 and 2 are the listenerId values that onClick receives. Id 2 goes to titleText and id 1
    // goes to container in executeBindings.
    textClickCallback = ClickListener(this, 2)
    rootClickCallback = ClickListener(this, 1)
    // Runs after both callbacks are assigned, because the rebind it schedules attaches them to
    // views.
    invalidateAll()
  }

  override fun onClick(listenerId: Int, view: View) {
    // Only id 1, wired to container, acts. The view model is read at click time, so when it is
    // null nothing is posted.
    if (listenerId == 1) {
      (mHeaderViewModel?.events as? androidx.lifecycle.MutableLiveData)?.setValue(ConsumableEvent(EventViewModel.PopupEvent.Dismiss))
    }
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    if (61 == variableId) {
      this.mHeaderViewModel = value as EventViewModel?
      synchronized(this) { dirtyFlags = dirtyFlags or 0x1 }
      notifyPropertyChanged(61)
      requestRebind()
      return true
    }
    // Returning false tells the caller this binding has no variable with that id.
    return false
  }

  override fun invalidateAll() {
    // Assigning instead of OR-ing drops other pending bits, which is harmless here because 0x2 is
    // the only bit executeBindings reads.
    synchronized(this) { dirtyFlags = 2 }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) { if (dirtyFlags == 0L) return false }
    return true
  }

  override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
    // No observable fields are registered, so no field change ever schedules a rebind.
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    // Copying and clearing under the lock means a change made during binding sets fresh bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    if ((dirtyFlags and 0x2L) != 0L) {
      container.setOnClickListener(this.rootClickCallback)
      val string = descriptionText.resources.getString(R.string.desc_chat_agree1_2)
      // Underlined text, set only when the resource is not empty
      if (string.isNotEmpty()) {
        descriptionText.paintFlags = descriptionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        descriptionText.setText(string)
      }
      titleText.setOnClickListener(this.textClickCallback)
    }
  }
}

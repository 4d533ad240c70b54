/*
 * Binds one favourite-company card to an observable item and a click listener. setVariable and
 * onFieldChange turn item changes into bits in dirtyFlags, and invalidateAll sets bit 0x80.
 * executeBindings snapshots those bits and refreshes only the views whose mask matches. Those
 * views are the heart icon and foreground, the banner image loaded with Glide, and three texts.
 * The two click callbacks pass the current item to the listener methods onCorpClick and
 * onCorpDetailClick, both read at tap time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapter.InterestCorpAdapter
import app.ui.listener.ClickListener
import quaremex.InterestCorpItem
import com.tellania.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class InterestCorpBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : BaseCardBinding(
    component,
    view,
    bindings[6] as FrameLayout,
    bindings[2] as AppCompatImageView,
    bindings[1] as ConstraintLayout,
    bindings[4] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[3] as AppCompatTextView
), ClickListener.ClickHandler {

  /**
   * Bit layout: 0x1 is the item replaced or all of its properties changed, and 0x2 is the
   * listener. 0x4, 0x8, 0x10, 0x20 and 0x40 are item properties 6, 41, 16, 21 and 23. 0x80 is a
   * full rebind. No mask in executeBindings includes 0x2, because the listener is only read on
   * click.
   */
  @JvmField var dirtyFlags: Long = -1L

  @JvmField val heartIcon: AppCompatImageView

  @JvmField val iconClickCallback: ClickListener

  @JvmField val rootClickCallback: ClickListener

  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, mapBindings(component, view, 9, null, sViewsWithIds))

  init {
    container.setTag(null)
    iconView.setTag(null)
    rootLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    heartIcon = bindings[7] as AppCompatImageView
    heartIcon.setTag(null)
    titleView.setTag(null)
    subtitleView.setTag(null)
    captionView.setTag(null)
    setRootTag(view)
    // Id 1 is attached to rootLayout and calls onCorpClick. Id 2 is attached to container and
    // calls onCorpDetailClick.
    iconClickCallback = ClickListener(this, 1)
    rootClickCallback = ClickListener(this, 2)
    invalidateAll()
  }

  override fun onClick(listenerId: Int, view: View) =
      when (listenerId) {
        1 -> {
          val listener1 = this.listener
          val contentViewModel = this.contentViewModel
          listener1?.onCorpClick(contentViewModel)
          Unit
        }
        2 -> {
          val listener = this.listener
          val contentViewModel = this.contentViewModel
          listener?.onCorpDetailClick(contentViewModel)
          Unit
        }
        else -> Unit
      }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    var variableSet = true
    if (11 == variableId) {
      setItemData(value as InterestCorpAdapter.InterestCorpClickListener?)
    } else if (38 == variableId) {
      val item = value as InterestCorpItem?
      updateRegistration(0, item)
      this.contentViewModel = item
      synchronized(this) { dirtyFlags = dirtyFlags or 1 }
      notifyPropertyChanged(38)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setItemData(listener: InterestCorpAdapter.InterestCorpClickListener?) {
    this.listener = listener
    synchronized(this) { dirtyFlags = dirtyFlags or 2 }
    notifyPropertyChanged(11)
    requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) { dirtyFlags = 128 }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) { if (dirtyFlags == 0L) return false }
    return true
  }

  /**
   * Each property id of the item sets its own bit. For example, property 41 sets 0x8, which in
   * executeBindings refreshes only captionView. Property 0 sets 0x1, which refreshes every
   * item-driven view.
   */
  override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean =
      when (localFieldId) {
        0 -> if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
          }
          true
        } else if (fieldId == 6) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
          }
          true
        } else if (fieldId == 41) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
          }
          true
        } else if (fieldId == 16) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
          }
          true
        } else if (fieldId == 21) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
          }
          true
        } else if (fieldId == 23) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
          }
          true
        } else false
        else -> false
      }

  override fun executeBindings() {
    var jobNames: String? = null
    var title: String? = null
    var recruitNumsBinding: String? = null
    var openClosingDate: String? = null
    var favIcon: Boolean = false
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val contentViewModel = this.contentViewModel

    // The mask 0xc1 is 0x80|0x40|0x1, meaning a full rebind, property 23 or a whole-item change.
    // The other masks follow the same form, and each adds that view's property bit to 0x81.
    if ((dirtyFlags and 0xc1L) != 0L) {
      // A null item counts as not favourite.
      favIcon = if (contentViewModel != null) contentViewModel.getFav() else false
    }
    if ((dirtyFlags and 0x85L) != 0L) {
      title = if (contentViewModel != null) contentViewModel.banner else null
    }
    if ((dirtyFlags and 0x89L) != 0L) {
      jobNames = if (contentViewModel != null) contentViewModel.getName() else null
    }
    if ((dirtyFlags and 0xa1L) != 0L) {
      recruitNumsBinding = if (contentViewModel != null) contentViewModel.distance else null
    }
    if ((dirtyFlags and 0x91L) != 0L) {
      openClosingDate = if (contentViewModel != null) contentViewModel.count else null
    }

    if ((dirtyFlags and 0x80L) != 0L) {
      container.setOnClickListener(this.rootClickCallback)
      rootLayout.setOnClickListener(this.iconClickCallback)
    }
    if ((dirtyFlags and 0xc1L) != 0L) {
      // When the item is a favourite, the plain oval foreground and the heart-on icon are used.
      // Otherwise the accent oval and heart-off are used.
      this.container.setForeground(container.context.getDrawable(
          if (favIcon) R.drawable.btn_default_oval else R.drawable.btn_default_oval_accent))
      this.heartIcon.setImageResource(if (favIcon) R.drawable.ic_heart_on else R.drawable.ic_heart_off)
    }
    if ((dirtyFlags and 0x85L) != 0L) {
      // A null or empty banner clears any earlier Glide request on iconView and shows
      // ic_corp_empty. Without the clear, a request from the previous item bound to this reused
      // view could still finish and overwrite the placeholder.
      if (title != null && title.length > 0) {
        Glide.with(iconView.context)
            .load(title)
            .apply(RequestOptions().override(iconView.context.resources.getDimensionPixelOffset(R.dimen.interest_banner_width), iconView.context.resources.getDimensionPixelOffset(R.dimen.interest_banner_height)))
            .placeholder(R.drawable.ic_corp_empty)
            .error(R.drawable.ic_corp_empty)
            .fitCenter()
            .into(iconView)
      }
      else {
        Glide.with(iconView.context).clear(iconView)
        iconView.setImageResource(R.drawable.ic_corp_empty)
      }
    }
    if ((dirtyFlags and 0xa1L) != 0L) {
      TextViewBindingAdapter.setText(subtitleView, recruitNumsBinding)
    }
    if ((dirtyFlags and 0x91L) != 0L) {
      // The count is formatted into the interest_corp_count string, so a null count is passed
      // through to the format.
      titleView.setText(titleView.context.getString(R.string.interest_corp_count, openClosingDate))
    }
    if ((dirtyFlags and 0x89L) != 0L) {
      TextViewBindingAdapter.setText(captionView, jobNames)
    }
  }

  companion object {
    @JvmField val sViewsWithIds = SparseIntArray()

    init {
      // Lets mapBindings find the view with id txtCorpDec and store it in slot 8 of the 9-entry
      // bindings array.
      sViewsWithIds.put(R.id.txtCorpDec, 8)
    }
  }
}

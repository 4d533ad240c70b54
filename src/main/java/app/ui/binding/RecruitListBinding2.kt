/*
 * Binds a recruit list screen to a list view model that exposes four LiveData values. Each value
 * drives one part of the screen: a loading flag drives the progress bar, a page number drives the
 * count text, a loading state drives the empty layout's bottom margin, and the item list drives
 * the RecyclerView. executeBindings registers an observer for each LiveData in its own slot.
 * onFieldChange turns a change in that slot into a dirty bit, and the next pass refreshes only the
 * views that depend on it. Taps on the container and on the empty layout both go to the view
 * model's onViewClicked.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.adapter.bindRecruitCount
import app.tellania.albamonz.GnoListViewModel
import app.binding.setItems
import app.binding.setVisibleFlag
import app.ui.callback.WebViewToolbarViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R

class RecruitListBinding2 private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ListFragmentBinding(
    component,
    view,
    bindings[1] as FrameLayout,
    bindings[4] as ConstraintLayout,
    bindings[2] as RecyclerView,
    bindings[5] as AppCompatTextView
), ClickListener.ClickHandler {

  /**
   * Bit layout: 0x1 is loading, 0x2 is pageLiveData, 0x4 is loadingState and 0x8 is
   * gnoListLiveData, which match observer slots 0 to 3. 0x10 means the view model was replaced and
   * 0x20 means a full rebind.
   */
  @JvmField var dirtyFlags: Long = -1L

  @JvmField val progressBar: ContentLoadingProgressBar

  @JvmField val listClickCallback: ClickListener

  @JvmField val buttonClickCallback: ClickListener

  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, mapBindings(component, view, 8, null, sViewsWithIds))

  init {
    container.setTag(null)
    emptyLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    progressBar = bindings[3] as ContentLoadingProgressBar
    progressBar.setTag(null)
    recyclerView.setTag(null)
    countText.setTag(null)
    setRootTag(view)
    listClickCallback = ClickListener(this, 1)
    buttonClickCallback = ClickListener(this, 2)
    invalidateAll()
  }

  /**
   * Both ids make the same call, so the view argument is the only thing that tells container and
   * emptyLayout apart.
   */
  override fun onClick(listenerId: Int, view: View) =
      when (listenerId) {
        1 -> {
          val listViewModel = this.mListViewModel as WebViewToolbarViewModel?
          listViewModel?.onViewClicked(view)
          Unit
        }
        2 -> {
          val vm = this.mListViewModel as WebViewToolbarViewModel?
          vm?.onViewClicked(view)
          Unit
        }
        else -> Unit
      }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    if (61 == variableId) {
      this.mListViewModel = value as GnoListViewModel?
      synchronized(this) { dirtyFlags = dirtyFlags or 0x10 }
      notifyPropertyChanged(61)
      requestRebind()
      return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) { dirtyFlags = 32 }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) { if (dirtyFlags == 0L) return false }
    return true
  }

  /**
   * Every slot reports a change with fieldId 0. For example, a new value in pageLiveData arrives
   * as slot 1 and sets 0x2, which refreshes only countText.
   */
  override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean =
      when (localFieldId) {
        0 -> if (fieldId == 0) {
          synchronized(this) { dirtyFlags = dirtyFlags or 0x1 }
          true
        } else false
        1 -> if (fieldId == 0) {
              synchronized(this) { dirtyFlags = dirtyFlags or 0x2 }
              true
            } else false
        2 -> if (fieldId == 0) {
              synchronized(this) { dirtyFlags = dirtyFlags or 0x4 }
              true
            } else false
        3 -> if (fieldId == 0) {
              synchronized(this) { dirtyFlags = dirtyFlags or 0x8 }
              true
            } else false
        else -> false
      }

  override fun executeBindings() {
    var listViewModelLoadingStateObjectNotNullBooleanObject: Boolean = false
    var pageLiveDataInt512: Int = 0
    var bottomMargin: Float = 0.0f
    var isLoading: Boolean = false

    var recruitItems: ArrayList<Any>? = null
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val listViewModel = this.mListViewModel
    // 0x31 is 0x20|0x10|0x1. Every later mask pairs 0x30 with one slot bit in the same way.
    if ((dirtyFlags and 0x31L) != 0L) {
      val isLoadingData = listViewModel?.loading
      // Re-registering slot 0 against the current LiveData moves the observer to it when the view
      // model has been swapped.
      updateLiveDataRegistration(0, isLoadingData)
      // safeUnbox turns a missing view model or a null value into false. For the page number it
      // gives 0.
      isLoading = safeUnbox(isLoadingData?.value)
    }

    if ((dirtyFlags and 0x32L) != 0L) {
      val pageLiveData = listViewModel?.pageLiveData
      updateLiveDataRegistration(1, pageLiveData)
      pageLiveDataInt512 = safeUnbox(pageLiveData?.value)
    }

    if ((dirtyFlags and 0x34L) != 0L) {
      val loadingState = listViewModel?.loadingState
      updateLiveDataRegistration(2, loadingState)
      listViewModelLoadingStateObjectNotNullBooleanObject = safeUnbox(loadingState?.value)
      if ((dirtyFlags and 0x34L) != 0L) {
        // Sets 0x80 or 0x40 only on the local copy, after the field has been cleared, so these
        // bits are never read or kept.
        dirtyFlags = dirtyFlags or if (listViewModelLoadingStateObjectNotNullBooleanObject) 128L else 64L
      }

      val where = emptyLayout.resources
      // A true loading state selects the max-margin dimension and false selects the min one.
      // getDimension returns a float, so 12.75 px becomes 12 after toInt.
      bottomMargin = where.getDimension(
          if (listViewModelLoadingStateObjectNotNullBooleanObject) R.dimen.map_recruit_list_max_margin
          else R.dimen.map_recruit_list_min_margin)
    }
    if ((dirtyFlags and 0x38L) != 0L) {
      val gnoListLiveData = listViewModel?.gnoListLiveData
      updateLiveDataRegistration(3, gnoListLiveData)
      // When there is no view model or LiveData, recruitItems stays null and setItems receives
      // null.
      if (gnoListLiveData != null) {
        recruitItems = gnoListLiveData.value as ArrayList<Any>?
      }
    }
    if ((dirtyFlags and 0x20L) != 0L) {
      container.setOnClickListener(this.listClickCallback)
      emptyLayout.setOnClickListener(this.buttonClickCallback)
    }
    if ((dirtyFlags and 0x34L) != 0L) {
      // The existing params are changed, then a new layout pass is requested
      val layoutParams = emptyLayout.layoutParams
      // The margin is written into the existing params, and requestLayout makes the new margin
      // take effect. When no params are set yet, the margin update is skipped.
      if (layoutParams != null) {
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin.toInt()
        emptyLayout.requestLayout()
      }
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      // The negation of the loading value is passed, so loading = true gives false.
      setVisibleFlag(progressBar, isLoading.not())
    }
    if ((dirtyFlags and 0x38L) != 0L) {
      setItems(recyclerView, recruitItems)
    }

    if ((dirtyFlags and 0x32L) != 0L) {
      bindRecruitCount(pageLiveDataInt512, countText)
    }
  }

  companion object {
    @JvmField val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.tvRecruitCloseCenter, 6)
      sViewsWithIds.put(R.id.tvRecruitCloseEnd, 7)
    }
  }
}

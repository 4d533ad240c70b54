/*
 * Binds a KeywordViewModel to a NumberPicker with a title label and two clickable frames. Three
 * LiveData values are observed. The title text drives the label, while the keyword array and the
 * selected keyword are read together to fill the picker and move it to the matching entry. n, v
 * and k set bits in mDirtyFlags, and e applies the title part and the picker part whose bits are
 * set. Click listeners are attached only on the full rebind, and both clicks reach onViewClicked
 * through onClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.code.viewmodel.KeywordViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R

public class PickerBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  root: View,
  bindings: Array<out Any?>
) : NumberPickerBinding(
  bindingComponent,
  root,
  bindings[3] as FrameLayout,
  bindings[4] as FrameLayout,
  bindings[2] as NumberPicker,
  bindings[1] as TextView
), ClickListener.ClickHandler {
  public constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

  /**
   * Bits: 0x1 titleText, 0x2 keywordArray, 0x4 keyword, 0x8 a new view model, 0x10 a full rebind.
   * The value -1 holds until init calls k.
   */
  public var mDirtyFlags: Long = -1

  public val mCallback2: ClickListener

  public val mCallback3: ClickListener
  init {
    this.container.setTag(null)
    this.frame.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.picker.setTag(null)
    this.label.setTag(null)
    u(root)
    // listeners
    mCallback2 = ClickListener(this, 1)
    mCallback3 = ClickListener(this, 2)
    k()
  }

  public override fun k() {
    synchronized(this) {
        mDirtyFlags = 0x10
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
   * Only variable id 61 is accepted. Its bit 0x8 is part of both mask 0x19 and mask 0x1e, so a new
   * view model re-reads the title and refills the picker.
   */
  public override fun v(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (61 == variableId) {
      this.viewModel = variable as KeywordViewModel?
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8
      }
      d(61)
      p()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Slots 0, 1 and 2 match the slots passed to w in e for titleText, keywordArray and keyword.
   */
  public override fun n(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelPickerTitle(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeViewModelPickerDatas(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelSelectedData(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelPickerTitle(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1
    }
    return true
  }

  private fun onChangeViewModelPickerDatas(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2
    }
    return true
  }

  private fun onChangeViewModelSelectedData(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4
    }
    return true
  }

  public override fun e() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var viewModelPickerTitle: String? = null
    var viewModelPickerDatas: Array<out String?>? = null
    var viewModelSelectedData: String? = null
    val viewModel = this.viewModel
    if ((dirtyFlags and 0x1fL) != 0L) {

      if ((dirtyFlags and 0x19L) != 0L) {
          val viewModelTitle = viewModel?.titleText
          w(0, viewModelTitle)
          viewModelPickerTitle = viewModelTitle?.value
      }
      // The array and the keyword share one block, so a change to either re-reads both and redoes
      // the whole picker fill and selection.
      if ((dirtyFlags and 0x1eL) != 0L) {
          val viewModelPickerData = viewModel?.keywordArray
          val viewModelSelected = viewModel?.keyword
          w(1, viewModelPickerData)
          w(2, viewModelSelected)
          viewModelPickerDatas = viewModelPickerData?.value
          viewModelSelectedData = viewModelSelected?.value
      }
    }
    if ((dirtyFlags and 0x10L) != 0L) {
      this.container.setOnClickListener(mCallback2)
      this.frame.setOnClickListener(mCallback3)
    }
    if ((dirtyFlags and 0x1eL) != 0L) {
      // fill the picker and preselect the entry equal to the selected value
      val initPicker = viewModelPickerDatas ?: emptyArray<String?>()
      val pickerSelect = viewModelSelectedData ?: ""
      // An empty or missing array leaves the picker's range, values and current value as they
      // were.
      if (initPicker.size != 0) {
          // The range 0..size-1 is set before setDisplayedValues, so the array length matches the
          // range NumberPicker checks it against.
          this.picker.setMinValue(0)
          this.picker.setMaxValue(initPicker.size - 1)
          this.picker.setDisplayedValues(initPicker)
          // A null or empty keyword skips the search. Otherwise the first exact match wins: values
          // [a, b, c] with keyword b give range 0..2 and value 1. With no match the current value
          // is kept.
          if (pickerSelect != "") {
              val length = this.picker.getDisplayedValues().size
              for (index in 0 until length) {
                  if (this.picker.getDisplayedValues()[index] == pickerSelect) {
                      this.picker.setValue(index)
                      break
                  }
              }
          }
      }
    }
    // With no view model or no title value, the label text is set to null.
    if ((dirtyFlags and 0x19L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelPickerTitle)
    }
  }

  /**
   * Id 1 is the container and id 2 is the frame; both forward the received view to onViewClicked,
   * and nothing happens without a view model.
   */
  public override fun onClick(sourceId: Int, callbackArg_0: View) {

    when(sourceId) {
      1 -> {
        val viewModel: KeywordViewModel? = viewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
      2 -> {
        val viewModel: KeywordViewModel? = viewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
    }
  }
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        // textView13 and textView15 are mapped by id into slots 5 and 6 of the 7-slot bindings
        // array.
        put(R.id.textView13, 5)
        put(R.id.textView15, 6)
    }
  }
}

/*
 * Two-way binds a search EditText to extraFilter.searchText of a SearchConditionViewModel, and
 * shows a clear icon only while that text is non-empty. A change of searchText, a new view model
 * and the full rebind each set a bit, and e uses these bits to push the text into the input and
 * set the icon's visibility. Typed text flows back into the model through clearTextListener, and a
 * click on the icon is passed to extraFilter.onClearClick.
 */
package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.code.viewmodel.SearchConditionViewModel
import app.ui.listener.ClickListener

public class SearchInputBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  root: View,
  bindings: Array<out Any?>
) : EditTextBinding(
  bindingComponent,
  root,
  bindings[2] as ImageView,
  bindings[1] as EditText,
  bindings[0] as ConstraintLayout
), ClickListener.ClickHandler {
  /**
   * No id map is given, so all three views come from tagged slots: 0 is the root layout, 1 the
   * EditText and 2 the icon.
   */
  public constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

  // writes the edited text back into the view model
  public val clearTextListener: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
    // If viewModel, extraFilter or searchText is null, the edit is dropped without error.
    public override fun onChange()  {
        val inputGetText: String? = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input)
        val viewModel: SearchConditionViewModel? = viewModel
        if (viewModel != null) {
            val viewModelF1 = viewModel.extraFilter
            if (viewModelF1 != null) {
                val viewModelF1O = viewModelF1.searchText
                if (viewModelF1O != null) {
                    // Setting the value notifies this binding, and the next e pass calls
                    // TextViewBindingAdapter.setText; that adapter skips text equal to what is
                    // shown, so the edit does not loop.
                    viewModelF1O.value = inputGetText
                }
            }
        }
    }
  }

  /**
   * Bits: 0x1 searchText changed, 0x2 a new view model, 0x4 a full rebind. All three fall in mask
   * 0x7.
   */
  public var mDirtyFlags: Long = -1

  public val mCallback9: ClickListener
  init {
    this.icon.setTag(null)
    this.input.setTag(null)
    this.root.setTag(null)
    u(root)
    // listeners
    mCallback9 = ClickListener(this, 1)
    k()
  }

  public override fun k() {
    synchronized(this) {
        mDirtyFlags = 0x4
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

  public override fun v(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (61 == variableId) {
      bindModel(variable as SearchConditionViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Bit 0x2 makes e re-read extraFilter.searchText from the new model, so the input and the icon
   * follow it.
   */
  public override fun bindModel(viewModel: SearchConditionViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2
    }
    d(61)
    p()
  }

  public override fun n(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelInputText(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelInputText(observable: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1
    }
    return true
  }

  public override fun e() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var iconVisibility: Int = 0
    var viewModelInputText: String? = null
    val viewModel = this.viewModel
    if ((dirtyFlags and 0x7L) != 0L) {
        val viewModelF1 = viewModel?.extraFilter
        val viewModelF1O = viewModelF1?.searchText
        w(0, viewModelF1O)
        viewModelInputText = viewModelF1O?.value
        // A null view model, extraFilter or searchText counts as no text. For example, null or ""
        // gives GONE, while "ab" keeps the default 0, which is View.VISIBLE.
        val hasText = (viewModelInputText?.length ?: 0) != 0
        dirtyFlags = dirtyFlags or (if (hasText) 0x10L else 0x8L)
        // the clear icon is hidden while the input is empty
        if (!hasText) {
            iconVisibility = View.GONE
        }
    }
    if ((dirtyFlags and 0x4L) != 0L) {
      // The click callback and the text watcher carrying clearTextListener are installed only on
      // the full rebind.
      this.icon.setOnClickListener(mCallback9)
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, clearTextListener)
    }
    if ((dirtyFlags and 0x7L) != 0L) {
      this.icon.setVisibility(iconVisibility)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelInputText)
    }
  }

  /**
   * sourceId is ignored because mCallback9 is the only callback. With no view model the clear
   * click is dropped.
   */
  public override fun onClick(sourceId: Int, callbackArg_0: View) {
    val viewModel: SearchConditionViewModel? = viewModel
    if (viewModel != null) {
        val viewModelF1 = viewModel.extraFilter
        if (viewModelF1 != null) {
            viewModelF1.onClearClick(callbackArg_0)
        }
    }
  }
}

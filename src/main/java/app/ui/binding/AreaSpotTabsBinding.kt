/*
 * Binds a strip of four tabs to a CategoryViewModel. Each tab is a frame panel with a text view,
 * and the tab's selected state, read from a LiveData Boolean on the view model, chooses the panel
 * background and the text color. Observed LiveData changes, a new view model and the initial full
 * rebind each set a bit in mDirtyFlags through n, v or k. e later takes a snapshot of those bits
 * and updates only the tabs whose bits are set. Click listeners and tab texts are applied only on
 * the full rebind, and every tab click reaches the view model's onViewClicked through onClick.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.accessibility.AccessibilityUtils
import app.code.viewmodel.CategoryViewModel
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R

/**
 * The superclass receives the panels from slots 1, 3, 5 and 7, followed by slots 10 and 9, which
 * hold the views mapped by id in sViewsWithIds; slot 0 is the root ConstraintLayout and slots 2,
 * 4, 6 and 8 are the tab texts.
 */
public class AreaSpotTabsBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  root: View,
  bindings: Array<out Any?>
) : SixPanelBinding(
  bindingComponent,
  root,
  bindings[1] as FrameLayout,
  bindings[3] as FrameLayout,
  bindings[5] as FrameLayout,
  bindings[7] as FrameLayout,
  bindings[10] as FrameLayout,
  bindings[9] as FrameLayout
), ClickListener.ClickHandler {
  /**
   * Builds the 11-slot bindings array from the inflated root, with lineTop and layContainer placed
   * through the id map in sViewsWithIds.
   */
  public constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

  /**
   * Pending-update bits: 0x1 isTab3Selected, 0x2 isTab1Selected, 0x4 isTab2Selected and 0x8
   * isTab0Selected changed, 0x10 a new view model, 0x20 a full rebind. The value -1 keeps every
   * bit set until init calls k.
   */
  public var mDirtyFlags: Long = -1

  public val tvTab1: AppCompatTextView

  public val tvTab2: AppCompatTextView

  public val tvTab3: AppCompatTextView

  public val tvTab4: AppCompatTextView

  /**
   * The four callbacks carry ids 1 to 4, which are the cases onClick handles; they are attached to
   * the panels on the full rebind.
   */
  public val mCallback5: ClickListener

  public val mCallback6: ClickListener

  public val mCallback7: ClickListener

  public val mCallback8: ClickListener
  init {
    this.panelOne.setTag(null)
    this.panelTwo.setTag(null)
    this.panelThree.setTag(null)
    this.panelFour.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.tvTab1 = bindings[2] as AppCompatTextView
    this.tvTab1.setTag(null)
    this.tvTab2 = bindings[4] as AppCompatTextView
    this.tvTab2.setTag(null)
    this.tvTab3 = bindings[6] as AppCompatTextView
    this.tvTab3.setTag(null)
    this.tvTab4 = bindings[8] as AppCompatTextView
    this.tvTab4.setTag(null)
    u(root)
    // listeners
    mCallback5 = ClickListener(this, 1)
    mCallback6 = ClickListener(this, 2)
    mCallback7 = ClickListener(this, 3)
    mCallback8 = ClickListener(this, 4)
    // Requests the full rebind only after every field that e reads has been assigned.
    k()
  }

  /**
   * Replaces the dirty bits with 0x20 rather than ORing it in. 0x20 is part of every mask e
   * checks, so the next pass recomputes all four tabs and also installs the listeners and texts.
   */
  public override fun k() {
    synchronized(this) {
        mDirtyFlags = 0x20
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
   * Only variable id 61 is accepted. It stores the view model and sets 0x10, which is part of
   * every tab mask, so all four tabs are re-read; any other id changes nothing and returns false.
   */
  public override fun v(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (61 == variableId) {
      this.mViewModel = variable as CategoryViewModel?
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10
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
   * Slot 0 is isTab3Selected, 1 is isTab1Selected, 2 is isTab2Selected and 3 is isTab0Selected,
   * matching the slots passed to w in e; unknown slots return false.
   */
  public override fun n(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelTab4Selected(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeViewModelTab2Selected(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelTab3Selected(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
      3 -> {
        return onChangeViewModelTab1Selected(observable as androidx.lifecycle.LiveData<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Each handler reacts only to fieldId 0, sets its own bit and returns true, and the views change
   * only on the next e pass.
   */
  private fun onChangeViewModelTab4Selected(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1
    }
    return true
  }

  private fun onChangeViewModelTab2Selected(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2
    }
    return true
  }

  private fun onChangeViewModelTab3Selected(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4
    }
    return true
  }

  private fun onChangeViewModelTab1Selected(observable: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
        return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8
    }
    return true
  }

  /**
   * The bits are copied and cleared inside the lock, so a change that arrives during this pass
   * sets a fresh bit for the next pass instead of being lost.
   */
  public override fun e() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val viewModel = mViewModel
    var panelOneBackground: Drawable? = null
    var panelTwoBackground: Drawable? = null
    var panelThreeBackground: Drawable? = null
    var panelFourBackground: Drawable? = null
    var tvTab1Color: Int = 0
    var tvTab2Color: Int = 0
    var tvTab3Color: Int = 0
    var tvTab4Color: Int = 0
    // A tab block runs when its own bit, 0x10 or 0x20 is set. For example, dirtyFlags 0x2 matches
    // only mask 0x32, so only panelTwo and tvTab2 are recomputed and written.
    if ((dirtyFlags and 0x3fL) != 0L) {
      if ((dirtyFlags and 0x31L) != 0L) {
        val viewModelTab4Selected = viewModel?.isTab3Selected
        w(0, viewModelTab4Selected)
        // safeUnbox turns a null value, or a missing view model, into false, so that tab gets
        // btn_default_accent and the t_gray_500 color.
        val tab4Selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTab4Selected?.value)
        dirtyFlags = dirtyFlags or (if (tab4Selected) 640L else 320L)
        panelFourBackground = if (tab4Selected) AppCompatResources.getDrawable(panelFour.getContext(), R.drawable.bottom_line_primary_500_bg) else AppCompatResources.getDrawable(panelFour.getContext(), R.drawable.btn_default_accent)
        tvTab4Color = if (tab4Selected) l5.ViewDataBindingAdapter.h(R.color.t_gray_900, tvTab4) else l5.ViewDataBindingAdapter.h(R.color.t_gray_500, tvTab4)
      }

      if ((dirtyFlags and 0x32L) != 0L) {
        val viewModelTab2Selected = viewModel?.isTab1Selected
        w(1, viewModelTab2Selected)
        val tab2Selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTab2Selected?.value)
        dirtyFlags = dirtyFlags or (if (tab2Selected) 40960L else 20480L)
        tvTab2Color = if (tab2Selected) l5.ViewDataBindingAdapter.h(R.color.t_gray_900, tvTab2) else l5.ViewDataBindingAdapter.h(R.color.t_gray_500, tvTab2)
        panelTwoBackground = if (tab2Selected) AppCompatResources.getDrawable(panelTwo.getContext(), R.drawable.bottom_line_primary_500_bg) else AppCompatResources.getDrawable(panelTwo.getContext(), R.drawable.btn_default_accent)
      }

      if ((dirtyFlags and 0x34L) != 0L) {
        val viewModelTab3Selected = viewModel?.isTab2Selected
        w(2, viewModelTab3Selected)
        val tab3Selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTab3Selected?.value)
        dirtyFlags = dirtyFlags or (if (tab3Selected) 526336L else 263168L)
        panelThreeBackground = if (tab3Selected) AppCompatResources.getDrawable(panelThree.getContext(), R.drawable.bottom_line_primary_500_bg) else AppCompatResources.getDrawable(panelThree.getContext(), R.drawable.btn_default_accent)
        tvTab3Color = if (tab3Selected) l5.ViewDataBindingAdapter.h(R.color.t_gray_900, tvTab3) else l5.ViewDataBindingAdapter.h(R.color.t_gray_500, tvTab3)
      }

      if ((dirtyFlags and 0x38L) != 0L) {
        val viewModelTab1Selected = viewModel?.isTab0Selected
        w(3, viewModelTab1Selected)
        val tab1Selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTab1Selected?.value)
        dirtyFlags = dirtyFlags or (if (tab1Selected) 2228224L else 1114112L)
        tvTab1Color = if (tab1Selected) l5.ViewDataBindingAdapter.h(R.color.t_gray_900, tvTab1) else l5.ViewDataBindingAdapter.h(R.color.t_gray_500, tvTab1)
        panelOneBackground = if (tab1Selected) AppCompatResources.getDrawable(panelOne.getContext(), R.drawable.bottom_line_primary_500_bg) else AppCompatResources.getDrawable(panelOne.getContext(), R.drawable.btn_default_accent)
      }
    }
    // Views are written under the same masks that computed their values, so the zero and null
    // defaults above never reach a view.
    if ((dirtyFlags and 0x38L) != 0L) {
      this.panelOne.setBackground(panelOneBackground)
      this.tvTab1.setTextColor(tvTab1Color)
    }
    // Listeners and texts depend on no observed value, so they are applied only on the full rebind
    // and not when the view model is replaced.
    if ((dirtyFlags and 0x20L) != 0L) {
      this.panelOne.setOnClickListener(mCallback5)
      this.panelTwo.setOnClickListener(mCallback6)
      this.panelThree.setOnClickListener(mCallback7)
      this.panelFour.setOnClickListener(mCallback8)

      // Tab 1 text goes through TranslatedTextViews as a resolved string, while tabs 2 to 4 pass
      // string resource ids to AccessibilityUtils.setTextResource.
      val tabsTab1: String = tvTab1.getResources().getString(R.string.area_spot_tab1)
      TranslatedTextViews.setTranslatedText(tvTab1, tabsTab1)
      AccessibilityUtils.setTextResource(tvTab2, R.string.area_spot_tab2, tvTab2, "view", tvTab2)
      AccessibilityUtils.setTextResource(tvTab3, R.string.area_spot_tab3, tvTab3, "view", tvTab3)
      AccessibilityUtils.setTextResource(tvTab4, R.string.area_spot_tab4, tvTab4, "view", tvTab4)
    }
    if ((dirtyFlags and 0x32L) != 0L) {
      this.panelTwo.setBackground(panelTwoBackground)
      this.tvTab2.setTextColor(tvTab2Color)
    }
    if ((dirtyFlags and 0x34L) != 0L) {
      this.panelThree.setBackground(panelThreeBackground)
      this.tvTab3.setTextColor(tvTab3Color)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      this.panelFour.setBackground(panelFourBackground)
      this.tvTab4.setTextColor(tvTab4Color)
    }
  }

  /**
   * All four ids take the same action and forward the received view unchanged. The click is
   * ignored when no view model is set or when the id is not one of these four.
   */
  public override fun onClick(sourceId: Int, callbackArg_0: View) {

    when(sourceId) {
      1 -> {
        val viewModel: CategoryViewModel? = mViewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
      2 -> {
        val viewModel: CategoryViewModel? = mViewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
      3 -> {
        val viewModel: CategoryViewModel? = mViewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
      4 -> {
        val viewModel: CategoryViewModel? = mViewModel
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0)
        }
        return
      }
    }
  }
  /**
   * lineTop and layContainer are mapped by id into slots 9 and 10, which the constructor passes to
   * the superclass as its last two frames, with layContainer first.
   */
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        put(R.id.lineTop, 9)
        put(R.id.layContainer, 10)
    }
  }
}

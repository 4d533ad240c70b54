/*
 * Inflates the footer layout into itself, binds a HomeViewModel to that layout and to its nested
 * summary binding, and slides itself in or out with a 200 ms translation. closeExpanded reads and
 * clears the view model's dim state. bind, bindViewModel, homeViewModel and the two back handlers
 * are aliases for the same property and method.
 */
package com.tellania.app.ui.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.BannerBinding
import com.tellania.app.R
import home.HomeViewModel

/**
 * The bottom bar of the main and search screens (layout view_footer_bottom, bound to the home view
 * model). show and hide slide it in and out from the bottom edge; while the home view model is
 * dimmed the bar is expanded, and a back press first closes that.
 */
class FooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  val headerBinding: BannerBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_footer_bottom, this, true)

  /**
   * Both bindings receive the model, the nested one only if it exists; passing null clears both.
   */
  var viewModel: HomeViewModel? = null
    set(value) {
      field = value
      headerBinding.setSummaryModel(value)
      headerBinding.summaryBinding?.setSummaryModel(value)
    }

  val homeViewModel: HomeViewModel?
    get() = viewModel

  fun bind(model: HomeViewModel?) {
    viewModel = model
  }

  fun bindViewModel(model: HomeViewModel?) {
    viewModel = model
  }

  fun show() {
    animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
  }

  fun hide() {
    // Moves down by its own height, which puts it just out of view when it sits at the bottom
    // edge; show moves it back to 0.
    animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION).start()
  }

  /**
   * Closes the expanded bar; false when it was not expanded, so the back press goes on.
   */
  fun closeExpanded(): Boolean {
    val model = viewModel ?: return false
    // A null dim value counts as not expanded.
    if (model.isDimmed.value != true) return false
    model.isDimmed.value = false
    // The dim flag is cleared before the popup state is reset.
    model.resetPopupState()
    return true
  }

  fun handleBackPressed(): Boolean = closeExpanded()

  fun handleBack(): Boolean = closeExpanded()

  fun setBlurOverlayColor(colorRes: Int) {
    // Takes a color resource id, not a color value; the id is resolved to a color before it is
    // set.
    headerBinding.container.setBackgroundColor(ContextCompat.getColor(context, colorRes))
  }

  companion object {
    @JvmField
    val INITIAL_VALUE = 0

    const val ANIMATION_DURATION = 200L

    @JvmStatic
    fun hide(view: FooterView) {
      view.hide()
    }
  }
}

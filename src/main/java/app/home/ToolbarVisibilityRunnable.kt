/*
 * true expands the app bar and false collapses it, and both animate.
 */
package app.home

import app.ui.binding.AppBarBaseBinding

/**
 * Shows or hides the home page's toolbar (its app bar expands or collapses).
 */
class ToolbarVisibilityRunnable(private val fragment: HomeFragment, private val visible: Boolean) : Runnable {
  override fun run() {
    // Once the view is destroyed, the binding is left alone.
    if (fragment.view == null) return
    (fragment.binding as AppBarBaseBinding).appBarLayout.setExpanded(visible, true)
  }
}

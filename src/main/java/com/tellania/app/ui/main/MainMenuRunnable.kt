/*
 * Loads the menu page into whichever main fragment type is showing, after a delay.
 */
package com.tellania.app.ui.main

import app.home.HomeFragment
import app.home.MainHomeFragment

/**
 * The delayed half of moveMain without a sub page: the main fragment moves to the menu page.
 */
class MainMenuRunnable(private val activity: ActMain, private val menu: String?) : Runnable {
  override fun run() {
    // A finishing activity is skipped, since its fragments may already be gone.
    if (activity.isFinishing) return
    val main = activity.getMainFragment()
    if (main is HomeFragment) {
      // Any other fragment type is left as it is.
      main.loadHomeUrl(menu)
    } else if (main is MainHomeFragment) {
      main.loadMainUrl(menu)
    }
  }
}

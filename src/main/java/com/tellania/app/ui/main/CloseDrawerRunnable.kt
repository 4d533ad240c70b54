/*
 * Closes the main screen's drawer, sliding its menu container shut.
 */
package com.tellania.app.ui.main

class CloseDrawerRunnable(private val activity: ActMain) : Runnable {
  override fun run() {
    activity.binding.drawerLayout.closeDrawer(activity.binding.menuContainer)
  }
}

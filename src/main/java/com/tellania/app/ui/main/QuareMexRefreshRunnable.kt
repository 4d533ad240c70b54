/*
 * Reloads only while the fragment is still attached, since it may have been removed before the
 * post ran.
 */
package com.tellania.app.ui.main

import app.interest.QuareMexFragment

/**
 * Reloads the QuareMex list after a search opened from the main screen returned.
 */
class QuareMexRefreshRunnable(private val fragment: QuareMexFragment) : Runnable {
  override fun run() {
    if (fragment.isAdded) {
      fragment.requestMsaList()
    }
  }
}

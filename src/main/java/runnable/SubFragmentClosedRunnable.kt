/*
 * Skipped once the main screen is finishing; otherwise the main fragment is ensured first and the
 * footer is shown after it.
 */
package runnable

import com.tellania.app.ui.main.ActMain

/**
 * Runs after menu 106 or 607 removed its sub page: the main fragment is back, so the footer shows.
 */
class SubFragmentClosedRunnable(private val activity: ActMain) : Runnable {
  override fun run() {
    if (activity.isFinishing) return
    activity.ensureMainFragment()
    activity.setFooterVisible(true)
  }
}

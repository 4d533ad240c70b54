/*
 * Ensures the main fragment exists, then loads menu into it, scrolls to the top and shows the
 * footer.
 */
package calvabex

import app.home.HomeFragment
import app.home.MainHomeFragment
import com.tellania.app.ui.main.ActMain

/**
 * Runs after a map sub page was removed: the main fragment moves to the menu page, the page goes
 * to the top and the footer comes back.
 */
class CalvabexMenuRunnable(private val activity: ActMain, private val menu: String?) : Runnable {
  override fun run() {
    // A finishing activity skips every step.
    if (activity.isFinishing) return
    activity.ensureMainFragment()
    val main = activity.getMainFragment()
    // Other fragment types load nothing, yet the scroll and footer steps still run.
    if (main is HomeFragment) {
      main.loadHomeUrl(menu)
    } else if (main is MainHomeFragment) {
      main.loadMainUrl(menu)
    }
    activity.scrollToTop()
    activity.binding.footerView.show()
  }
}

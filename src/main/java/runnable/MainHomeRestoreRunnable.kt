/*
 * Does nothing if the main screen is finishing or its main fragment is not a MainHomeFragment;
 * otherwise it makes the home page visible.
 */
package runnable

import app.home.MainHomeFragment
import com.tellania.app.ui.main.ActMain

/**
 * Posted when a sub page closes over the V2 home: the home page is shown again.
 */
class MainHomeRestoreRunnable(private val activity: ActMain) : Runnable {
  override fun run() {
    if (activity.isFinishing) return
    val main = activity.getMainFragment()
    if (main is MainHomeFragment) {
      main.setMainVisibility(true)
    }
  }
}

/*
 * Uses postValue, so the false value reaches isSplashShown observers on the main thread even when
 * run from another thread.
 */
package calvabex

import com.tellania.app.ui.main.ActMain

/**
 * Ends the first-entry calvabex splash that moveCalvabex showed.
 */
class CalvabexSplashRunnable(private val activity: ActMain) : Runnable {
  override fun run() {
    activity.getMainViewModel().isSplashShown.postValue(false)
  }
}

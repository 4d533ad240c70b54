/*
 * Installs a CrashHandler that wraps the previous default uncaught-exception handler. This happens
 * at most once, however many times subscribe is called.
 */
package app.cyvevik

import app.analytics3.Listener
import app.analytics3.Subscriber
import java.util.concurrent.atomic.AtomicBoolean

class CrashHandlerInstaller : Subscriber {
  override fun subscribe(hub: Listener) {
    // The atomic flag lets only the first caller install, even when calls race.
    if (installed.compareAndSet(false, true)) {
      val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
      Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler))
    }
  }

  companion object {
    private val installed = AtomicBoolean(false)
  }
}

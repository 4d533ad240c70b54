/*
 * Error callback that passes the throwable to Logger2.e; nothing is rethrown or retried.
 */
package home

import app.util.Logger2

/**
 * A failed alarm save is only reported; the main screen stays as it is.
 */
class AlarmSaveErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Logger2.e(error)
  }
}

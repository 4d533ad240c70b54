/*
 * The throwable goes only to Logger2.e; it is neither rethrown nor retried.
 */
package albatalk

import app.util.Logger2

/**
 * A failed albatalk info request is reported; the info is fetched again on the next start.
 */
class AlbatalkErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Logger2.e(error)
  }
}

/*
 * Rx error consumer that logs each throwable under the same fixed tag, whatever kind it was built
 * with.
 */
package errors

import app.util.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error side of a request that shows nothing on failure (kind 1: the job map's find-moni post):
 * the error is logged.
 */
class FailureCallback(val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger2.logErrorWithTag("onFailure requestFindMoni", error)
    }
}

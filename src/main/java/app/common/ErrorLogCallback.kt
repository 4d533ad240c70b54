/*
 * Every kind takes the same path: the Throwable goes to Logger2.printException and nothing else
 * follows.
 */
package app.common

import app.util.Logger2

/**
 * Missing from the first commit, written from its callers: the error side of a request whose
 * failure only needs logging (kind 0: the work-preference keywords, 1: the login event log).
 */
class ErrorLogCallback(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.printException(error)
    }
}

/*
 * Logs a throwable: kind 0 prints its text as debug output, and any other kind reports it.
 */
package app.tellania.albamonz

import app.util.Logger2

class ErrorLogHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> Logger2.printDebug(cause.toString())
            else -> Logger2.reportError(cause)
        }
    }
}

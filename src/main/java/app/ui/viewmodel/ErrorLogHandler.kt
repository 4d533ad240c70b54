/*
 * Passes every Throwable it is invoked with to Logger2.reportError and returns nothing.
 */
package app.ui.viewmodel

import app.util.Logger2
import kotlin.jvm.functions.Function1

internal class ErrorLogHandler : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        Logger2.reportError(e)
    }
}

/*
 * Reports each Throwable it is invoked with through Logger2.reportError; nothing is rethrown.
 */
package app.ui.viewmodel

import app.util.Logger2
import kotlin.jvm.functions.Function1

internal class ThrowableLogHandler : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Logger2.reportError(error)
    }
}

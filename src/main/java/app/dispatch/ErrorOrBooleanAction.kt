/*
 * One-argument function. For target 0 it passes a Boolean to a static helper and returns its
 * result. Otherwise it reports the Throwable argument through Logger2 and returns Unit.
 */
package app.dispatch

import app.util.Logger2
import com.tnkfactory.ad.basic.AdDetailNewsDialog

class ErrorOrBooleanAction(private val target: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (target) {
            0 -> {
                val result = arg as Boolean
                AdDetailNewsDialog.a(result)
            }
            else -> {
                val error = arg as Throwable
                Logger2.reportError(error)
                Unit
            }
        }
    }
}

package app.dispatch

import app.util.Logger2
import com.tnkfactory.ad.basic.AdDetailNewsDialog

/**
 * target picks the branch: 0 expects a Boolean argument, and any other value expects a Throwable;
 * a mismatched argument throws ClassCastException.
 */
class ErrorOrBooleanAction(private val target: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (target) {
            0 -> {
                val result = p1 as Boolean
                AdDetailNewsDialog.a(result)
            }
            else -> {
                val error = p1 as Throwable
                Logger2.reportError(error)
                Unit
            }
        }
    }
}

/*
 * Runs one of four small behaviours picked by kind, casting target and the argument to what that
 * branch needs. The branches show a dialog, log an error and pass it on, test that a bundle lacks
 * a named argument, or compare a holder's kind to a key.
 */
package app.compose.lambdas

import android.app.Dialog
import android.os.Bundle
import app.callbacks.BundleArgs
import app.callbacks.TypeHolder
import app.callbacks.TypeKey
import app.util.Logger2

class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg0: Any?): Any {
        return when (kind) {
            0 -> {
                val dialog: Dialog = target as AppDialog
                dialog.show()
                DialogEffectResult(dialog, 0)
            }
            1 -> {
                val callback = target as Function1<Throwable, Unit>
                val error = arg0 as Throwable
                Logger2.printError("API \ud638\ucd9c \uc5d0\ub7ec", error)
                callback.invoke(error)
                Unit
            }
            2 -> {
                val bundle = target as Bundle
                val argName = (arg0 as String)
                !BundleArgs.has(bundle, argName)
            }
            else -> {
                val key = target as TypeKey?
                val holder = arg0 as TypeHolder
                // The comparison uses ===, so a distinct but equal key gives false, and a null key
                // matches only a holder whose kind is null.
                holder.kind === key
            }
        }
    }
}

/*
 * Picks a behaviour by kind: 0 returns a bound setLogoMargin reference, 1 and 2 handle a
 * Throwable, and any other kind only casts the argument to Result and returns Unit.
 */
package app.functions

import app.util.Logger2

class DispatchingLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val arg = value as mapoptions.SymbolScaleValue
                return arg::setLogoMargin
            }
            1 -> {
                val arg = value as Throwable
                arg.printStackTrace()
                // Resets ChatManager's shared connecting flag after printing the failure.
                app.home.ChatManager.connecting = false
                return Unit
            }
            2 -> {
                val arg = value as Throwable?
                val index = Logger2.DEFAULT_LEVEL
                Logger2.reportError(arg!!)
                return Unit
            }
            else -> {
                val ignored = value as Result<*>
                return Unit
            }
        }
    }
}

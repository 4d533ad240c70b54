/*
 * Kind 0 returns the argument's bound setIndoorFocusRadius reference; other kinds cast the
 * argument to Result and return Unit.
 */
package app.functions

class IndoorFocusLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            val arg = value as mapoptions.SymbolScaleValue
            return arg::setIndoorFocusRadius
        } else {
            val ignored = value as Result<*>
            return Unit
        }
    }
}

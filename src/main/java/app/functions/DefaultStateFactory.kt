/*
 * Ignores its argument and returns a new ImpressionObserver(1) on every call.
 */
package app.functions

class DefaultStateFactory : (mapoptions.SymbolScaleValue) -> Any {
    override fun invoke(options: mapoptions.SymbolScaleValue): Any {
        return animation2.ImpressionObserver(1)
    }
}

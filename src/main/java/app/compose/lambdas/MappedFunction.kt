/*
 * Maps one argument to a result picked by kind. Kind 0 emits a ConfigurationData and returns Unit,
 * kind 1 wraps an Int in IntWrapper, and kind 2 builds a SymbolScaleFunction around a
 * SymbolScaleValue. Any other kind ignores the argument and returns Unit.
 */
package app.compose.lambdas

import app.functions.SymbolScaleFunction
import app.callbacks.SymbolScaleValue
import app.config.ConfigurationData
import app.config.ConfigurationEmitter
import app.values.IntWrapper

class MappedFunction(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            ConfigurationEmitter.emit(p1 as ConfigurationData, 0)
            Unit
        }
        1 -> IntWrapper(p1 as Int)
        2 -> {
            val value = p1 as SymbolScaleValue
            SymbolScaleFunction(1, value, SymbolScaleValue::class.java, "setSymbolScale", "setSymbolScale(Ljava/lang/Object;)V", 0)
        }
        else -> Unit
    }
}

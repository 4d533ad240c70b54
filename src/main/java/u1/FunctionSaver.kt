/*
 * Wraps two plain functions as a Saver: save passes the scope and value to a, and restore passes
 * the saved value to b.
 */
package u1

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Compose's Saver as the lowered code reads it: a, the save function, and b, the restore function.
 * [auto] is Compose's autoSaver: a value that the platform can keep is saved and restored as it is.
 */
class FunctionSaver(@JvmField val a: (SaverScope, Any?) -> Any?, @JvmField val b: (Any) -> Any?) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = a(this, value)
    override fun restore(value: Any): Any? = b(value)

    companion object {
        // auto hands values back unchanged both ways; nothing here checks that a value can be
        // saved.
        @JvmStatic fun auto(): FunctionSaver = FunctionSaver({ _, value -> value }, { it })
    }
}

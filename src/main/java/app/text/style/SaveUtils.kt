/*
 * Forwards value, saver and scope unchanged and returns that result; @JvmStatic lets Java call it
 * as a plain static method.
 */
package app.text.style

import androidx.compose.runtime.saveable.SaverScope

/** Compose's save(value, saver, scope) under the name the saver branches call: false for null. */
object SaveUtils {
    @JvmStatic
    fun save(value: Any?, saver: u1.FunctionSaver, scope: SaverScope): Any = i3.TextSavers.a(value, saver, scope)
}

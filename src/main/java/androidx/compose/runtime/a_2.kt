@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

/**
 * The lowered code's names for the members it calls on the Compose [Composer]. A lowered
 * file reaches the members with `import androidx.compose.runtime.*`.
 */

fun Composer.y(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.U(isNode: Boolean) = endReplaceGroup()
fun <T> Composer.M(key: CompositionLocal<T>): T = consume(key)
fun Composer.J(): Int = compoundKeyHash
fun Composer.d(): Long = compoundKeyHash.toLong()
fun Composer.h(effect: () -> Unit) = recordSideEffect(effect)
val Composer.T: Int get() = compoundKeyHash

/** Setting d hands the restart lambda to [ScopeUpdateScope.updateScope]. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

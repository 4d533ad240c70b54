/*
 * Z updates the thread context for context and returns the old state, which restoreThreadContext
 * later takes back.
 */
package q40

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' ThreadContextElement as the lowered fold code calls it: Z installs the element's value. */
interface o2_2<S> : kotlinx.coroutines.ThreadContextElement<S> {
    fun Z(context: CoroutineContext): S = updateThreadContext(context)
}

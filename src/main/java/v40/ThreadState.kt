/*
 * Both arrays get the given size at construction, all null, and d starts at 0; nothing here bounds
 * d.
 */
package v40

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' thread state of a context: the values (b) and elements (c) that a fold installed, d of them. */
class ThreadState(@JvmField val a: CoroutineContext, size: Int) {
    @JvmField val b: Array<Any?> = arrayOfNulls(size)
    @JvmField val c: Array<q40.o2_2<Any?>?> = arrayOfNulls(size)
    @JvmField var d: Int = 0
}

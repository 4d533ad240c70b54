/*
 * d returns true only when the element was new; adding a duplicate changes nothing.
 */
package y

import androidx.collection.MutableScatterSet

/** androidx.collection's MutableScatterSet under its short name: d adds an element. */
class j0_2<E> {
    private val set = MutableScatterSet<E>()

    fun d(element: E): Boolean = set.add(element)
}

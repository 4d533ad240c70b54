/*
 * Keeps distinct Long values in insertion order in a growable array, with a linear scan for lookup
 * and removal.
 */
package app.velocity

import kotlin.math.max

class LongSet {
    var size = 0
    var items = LongArray(0)

    fun add(item: Long) {
        if (contains(item)) {
            return
        }
        if (size >= items.size) {
            // Capacity doubles, with a minimum of one more slot, so it grows 0 → 1 → 2 → 4.
            items = items.copyOf(max(size + 1, items.size * 2))
        }
        items[size] = item
        if (size >= this.size) {
            ++size
        }
    }

    fun contains(item: Long): Boolean {
        for (i in 0 until size) {
            if (items[i] == item) {
                return true
            }
        }
        return false
    }

    fun remove(item: Long) {
        val n = size
        for (i in 0 until n) {
            if (item == items[i]) {
                // Later items shift left so the set stays packed. The old last slot stays beyond
                // size.
                for (j in i until n - 1) {
                    items[j] = items[j + 1]
                }
                --size
                return
            }
        }
    }
}

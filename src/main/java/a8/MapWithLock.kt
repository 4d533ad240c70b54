/*
 * Two public fields and no behaviour: any locking of b through a is left to the code that uses
 * them.
 */
package a8

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * The LinkedHashMap is not synchronized by itself; a is the lock kept beside it.
 */
class MapWithLock {
    @JvmField
    val a = ReentrantLock()

    @JvmField
    val b = LinkedHashMap<Any?, Any?>()
}

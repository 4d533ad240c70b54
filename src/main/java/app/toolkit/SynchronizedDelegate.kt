/*
 * A property delegate that guards every read and write of its value with the delegate's own
 * monitor, so a get on any thread sees the most recent completed set.
 */
package app.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedDelegate<T>(initial: T) : ReadWriteProperty<Any, T> {
    private var value: T = initial

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return synchronized(this) {
            value
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, newValue: T) {
        synchronized(this) {
            value = newValue
        }
    }
}

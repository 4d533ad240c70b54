/*
 * Read-only property delegate contract, which ReadWriteProperty extends with setValue.
 */
package app.delegate

import kotlin.reflect.KProperty as m_2

public interface ReadProperty<in T, out V> {
    public operator fun getValue(thisRef: T, property: m_2<*>): V
}

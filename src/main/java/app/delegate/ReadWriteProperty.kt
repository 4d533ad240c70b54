package app.delegate

import kotlin.reflect.KProperty as m_2

/**
 * Base interface that can be used for implementing property delegates of read-write properties.
 *
 * @param T The type of the object which owns the delegated property.
 * @param V The type of the property value.
 */
public interface ReadWriteProperty<in T, V> : ReadProperty<T, V> {
    /**
     * Called on every assignment. An implementation may store the value or drop it, as
     * ObservableValue does on a veto.
     */
    public operator fun setValue(thisRef: T, property: m_2<*>, value: V)
}

package app.toolkit

import kotlin.reflect.KProperty

class ValueHolderDelegate<T> {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    // Only the first non-null value is kept
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Once a value is held, later assignments are ignored and it can never be cleared.
        this.value = this.value ?: value
    }
}

package app.delegate

import kotlin.reflect.KProperty as m_2

public abstract class ObservableValue<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    /**
     * The callback which is called before a change to a property value is attempted. The value of
     * the property has not changed yet, when this callback is invoked.
     *
     * Override this function to customize the behavior.
     *
     * @param property The reference to the property being assigned to.
     * @param oldValue The current property value.
     * @param newValue The new value proposed for the property.
     * @return `true` if an assignment to the property is allowed and the new value should be
     *   assigned further; `false` if the assignment should be prohibited.
     */
    public open fun beforeChange(property: m_2<*>, oldValue: V, newValue: V): Boolean =
        true

    /**
     * The callback that is called after the property value was changed to [newValue].
     *
     * Override this function to customize the behavior.
     *
     * @param property The reference to the property being assigned to.
     * @param oldValue The property value.
     * @param newValue The current property value.
     */
    public open fun afterChange(property: m_2<*>, oldValue: V, newValue: V) {}

    /**
     * thisRef is ignored, so each delegate instance holds exactly one value.
     */
    public override fun getValue(thisRef: Any?, property: m_2<*>): V = value

    public override fun setValue(thisRef: Any?, property: m_2<*>, value: V) {
        // Captured before storing, so afterChange receives the previous value.
        val oldValue = this.value
        // A veto keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // Stored before afterChange, so a read from inside afterChange already sees the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}

/*
 * notifyChange forwards a generated binding field id to notifyPropertyChanged, refreshing only the
 * bindings of that one property.
 */
package base

import androidx.databinding.BaseObservable

/**
 * The observable base of the list-item models that the layouts bind; notifyChange(id) tells the
 * bound views that one property changed.
 */
open class BaseListItem : BaseObservable() {
    fun notifyChange(fieldId: Int) {
        notifyPropertyChanged(fieldId)
    }
}

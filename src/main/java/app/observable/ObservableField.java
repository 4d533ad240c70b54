/*
 * Gives the adapter's observable field a plain type name; each constructor passes straight to its
 * superclass match: empty, initial value, or dependencies.
 */
package app.observable;

import androidx.databinding.Observable;

/** ObservableField under another name the code uses: the runtime adapter l5.ObservableFieldAdapter. */
public class ObservableField<T> extends l5.ObservableFieldAdapter<T> {
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }

    public ObservableField(Observable... dependencies) {
        super(dependencies);
    }
}

/*
 * Keeps an observable value in the public field a0: get reads it, and set writes it and notifies
 * the field's listeners. The dependencies constructor leaves a0 null.
 */
package l5;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * ObservableField as the bindings read it: hands on to androidx.databinding.ObservableField. The
 * bindings read the value through the field a0, so the value is kept there.
 */
public class ObservableFieldAdapter<T> extends ObservableField<T> {
    public Object a0;

    public ObservableFieldAdapter() {
    }

    public ObservableFieldAdapter(T value) {
        this.a0 = value;
    }

    public ObservableFieldAdapter(Observable... dependencies) {
        super(dependencies);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) a0;
    }

    @Override
    public void set(T value) {
        // The check compares identity, so an equal but different object still notifies, while
        // setting the same object again does not.
        if (value != a0) {
            a0 = value;
            notifyChange();
        }
    }
}

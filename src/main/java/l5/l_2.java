package l5;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * ObservableField under its short name: hands on to androidx.databinding.ObservableField. The
 * bindings read the value through the field a0, so the value is kept there.
 */
public class l_2<T> extends ObservableField<T> {
    public Object a0;

    public l_2() {
    }

    public l_2(T value) {
        this.a0 = value;
    }

    public l_2(Observable... dependencies) {
        super(dependencies);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) a0;
    }

    @Override
    public void set(T value) {
        if (value != a0) {
            a0 = value;
            notifyChange();
        }
    }
}

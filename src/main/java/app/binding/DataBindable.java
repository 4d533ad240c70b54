/*
 * Both methods have defaults, so an implementer overrides either one; if neither is overridden,
 * the data is ignored.
 */
package app.binding;

/**
 * An adapter that takes its data from a layout's binding (ViewBindingAdaptersKt.setItems hands the
 * bound list on). An adapter implements setItems or setData; setItems leads to setData.
 */
public interface DataBindable {
    default void setItems(Object data) {
        setData(data);
    }

    default void setData(Object data) {
    }
}

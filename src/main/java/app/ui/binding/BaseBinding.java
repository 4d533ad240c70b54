/*
 * Abstract binding base that only forwards its three constructor arguments to
 * ViewDataBindingAdapter.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseBinding extends l5.ViewDataBindingAdapter {

    public BaseBinding(View root, int localFieldCount, Object binding) {
        super(root, localFieldCount, binding);
    }
}

/*
 * Abstract BindingUtil subclass that passes the root view, slot count and binding component
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import binding.BindingUtil;

public abstract class GenericItemBinding extends BindingUtil {

    public GenericItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

/*
 * The constructor passes root view, local field count and binding component unchanged to the
 * adapter; it adds nothing else.
 */
package bindingcore;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.ViewDataBindingAdapter. */
public abstract class BindingBase extends l5.ViewDataBindingAdapter {
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

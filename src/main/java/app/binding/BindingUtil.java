/*
 * It adds nothing but its constructor, which passes the root view, local field count and binding
 * component straight to the parent.
 */
package app.binding;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.ViewDataBindingAdapter. */
public abstract class BindingUtil extends l5.ViewDataBindingAdapter {
    protected BindingUtil(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

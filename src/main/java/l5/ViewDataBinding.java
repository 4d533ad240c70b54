/*
 * A second base-class name over ViewDataBindingAdapter; the constructor passes root, field count
 * and component on unchanged.
 */
package l5;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.ViewDataBindingAdapter. */
public abstract class ViewDataBinding extends l5.ViewDataBindingAdapter {
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

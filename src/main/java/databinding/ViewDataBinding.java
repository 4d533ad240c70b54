/*
 * Extends BindingUtil, so any binding typed by this name can be cast to BindingUtil; the
 * constructor hands root view, field count and component straight up.
 */
package databinding;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.ViewDataBindingAdapter (through
 *  BindingUtil, the same class under the name the adapters cast their rows to). */
public abstract class ViewDataBinding extends BindingUtil {
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

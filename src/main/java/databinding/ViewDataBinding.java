package databinding;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.p_2. */
public abstract class ViewDataBinding extends l5.p_2 {
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

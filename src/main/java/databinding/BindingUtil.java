package databinding;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.p_2. */
public abstract class BindingUtil extends l5.p_2 {
    protected BindingUtil(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

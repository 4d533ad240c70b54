package bindingcore;

import android.view.View;

/** ViewDataBinding under another name the bindings use: the runtime adapter l5.p_2. */
public abstract class BindingBase extends l5.p_2 {
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

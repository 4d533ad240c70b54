/*
 * Abstract base that keeps a MenuAdapter.MenuClickListener in headerView and passes its
 * constructor arguments unchanged to BindingUtil.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.BindingUtil;
import app.dismiss.MenuAdapter;

public abstract class HeaderItemBinding extends BindingUtil {
    public MenuAdapter.MenuClickListener headerView;

    public HeaderItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

/*
 * Forwards its component and root to RootOnlyBinding; a rebind clears dirtyFlags and changes no
 * view at all.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_calvabex_reg: its layout binds nothing (RootOnlyBinding). */
public class FragmentGigmonRegBinding extends RootOnlyBinding {
    public FragmentGigmonRegBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

/*
 * Adds only a constructor: RootOnlyBinding maps the root, clears its tag and requests the first
 * rebind, which sets nothing.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_code_select_fix_tab: its layout binds nothing (RootOnlyBinding). */
public class FragmentCodeSelectFixTabBinding extends RootOnlyBinding {
    public FragmentCodeSelectFixTabBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

/*
 * The constructor alone is defined; RootOnlyBinding maps the root view, tags it and invalidates
 * once, and rebinding only resets dirtyFlags.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_new_user_indi_suit: its layout binds nothing (RootOnlyBinding). */
public class FragmentNewUserIndiSuitBinding extends RootOnlyBinding {
    public FragmentNewUserIndiSuitBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

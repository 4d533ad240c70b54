/*
 * A constructor only: RootOnlyBinding maps and tags the root, requests one rebind, and refuses
 * every variable passed to setVariable.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of view_new_user_teen_item: its layout binds nothing (RootOnlyBinding). */
public class ViewNewUserTeenItemBinding extends RootOnlyBinding {
    public ViewNewUserTeenItemBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

/*
 * Its constructor only forwards to RootOnlyBinding, whose setVariable rejects every variable, so
 * nothing can be bound here.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_finish_ad: its layout binds nothing (RootOnlyBinding). */
public class FragmentFinishAdBinding extends RootOnlyBinding {
    public FragmentFinishAdBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

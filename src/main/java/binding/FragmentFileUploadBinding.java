/*
 * Just passes component and root on; RootOnlyBinding maps the root and marks it dirty, and every
 * rebind only clears flags.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_file_upload: its layout binds nothing (RootOnlyBinding). */
public class FragmentFileUploadBinding extends RootOnlyBinding {
    public FragmentFileUploadBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}

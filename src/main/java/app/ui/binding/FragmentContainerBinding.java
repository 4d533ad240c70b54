/*
 * Abstract holder for a layout of a single FragmentContainerView, with no observable local fields
 * (count 0) and no variables, so it only gives typed access to the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class FragmentContainerBinding extends BindingUtil {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainerView) {
        super(root, 0, bindingComponent);
        fragmentContainer = fragmentContainerView;
    }
}

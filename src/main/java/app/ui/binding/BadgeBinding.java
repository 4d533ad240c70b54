/*
 * Holds the views of a layout that has a constraint-layout root and a frame container, and a slot
 * for a HomeViewModel. It declares no setters and only stores what its constructor is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import home.HomeViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class BadgeBinding extends databinding.BindingUtil {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public HomeViewModel viewModel;

    public BadgeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.FrameLayout container
    ) {
        // The superclass receives the root, the integer 0 and the component. After that, the two
        // view references stay fixed for the life of the binding.
        super(_root, 0, _bindingComponent);
        this.root = root;
        this.container = container;
    }
}

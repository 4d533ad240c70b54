/*
 * Keeps the container, title and root layout views of a screen bound to a HomeViewModel, and
 * leaves storing that model to a concrete subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import home.HomeViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ConstraintFrameBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public HomeViewModel viewModel;

    /**
     * Unlike the other binding constructors in this package, this one takes bindingComponent last,
     * so subclass calls must pass it after rootLayout.
     */
    public ConstraintFrameBinding(View root, FrameLayout container, TextView titleText, ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setViewModel(HomeViewModel ViewModel);
}

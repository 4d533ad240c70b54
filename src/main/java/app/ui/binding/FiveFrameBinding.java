/*
 * Stores five FrameLayout slots and a TextViewModel field for a subclass layout; no setter is
 * declared, so the model is assigned directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.main.viewmodel.TextViewModel;

public abstract class FiveFrameBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout first;
    @NonNull
    public final FrameLayout fifth;
    @NonNull
    public final FrameLayout fourth;
    @NonNull
    public final FrameLayout second;
    @NonNull
    public final FrameLayout third;
    // variables
    public TextViewModel viewModel;

    /**
     * All five parameters share one type, so argument order alone decides which container lands in
     * which field.
     */
    public FiveFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout first, FrameLayout second, FrameLayout third, FrameLayout fourth, FrameLayout fifth) {
        super(root, 1, bindingComponent);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

/*
 * Exposes eleven FrameLayout slots of one layout, named first to eleventh, for a screen driven by
 * a MainViewModel2; a concrete subclass supplies the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.main.viewmodel.MainViewModel2;

public abstract class ElevenFrameBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout eleventh;
    @NonNull
    public final FrameLayout fifth;
    @NonNull
    public final FrameLayout first;
    @NonNull
    public final FrameLayout fourth;
    @NonNull
    public final FrameLayout ninth;
    @NonNull
    public final FrameLayout second;
    @NonNull
    public final FrameLayout seventh;
    @NonNull
    public final FrameLayout sixth;
    @NonNull
    public final FrameLayout tenth;
    @NonNull
    public final FrameLayout third;
    @NonNull
    public final FrameLayout eighth;
    // variables
    public MainViewModel2 viewModel;

    /**
     * Arguments arrive in ordinal order even though eighth is declared last among the fields. All
     * eleven share the FrameLayout type, so a misplaced argument compiles and puts a view in the
     * wrong field.
     */
    public ElevenFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout first, FrameLayout second, FrameLayout third, FrameLayout fourth, FrameLayout fifth, FrameLayout sixth, FrameLayout seventh, FrameLayout eighth, FrameLayout ninth, FrameLayout tenth, FrameLayout eleventh) {
        super(root, 8, bindingComponent);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    public abstract void setViewModel(MainViewModel2 ViewModel);
}

/*
 * Abstract binding base for an app bar layout. It keeps final references to the AppBarLayout, a
 * logo image, five text views and two nested bindings (a LottieAnimBinding and an
 * ItemWebViewBinding), plus a mutable MainViewModel2 field. The constructor hands the root view,
 * the number 6 and the binding component to the superclass, then stores each argument in its
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;

import app.main.viewmodel.MainViewModel2;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class AppBarBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textA;
    @NonNull
    public final LottieAnimBinding toolbarBinding;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final ItemWebViewBinding tabBinding;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textC;

    /**
     * Not set by the constructor; it stays null until a subclass or caller assigns it.
     */
    public MainViewModel2 viewModel;

    public AppBarBaseBinding(DataBindingComponent dataBindingComponent, View view,
                             AppBarLayout appBarLayout, LottieAnimBinding toolbarBinding, ItemWebViewBinding tabBinding,
                             AppCompatImageView logoView, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE) {
        super(view, 6, dataBindingComponent);
        this.appBarLayout = appBarLayout;
        this.toolbarBinding = toolbarBinding;
        this.tabBinding = tabBinding;
        this.logoView = logoView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }
}

/*
 * Base holding one FrameLayout, mainContainer, and a LoginViewModel; ProgressBinding extends it,
 * passes slot 2 as mainContainer and assigns viewModel through v().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import viewmodel.LoginViewModel;

public abstract class SingleFrameBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout mainContainer;
    // variables
    public LoginViewModel viewModel;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout mainContainer) {
        super(root, 1, bindingComponent);
        this.mainContainer = mainContainer;
    }
}

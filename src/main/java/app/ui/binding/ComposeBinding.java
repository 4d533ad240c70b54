/*
 * Abstract binding that wraps a single ComposeView and carries a LoginViewModel. The constructor
 * passes 1 to the superclass and stores the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import app.login2.LoginViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class ComposeBinding extends databinding.BindingUtil {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    public LoginViewModel viewModel;

    public ComposeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_root, 1, _bindingComponent);
        this.composeView = composeView;
    }
    /**
     * Applying the view model is left entirely to the subclass.
     */
    public abstract void setViewModel(LoginViewModel ViewModel);
}

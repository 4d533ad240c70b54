/*
 * Adds only a public view-model field to the binding base and passes the root view, local field
 * count and binding component straight to the base constructor.
 */
package app.ui.binding;

import android.view.View;

import app.ui.callback.WebViewToolbarViewModel;

/**
 * Base of the new-user main layout's binding (fragment_new_user_main): no views of its own, the
 * screen's view model handed on to the two included layouts.
 */
public abstract class BaseFragment2 extends l5.ViewDataBindingAdapter {
    public WebViewToolbarViewModel viewModel;

    public BaseFragment2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

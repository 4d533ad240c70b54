/*
 * Adds the shared search view model as a public field on the binding base, passes root, local
 * field count and component straight to the base constructor, and leaves storing a new model to
 * the concrete binding through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import app.code.viewmodel.SearchConditionViewModel;

/**
 * Base of an included section of the detail search screen, bound to the screen's
 * SearchConditionViewModel through the abstract setter.
 */
public abstract class ButtonSearchBinding extends l5.ViewDataBindingAdapter {

    public SearchConditionViewModel viewModel;

    protected ButtonSearchBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setViewModel(SearchConditionViewModel viewModel);
}

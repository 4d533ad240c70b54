/*
 * Tracks two dirty bits under the instance lock: k sets the full-rebind bit, setViewModel adds the
 * model bit, i reports whether any bit is set, and e clears them all. v accepts only variable 61.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.code.viewmodel.SearchConditionViewModel;

/**
 * Concrete binding of view_detail_search_button (the search button section of the detail search screen). The layout binds no view of its own;
 * the binding holds the screen's SearchConditionViewModel (variable 61). Dirty bits: 0x1 view model
 * replaced, 0x2 full rebind.
 */
public final class ButtonSearchBindingImpl extends ButtonSearchBinding {

    /**
     * Starting at -1 makes i report pending work until the constructor's k replaces the value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ButtonSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ButtonSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared, so the bits change only through setViewModel, k and e.
        super(root, 0, bindingComponent);
        ((View) bindings[0]).setTag(null);
        u(root);
        k();
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning replaces any pending bits with the full-rebind bit alone.
            mDirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable; a
        // wrong object passed for 61 makes the cast throw ClassCastException.
        if (61 == variableId) {
            setViewModel((SearchConditionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchConditionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(61);
        p();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

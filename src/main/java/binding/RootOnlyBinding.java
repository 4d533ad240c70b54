/*
 * Construction maps one binding slot from the root, clears the tag of the mapped view, tags the
 * root as this binding's, and invalidates; from then on dirtyFlags is only ever 1 or 0.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Base of the bindings whose layout binds no view and no expression: only the root is mapped, and a
 * rebind has nothing to set.
 */
public class RootOnlyBinding extends l5.ViewDataBindingAdapter {
    public long dirtyFlags = -1L;

    public RootOnlyBinding(DataBindingComponent component, @NonNull View root) {
        // Maps a single binding slot with null include and id tables; the private constructor then
        // uses slot 0 as a View.
        this(component, root, l5.ViewDataBindingAdapter.mapBindings(component, root, 1, null, null));
    }

    private RootOnlyBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, 0, component);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setVariable reports false and binds nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding with no views or variables of its own: k() sets a single dirty flag to 1 and
 * calls p(), i() reports whether that flag is non-zero, and e() resets it to 0.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyStateBinding extends BaseBinding {
    public long mDirtyFlags;

    public EmptyStateBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void k() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Accepts every variable id without storing anything, so setting a variable never marks
        // the binding dirty.
        return true;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Always reports no change, so field changes never set the dirty flag.
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}

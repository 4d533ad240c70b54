/*
 * Binding with nothing to bind. Every variable id is accepted and ignored, and no field change is
 * handled. hasPendingBindings checks only a single dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBinding2 extends BaseBinding {

    public long dirtyFlags;

    public EmptyBinding2(View rootView, int localFieldCount, Object bindingComponent) {
        super(rootView, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object fieldObj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object val) {
        // Returns true for any id while discarding the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}

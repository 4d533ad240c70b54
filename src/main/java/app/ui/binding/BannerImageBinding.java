/*
 * Binding with no variables and no observed fields. Its only state is a dirty flag: invalidateAll
 * raises it and executeBindings clears it, so hasPendingBindings reports true only between those
 * two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.tellania.app.R;

public final class BannerImageBinding extends BaseViewBinding {

    /**
     * Maps the two image view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imgBITop, 1);
        viewIds.put(R.id.imgBI, 2);
    }

    public long dirtyFlags;

    public BannerImageBinding(View rootView, int localFieldCount, Object bindingComponent) {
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

    /**
     * Returns true for every variable id without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object val) {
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

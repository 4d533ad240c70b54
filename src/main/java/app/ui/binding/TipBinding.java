/*
 * Binding for a tip layout that maps the tip text and close icon ids to slots 1 and 2. It accepts
 * a MapViewModel under variable id 61 without storing it and observes no fields. Its e() only
 * clears the pending bits, so no view is changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.tellania.app.R;
import app.tellania.albamonz.MapViewModel;

public final class TipBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.iv_tip_close, 2);
    }

    /**
     * The constructor does not call k(), so mDirtyFlags keeps its default 0. i() reports nothing
     * pending until k() sets 0x2.
     */
    public TipBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Any other id returns false. A value that is not a MapViewModel throws ClassCastException
        // on the cast.
        if (61 == variableId) {
            // the view model is accepted but not bound
            MapViewModel viewModel = (MapViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        p();
    }
}

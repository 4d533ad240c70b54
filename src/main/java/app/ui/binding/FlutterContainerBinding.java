/*
 * Binding for a layout holding a single flutter container frame with no bound expressions: k()
 * marks bit 0x2, and e() only clears the mask without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.tellania.albamonz.AppViewModel;

import com.tellania.app.R;

public final class FlutterContainerBinding extends FrameBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flutter_container, 1);
    }
    /**
     * Starts at 0, and the constructor does not call k(), so i() reports nothing pending until k()
     * runs.
     */
    public long dirtyFlags;

    public FlutterContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout flutterContainer) {
        super(bindingComponent, root, flutterContainer);
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 61 and returns true without storing the value; other ids return false.
        if (61 == variableId) {
            // the view model is not bound to any view
            AppViewModel viewModel = (AppViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so every change report is ignored.
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

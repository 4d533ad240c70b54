/*
 * Binding for a layout whose one mapped view is webViewContainer. It accepts a SearchViewModel
 * variable but binds nothing from it, so each pass only clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;

public final class WebViewBinding3 extends FrameItemBinding  {

    /**
     * webViewContainer is placed in slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewContainer, 1);
    }
    public long mDirtyFlags;

    public WebViewBinding3(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; executeBindings clears it without updating any
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Under id 61, a value of another type throws a ClassCastException; any other id returns
        // false.
        if (61 == variableId) {
            // the value is only type-checked, not kept
            viewmodel.SearchViewModel item = (viewmodel.SearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always returns false, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

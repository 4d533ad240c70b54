/*
 * Concrete binding for a root frame with a web view that stores no variables and observes no
 * fields. Its only state is one dirty bit: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tellania.app.R;
import com.tellania.app.web.ABWebView;

import androidx.databinding.DataBindingComponent;

public final class WebViewBinding extends ItemWebViewBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.webView, 1);
    }
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings reports
     * false until something invalidates it.
     */
    public long mDirtyFlags;

    public WebViewBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, ABWebView webView) {
        super(bindingComponent, root, rootLayout, webView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable is ever registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

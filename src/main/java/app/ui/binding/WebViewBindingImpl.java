/*
 * Binds a view model to a card holding a WebView, sending taps on the root frame to the view
 * model's onViewClicked. v() accepts only variable id 61, storing the model and setting bit 1. e()
 * attaches the click callback only on bit 2, which k() sets at construction. The callback reads
 * mViewModel at tap time, so a later model is used without rewiring.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

public final class WebViewBindingImpl extends WebCardBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's k() sets 2.
     */
    public long mDirtyFlags = -1;
    public final ClickListener mCallback;

    static {
        // The card and the WebView have no binding expressions and sit at slots 2 and 3; slot 1 is
        // the clickable frame and 0 the root.
        sViewsWithIds.put(R.id.webContainer, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so every change notification returns false.
        return false;
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: root, frame, card container and WebView.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the bound views, looked up once, from the public constructor.
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameLayout) bindings[1], (CardView) bindings[2], (WebView) bindings[3]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(view);
        // onClick ignores source id 1 because the frame is the only view using this callback.
        this.mCallback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        WebViewToolbarViewModel webViewToolbarViewModel = this.mViewModel;
        // A tap before a view model is bound does nothing.
        if (webViewToolbarViewModel != null) {
            webViewToolbarViewModel.onViewClicked(view);
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 from v() is not tested, so the listener is attached only after k().
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        p();
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Any other id returns false.
        if (61 != variableId) {
            return false;
        }
        this.mViewModel = (WebViewToolbarViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        d(61);
        p();
        return true;
    }
}

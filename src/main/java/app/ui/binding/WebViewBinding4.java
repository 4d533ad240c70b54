/*
 * Binds a web view screen whose root layout passes clicks to the bound view model's onViewClicked.
 * mapBindings fills four slots: 0 is the outer layout, 1 the root, and 2 and 3 the container and
 * WebView found by id. k() sets bit 2, the only bit e() acts on, so the single click listener is
 * installed. v() stores the model and sets bit 1 without touching the views, because onClick reads
 * the model when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;

public final class WebViewBinding4 extends AbstractWebViewBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener callback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webContainer, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public WebViewBinding4(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private WebViewBinding4(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (CardView) bindings[2], (WebView) bindings[3]);
        // -1 marks every bit, but k() below replaces it with exactly 2.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(root);
        // Created before k() so the listener exists when bit 2, set by k(), is first handled in
        // e().
        this.callback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A null model at click time drops the click.
        WebViewToolbarViewModel uiState = this.mWebModel;
        if (uiState != null) {
            uiState.onViewClicked(view);
        }
    }

    @Override
    public final void e() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlag & 2L) != 0L) {
            this.root.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted. The value is cast to WebViewToolbarViewModel, so a
        // value of another type fails the cast.
        if (61 != variableId) {
            return false;
        }
        this.mWebModel = (WebViewToolbarViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(61);
        p();
        return true;
    }
}

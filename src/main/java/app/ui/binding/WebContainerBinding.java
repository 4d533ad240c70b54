/*
 * Binds a BaseKeywordViewModel, set through setUiState or variable id 61, to a web page layout. A
 * web view loads a URL read from the model's keyword, a progress bar shows until the page reports
 * loaded, and a floating button sends clicks back to the model. Bits 0x1 (isLoaded LiveData) and
 * 0x2 (keyword observable) come from change notifications through n(), 0x4 from setUiState and 0x8
 * from k(). e() takes and clears the bits under a lock and refreshes only the views whose masks
 * match.
 */
package app.ui.binding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.tellania.albamonz.BaseKeywordViewModel;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import app.ui.text.ViewUtils2;

import com.tellania.app.R;
import com.tellania.app.web.ABWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import l5.ObservableFieldAdapter;
import l5.ViewDataBindingAdapter;

public final class WebContainerBinding extends WebFabBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 4 must stay below the 5 passed to ViewDataBindingAdapter.m, since the constructor reads indices 0 to
        // 4.
        sViewsWithIds.put(R.id.webContainer, 4);
    }
    /**
     * Starts as all ones, but the constructor ends by calling k(), which replaces the value with
     * 0x8.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ProgressBar progressBar;
    // listeners
    public final ClickListener clickCallback;

    public WebContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 4 from root's views, and the private constructor casts each
        // slot to the type the parent expects.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WebContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (FloatingActionButton) bindings[3]
                , (ABWebView) bindings[1]
                , (FrameLayout) bindings[4]
        );
        // Clears the tags of the mapped views; the FrameLayout in slot 4, found by id, is not
        // cleared here.
        this.root.setTag(null);
        this.fab.setTag(null);
        this.webView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        u(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // Called after clickCallback exists, so e() can attach it to the fab on the first full
        // rebind.
        k();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x8 lies inside all three masks (0xf, 0xd and 0xe), so
            // the next pass reloads the URL, recomputes the progress bar and reattaches the fab
            // listener.
            dirtyFlags = 0x8L;
        }
        p();
    }

    // Field Setters
    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted and routed to setUiState; any other id returns false.
        if (61 == variableId) {
            setUiState((BaseKeywordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiState(BaseKeywordViewModel uiState) {
        this.mUiState = uiState;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model reloads the URL and recomputes
            // the progress bar, but the fab listener is not reattached.
            dirtyFlags |= 0x4L;
        }
        d(61);
        p();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // variables
        final BaseKeywordViewModel uiState = this.mUiState;
        // values
        String targetUrl = null;
        boolean showProgress = false;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                final MutableLiveData<Boolean> isLoadedPageLiveData = uiState != null ? uiState.isLoaded : null;
                w(0, isLoadedPageLiveData);
                // Negated after safeUnbox, so a null view model, LiveData or value counts as not
                // loaded. For example, a null isLoaded gives showProgress true, and only isLoaded
                // true hides the bar.
                showProgress = !androidx.databinding.ViewDataBinding.safeUnbox(isLoadedPageLiveData != null ? isLoadedPageLiveData.getValue() : null);
            }
            // 0xe means the keyword changed, a new view model was set, or a full rebind is due.
            // With no keyword observable, targetUrl stays null and loadWebUrl still runs with
            // null.
            if ((dirtyFlags & 0xeL) != 0L) {
                final ObservableFieldAdapter keywordObservable = uiState != null ? uiState.getKeyword() : null;
                // keyword is an ObservableFieldAdapter rather than a LiveData and goes through x(...). Local id 1
                // matches case 1 in n().
                x(1, keywordObservable);
                if (keywordObservable != null) {
                    targetUrl = (String) keywordObservable.a0;
                }
            }
        }
        // -- bind fab click event
        if ((dirtyFlags & 0x8L) != 0L) {
            this.fab.setOnClickListener(this.clickCallback);
        }
        // -- run web url
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewUtils2.loadWebUrl(this.webView, targetUrl);
        }
        // -- loading progress
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.progressBar, showProgress);
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local ids 0 and 1 match the w and x calls in e(). An unknown local id, or any field id
        // other than 0 in the handlers, returns false and marks nothing.
        switch(localFieldId) {
            case 0 :
                return onChangeUiStateIsLoaded(fieldId, (LiveData) object);
            case 1 :
                return onChangeUiStateKeyword(fieldId, (ObservableFieldAdapter) object);
        }
        return false;
    }

    private boolean onChangeUiStateIsLoaded(int fieldId, LiveData isLoadedPageLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiStateKeyword(int fieldId, ObservableFieldAdapter keywordObservable) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int v, View target) {
        // localize variables for thread safety
        // uiState
        final BaseKeywordViewModel uiState = this.mUiState;
        // uiState != null
        final boolean uiStateJavaLangObjectNull = (uiState) != (null);
        // v is not checked, because clickCallback is the only listener created; a null uiState
        // makes the click do nothing.
        if (uiStateJavaLangObjectNull) {
            uiState.onViewClicked(target);
        }
    }
}

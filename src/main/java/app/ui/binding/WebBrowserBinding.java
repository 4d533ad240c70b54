/*
 * Binds an in-app web browser screen: three image buttons over an ABInAppWebBrowser, driven by a
 * WebNavViewModel with two LiveData<Boolean> values. k() sets the initial bit, v() with id 61
 * stores the model and sets bit 4, and n() sets bit 1 or 2 when local field 0 or 1 reports a
 * change. e() snapshots and clears the flags, re-reads and re-registers only the LiveData whose
 * bits are set, then enables imageSecond from canGoBack and imageThird from loaded. All three
 * buttons send clicks to the model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import com.tellania.app.web.ABInAppWebBrowser;
import app.web.viewmodel.WebNavViewModel;

public final class WebBrowserBinding extends ImageToolbarBinding implements ClickListener.ClickHandler {
    /**
     * Gives the web view slot 4 and the bottom navigation container slot 5 of the 6-slot
     * mapBindings array; slot 5 is not passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickListener bottomNaviListener;
    public final ClickListener closeListener;
    public long dirtyFlags;
    public final ClickListener openBrowserListener;

    static {
        sViewsWithIds.put(R.id.wvInappBrowser, 4);
        sViewsWithIds.put(R.id.clBottomNavi, 5);
    }

    public WebBrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root ConstraintLayout, 1 to 3 are the image buttons, 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WebBrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatImageView) views[3], (AppCompatImageView) views[1], (AppCompatImageView) views[2], (ABInAppWebBrowser) views[4]);
        // All bits set until k() below replaces the value with 8.
        this.dirtyFlags = -1L;
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        u(root);
        // Source ids: openBrowserListener 3, bottomNaviListener 1, closeListener 2; e() attaches
        // them to imageFirst, imageSecond and imageThird respectively.
        this.openBrowserListener = new ClickListener(this, 3);
        this.bottomNaviListener = new ClickListener(this, 1);
        this.closeListener = new ClickListener(this, 2);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        WebNavViewModel viewModel;
        // All three ids make the same call with the clicked view; a null model or an unknown id
        // does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClicked(view);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClicked(view);
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClicked(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 8 lies in both masks 13 and 14, so the first e() reads both LiveData values as well
            // as attaching the listeners.
            this.dirtyFlags = 8;
        }
        p();
    }

    @Override
    public final boolean i() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public final void e() {
        long currentFlags;
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay false when the model or a LiveData is null, because safeUnbox turns a null
        // Boolean into false, which then disables the button.
        boolean viewModelCanGoBackGet = false;
        boolean viewModelLoadedGet = false;
        WebNavViewModel viewModel = this.mViewModel;
        // bit 0: canGoBack, bit 1: loaded, bit 2: view model, bit 3: initial binding
        if ((currentFlags & 15) != 0) {
            // 13 is 8 | 4 | 1, so a change to loaded alone skips this read; e.g. flags 1 give 1 &
            // 13 = 1 and 1 & 14 = 0, so only canGoBack is re-read.
            if ((currentFlags & 13) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> canGoBack = viewModel != null ? viewModel.getCanGoBack() : null;
                // Slot 0 here matches case 0 in n(), which routes changes to
                // onChangeViewModelCanGoBack.
                w(0, canGoBack);
                viewModelCanGoBackGet = androidx.databinding.ViewDataBinding.safeUnbox(canGoBack != null ? canGoBack.getValue() : null);
            }
            if ((currentFlags & 14) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> loaded = viewModel != null ? viewModel.getLoaded() : null;
                // Slot 1 here matches case 1 in n(), which routes changes to
                // onChangeViewModelLoaded.
                w(1, loaded);
                viewModelLoadedGet = androidx.databinding.ViewDataBinding.safeUnbox(loaded != null ? loaded.getValue() : null);
            }
        }
        if ((currentFlags & 8) != 0) {
            this.imageFirst.setOnClickListener(this.openBrowserListener);
            this.imageSecond.setOnClickListener(this.bottomNaviListener);
            this.imageThird.setOnClickListener(this.closeListener);
        }
        if ((currentFlags & 13) != 0) {
            // Uses the same mask as the read above, so the button is only updated when canGoBack
            // was actually re-read.
            ViewBindingAdaptersKt.setViewEnabled(this.imageSecond, viewModelCanGoBackGet);
        }
        if ((currentFlags & 14) != 0) {
            // Uses the same mask of 14 as the read above, so imageThird changes only when loaded
            // was re-read.
            ViewBindingAdaptersKt.setViewEnabled(this.imageThird, viewModelLoadedGet);
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Any id other than 61 is rejected without touching the flags.
        if (61 != variableId) {
            return false;
        }
        this.mViewModel = (WebNavViewModel) variable;
        synchronized (this) {
            // Bit 4 lies in both 13 and 14, so a new model makes e() fetch and re-register both of
            // its LiveData values.
            this.dirtyFlags |= 4;
        }
        d(61);
        p();
        return true;
    }

    private boolean onChangeViewModelCanGoBack(androidx.lifecycle.LiveData viewModelCanGoBack, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags as
        // they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoaded(androidx.lifecycle.LiveData viewModelLoaded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local field 0 is canGoBack and 1 is loaded, the same slots e() registers; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanGoBack((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelLoaded((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }
}

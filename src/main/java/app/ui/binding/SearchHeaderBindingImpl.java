/*
 * Binds a view model to a header with three tappable containers, sending each tap to the view
 * model's onViewClicked with the tapped view. setViewModel, called directly or through v() with id
 * 61, stores the model and sets bit 1. e() attaches the three click callbacks only when bit 2 is
 * set, which k() sets at construction. Each callback reads mViewModel at tap time, so replacing
 * the model needs no new listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.viewmodel.MainViewModel2;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.tellania.app.R;

public final class SearchHeaderBindingImpl extends LottieAnimBinding implements ClickListener.ClickHandler {
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    /**
     * All bits set until the constructor's k() sets 2.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions sit at slots 4 to 6; slots 1 to 3 are the clickable
        // containers and 0 is the root.
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.lottie_view, 5);
        sViewsWithIds.put(R.id.icoSearch, 6);
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so every change notification returns false.
        return false;
    }

    public SearchHeaderBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 slots: the root at 0, the three containers at 1 to 3, and the three mapped ids at 4 to
        // 6.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Takes the bound views, looked up once, from the public constructor.
    private SearchHeaderBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The search icon from slot 6 is passed before the Lottie view from slot 5, so keep this
        // order if slots change.
        super(dataBindingComponent, view, (FrameLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[5]);
        ConstraintLayout appbar = (ConstraintLayout) bindings[4];
        this.adLayout.setTag(null);
        this.initialContainer.setTag(null);
        this.splashContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(view);
        // Ids 1, 2 and 3 match adLayout, initialContainer and splashContainer as wired in e().
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Any other id, or a null view model, makes the tap a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                WebViewToolbarViewModel toolbarViewModel = this.mViewModel;
                if (toolbarViewModel != null) {
                    toolbarViewModel.onViewClicked(view);
                }
            } else if (sourceId == 3) {
                WebViewToolbarViewModel toolbarViewModel2 = this.mViewModel;
                if (toolbarViewModel2 != null) {
                    toolbarViewModel2.onViewClicked(view);
                }
            }
        } else {
            WebViewToolbarViewModel toolbarViewModel3 = this.mViewModel;
            if (toolbarViewModel3 != null) {
                toolbarViewModel3.onViewClicked(view);
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Model changes set only bit 1, so listeners are attached once per k() call.
        if ((dirtyFlags & 2) != 0) {
            this.adLayout.setOnClickListener(this.mCallback1);
            this.initialContainer.setOnClickListener(this.mCallback2);
            this.splashContainer.setOnClickListener(this.mCallback3);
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
        if (61 != variableId) {
            return false;
        }
        // A value for id 61 that is not a MainViewModel2 throws ClassCastException here.
        setViewModel((MainViewModel2) variable);
        return true;
    }

    @Override
    public final void setViewModel(MainViewModel2 mainViewModel2) {
        this.mViewModel = mainViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        d(61);
        p();
    }
}

/*
 * Binds a WebViewToolbarViewModel to an info row, sending taps on the icon and on the text to the
 * view model's onViewClicked with the tapped view. v() accepts only variable id 61, storing the
 * model and setting bit 1. Bit 1 changes no view, because e() acts only on bit 2, which k() sets
 * so the next pass attaches both click callbacks. n() declines every field change, so nothing
 * inside the view model triggers a redraw.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

public final class ItemInfoBindingImpl extends IconTextBinding implements ClickListener.ClickHandler {
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's k() resets it to 2.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no binding expressions and sit at slots 3 to 10. Slots 0 to 2 are the
        // root, icon and text.
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.cl_info_1, 4);
        sViewsWithIds.put(R.id.tv_info_1, 5);
        sViewsWithIds.put(R.id.cl_info_2, 6);
        sViewsWithIds.put(R.id.tv_info_2, 7);
        sViewsWithIds.put(R.id.cl_info_3, 8);
        sViewsWithIds.put(R.id.tv_info_3, 9);
        sViewsWithIds.put(R.id.tv_info_4, 10);
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so every change notification returns false.
        return false;
    }

    public ItemInfoBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 slots: root, icon and text at 0 to 2, plus the eight mapped ids above.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    // Takes the bound views, looked up once, from the public constructor.
    private ItemInfoBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        ConstraintLayout clInfo1 = (ConstraintLayout) bindings[4];
        ConstraintLayout clInfo2 = (ConstraintLayout) bindings[6];
        ConstraintLayout clInfo3 = (ConstraintLayout) bindings[8];
        AppCompatTextView tvInfo1 = (AppCompatTextView) bindings[5];
        AppCompatTextView tvInfo2 = (AppCompatTextView) bindings[7];
        AppCompatTextView tvInfo3 = (AppCompatTextView) bindings[9];
        AppCompatTextView tvInfo4 = (AppCompatTextView) bindings[10];
        AppCompatTextView txtTitle = (AppCompatTextView) bindings[3];
        this.icon.setTag(null);
        this.text.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(view);
        // Source ids 1 and 2 let onClick tell the icon's tap from the text's, though both branches
        // make the same call.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Any id other than 1 or 2 is ignored, and a null view model also makes the tap a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                WebViewToolbarViewModel webViewToolbarViewModel = this.mViewModel;
                if (webViewToolbarViewModel != null) {
                    webViewToolbarViewModel.onViewClicked(view);
                }
            }
        } else {
            WebViewToolbarViewModel webViewToolbarViewModel2 = this.mViewModel;
            if (webViewToolbarViewModel2 != null) {
                webViewToolbarViewModel2.onViewClicked(view);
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
        // Bit 2 is set only by k(), so the listeners are attached once per full refresh rather
        // than on each view model change; the callbacks read mViewModel at tap time.
        if ((dirtyFlags & 2) != 0) {
            this.icon.setOnClickListener(this.mCallback1);
            this.text.setOnClickListener(this.mCallback2);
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
        // 61 is the only variable id accepted; others return false.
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

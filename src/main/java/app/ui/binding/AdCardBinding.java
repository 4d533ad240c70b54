/*
 * Wires an ad card's title and subtitle views to click listeners that pass each click on to a
 * presenter. The constructor maps the root's views into a six-slot array, creates both listeners
 * and calls k(), which leaves dirty bit 0x2 set so the first e() attaches them. v() stores the
 * presenter under variable id 61. onClick looks the presenter up only when a click arrives, so
 * clicks before one is set are dropped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.main.viewmodel.PassthroughViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;

public final class AdCardBinding extends PageTitleBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, read and written only under this object's lock. The value -1 marks
     * everything dirty until k() in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;


    public final ClickListener secondaryClickListener, primaryClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvAd, 3);
        sViewsWithIds.put(R.id.flAd, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
    }

    public AdCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5. Slot 4 is the
        // FrameLayout handed to the superclass, and slots 1 and 2 are the title and subtitle.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        u(root);
        // The ids 2 and 1 given here are the cases onClick switches on.
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step keeps any bit set during the update for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x2 matters here. A new presenter sets 0x1, which needs no view work because
        // the listeners look the presenter up when clicked.
        if ((dirtyFlags & 0x2) != 0) {
            titleView.setOnClickListener(primaryClickListener);
            subtitleView.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean v(int variableId, Object object) {
        switch (variableId) {
            // 61 is the only accepted variable id. Any other id returns false and leaves the flags
            // unchanged.
            case 61:
                this.presenter = (PassthroughViewModel) object;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                d(61);
                p();
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        WebViewToolbarViewModel handler1;
        boolean flag;
        switch (id) {
            case 1:
                handler1 = this.presenter;
                flag = this.presenter != null;
                if (flag) {
                    handler1.onViewClicked(view);
                }
                break;
            case 2:
                handler1 = this.presenter;
                flag = this.presenter != null;
                if (flag) {
                    handler1.onViewClicked(view);
                }
                break;
            default:
        }
    }
}

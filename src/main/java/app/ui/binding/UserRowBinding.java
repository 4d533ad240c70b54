/*
 * Binds a scrollable user row whose four clickable views all report to the same SignUpViewModel.
 * Four ClickListener instances carry source ids 1 to 4; the pass of e() that follows k() attaches
 * them to the icon, container, label and value views, and each click goes through onClick to the
 * model's onViewClicked with the clicked view. Setting the model through v() with id 61 only
 * stores it and sets bit 1, which e() never tests, so the listeners pick up the current model at
 * click time instead of being rebound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.listener.ClickListener;
import com.tellania.app.R;
import viewmodel.SignUpViewModel;

public final class UserRowBinding extends SummaryRowBinding implements ClickListener.ClickHandler {
    /**
     * Maps nine layout ids to slots 5 to 13 of the mapBindings array; slot 13 becomes the divider
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickListener detailClickListener;
    public final ClickListener shareClickListener;
    public final ClickListener saveClickListener;
    public final ClickListener reportClickListener;

    static {
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.iv_title_1, 6);
        sViewsWithIds.put(R.id.iv_crop_bg, 7);
        sViewsWithIds.put(R.id.user_row_loyout, 8);
        sViewsWithIds.put(R.id.tv_user_row1, 9);
        sViewsWithIds.put(R.id.tv_user_row2, 10);
        sViewsWithIds.put(R.id.tv_user_row3, 11);
        sViewsWithIds.put(R.id.tv_user_row4, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    public UserRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the ScrollView root, 1 to 4 are the views cast for the superclass, and 5
        // to 13 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private UserRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 1 to 4 fill the icon, container, label and value fields read below, and slot 13
        // supplies the divider.
        super(bindingComponent, root, (AppCompatImageView) views[1], (LinearLayoutCompat) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4], (View) views[13]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        u(root);
        // Pairing from e(): icon uses source 1, container 2, label 3 and value 4.
        this.detailClickListener = new ClickListener(this, 4);
        this.shareClickListener = new ClickListener(this, 2);
        this.saveClickListener = new ClickListener(this, 3);
        this.reportClickListener = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
            // 2 is the initial-binding bit; assigning it replaces the -1 set at declaration.
            this.mDirtyFlags = 2L;
        }

        this.p();
    }

    @Override
    public final boolean i() {
        boolean pending;
        synchronized(this) {
            pending = this.mDirtyFlags != 0 ? true : false;
        }

        return pending;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Only id 61 is accepted; any other id returns false without touching the flags.
        if (61 == variableId) {
            this.mViewModel = (SignUpViewModel)variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.d(61);
            this.p();
            return true;
        }

        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each source id 1 to 4 takes its own branch, and every branch makes the same call,
        // forwarding the clicked view only when a model is set; any other id does nothing.
        boolean isFirstSource = true;
        SignUpViewModel viewModel = this.mViewModel;
        if (!(sourceId == 1)) {
            isFirstSource = false;
        }

        if (isFirstSource) {
            if (viewModel != null) {
                viewModel.onViewClicked(callbackArg_0);
            }

            return;
        }

        if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.onViewClicked(callbackArg_0);
            }

            return;
        }

        if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.onViewClicked(callbackArg_0);
            }

            return;
        }

        if (sourceId == 4) {
            if (viewModel != null) {
                viewModel.onViewClicked(callbackArg_0);
            }

            return;
        }

    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock keeps bits set during the pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // bit 1: initial binding
        if ((dirtyFlags & 2L) != 0) {
            // Runs only when bit 2 is set, that is after k(); a pass started by setting the model
            // (flags 1) changes no view.
            this.icon.setOnClickListener(this.reportClickListener);
            this.container.setOnClickListener(this.shareClickListener);
            this.label.setOnClickListener(this.saveClickListener);
            this.value.setOnClickListener(this.detailClickListener);
        }

    }
}

/*
 * Binds a description item with two frame containers and a text view, and sends taps on the left
 * container to WebViewModel.onViewClicked. Construction ends in invalidateAll, whose bit 2 makes
 * executeBindings attach the shared click listener. onClick reads the model only at tap time, so a
 * new model needs no listener change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tellania.app.R;

import app.ui.listener.ClickListener;
import app.web.viewmodel.WebViewModel;

public final class DescriptionItemBinding extends TwoFrameTextBinding implements ClickListener.ClickHandler {

    /**
     * Puts tvDesc into slot 2 of the three-slot bindings array; slots 0 and 1 are the two frame
     * containers handed to the superclass.
     */
    public static final SparseIntArray SPARSE_VIEWS_WITH_IDS;

    static {
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        SPARSE_VIEWS_WITH_IDS.put(R.id.tvDesc, 2);
    }

    @NonNull
    public final ClickListener clickCallback;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public DescriptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped once and handed on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, SPARSE_VIEWS_WITH_IDS));
    }

    private DescriptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Clears the tags data binding used to locate these views while mapping.
        this.leftContainer.setTag((Object) null);
        this.rightContainer.setTag((Object) null);
        setRootTag(root);
        // Built once and reattached on each full pass; onClick ignores the source id it receives.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone is enough for
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setViewModel((WebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copied and cleared under the lock, so bits set by another thread during the work below
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.leftContainer.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call see the same model; a null model makes
        // the tap a no-op.
        WebViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onViewClicked(callbackArg_0);
        }
    }
}

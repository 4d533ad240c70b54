/*
 * Binds a clickable row whose title is the smart_alba string run through
 * KeywordViewBinder.highlightKeyword with a null middle argument, and forwards root clicks to
 * HomeViewModel.onViewClicked. The view model is the only variable. Setting it marks bit 1, but
 * executeBindings acts only on bit 2, which only invalidateAll sets. So the title and listener are
 * applied on the first rebind after construction and on later full invalidations.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;
import home.HomeViewModel;
import app.keyword.ui.KeywordViewBinder;
import app.ui.listener.ClickListener;

public final class CloseButtonBinding extends BadgeBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView titleText;
    public final ClickListener mCallback;
    public long mDirtyFlags;

    static {
        // flClose goes to slot 2 of the three-slot mapped array and becomes the FrameLayout given
        // to the parent; slot 0 is the root layout and slot 1 the title.
        sViewsWithIds.put(R.id.flClose, 2);
    }

    public CloseButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once and hands the found views to the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CloseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (FrameLayout) bindings[2]);
        this.mDirtyFlags = -1L;

        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * viewModel is read at click time and the click is ignored while it is null; sourceId is
     * unused because there is one callback.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onViewClicked(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.root.setOnClickListener(this.mCallback);
            // The string is fetched through the title view's own resources.
            String formatted = this.titleText.getResources().getString(R.string.smart_alba);
            KeywordViewBinder.highlightKeyword(this.titleText, null, formatted);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Nothing is registered for observation, so field changes are never acted on.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (61 == variableId) {
            this.viewModel = (HomeViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(61);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

}

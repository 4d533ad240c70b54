package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import eightbitlab.com.blurview.BlurView;
import home.HomeViewModel;

/**
 * Binding of view_bottom_menu: the blurred summary card's views, found by tag. The layout binds no
 * expression; the summary model is held for the binding that includes it.
 */
public final class BlurSummaryBindingImpl extends BlurSummaryBinding {
    // bit 1: summary model, bit 2: initial bind
    public long dirtyFlags = -1L;

    public BlurSummaryBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Fourteen views are mapped: index 0 is the root, 1 the blur view, 2 to 4 the header, body
        // and footer, 5 to 13 the texts in the base constructor's order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, null));
    }

    private BlurSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (BlurView) bindings[1], (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5],
            (TextView) bindings[6], (AppCompatTextView) bindings[7], (TextView) bindings[8],
            (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 61, the summary model, is accepted.
        if (61 != variableId) {
            return false;
        }
        setSummaryModel((HomeViewModel) variable);
        return true;
    }

    @Override
    public void setSummaryModel(HomeViewModel summaryModel) {
        this.mSummaryModel = summaryModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

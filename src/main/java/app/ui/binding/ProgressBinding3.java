/*
 * Shows or hides a root ConstraintLayout and its ContentLoadingProgressBar from a
 * WebViewToolbarViewModel's headerVisible LiveData: both views become GONE while the value is true
 * and stay VISIBLE otherwise. Setting the model (variable id 61) or a change of that LiveData sets
 * a dirty bit. executeBindings then re-reads the value and applies one visibility to both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.callback.WebViewToolbarViewModel;

/**
 * Dirty bits are 0x1 for the headerVisible value, 0x2 for a replaced item state and 0x4 for a full
 * invalidation. Every bind step uses the 0x7 mask, so any change recomputes the single visibility.
 */
public final class ProgressBinding3 extends ItemBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public ProgressBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no id map: slot 0 is the root layout and slot 1 the progress bar.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProgressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which alone satisfies the 0x7 mask, so the next pass
            // applies visibility from the current state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 is accepted and is stored in the inherited itemState field; other ids return
        // false with no change.
        if (61 == variableId) {
            this.itemState = (WebViewToolbarViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Slot 0 is the headerVisible LiveData registered in executeBindings; only fieldId 0 marks
        // it dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStateHeaderVisible((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemStateHeaderVisible(LiveData ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during binding set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewToolbarViewModel itemState = this.itemState;
        // Starts at 0, the value of View.VISIBLE, and switches to View.GONE only when
        // headerVisible unboxes to true.
        int booleanToInt_ItemStateHeaderVisibleBooleanGoneVi = 0;
        MutableLiveData<Boolean> itemStateHeaderVisible = null;
        boolean itemStateHeaderVisibleJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if(itemState != null) {
                    // read itemState.headerVisible

                    itemStateHeaderVisible = itemState.getHeaderVisible();
                }
                // Re-registers slot 0 with the current model's LiveData, so later value changes
                // reach onFieldChange case 0.
                updateLiveDataRegistration(0, itemStateHeaderVisible);
                // read itemState.headerVisible.getValue()
                itemStateHeaderVisibleJavaLangBooleanFalse = BindingUtil.safeUnboxBoolean(itemStateHeaderVisible != null ? itemStateHeaderVisible.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemStateHeaderVisibleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // both views are hidden while the header is visible
                if (itemStateHeaderVisibleJavaLangBooleanFalse) {
                    booleanToInt_ItemStateHeaderVisibleBooleanGoneVi = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(booleanToInt_ItemStateHeaderVisibleBooleanGoneVi);
            this.progressBar.setVisibility(booleanToInt_ItemStateHeaderVisibleBooleanGoneVi);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

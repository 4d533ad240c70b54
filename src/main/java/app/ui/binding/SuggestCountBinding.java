/*
 * Binds a suggestion-count popup to a HomeViewModel. An observable Integer is shown as text in
 * titleText, an observable Boolean sets the root layout's visibility, and two click listeners
 * either dismiss the popup or forward the click. executeBindings registers the two observables in
 * slots 0 and 1, so their changes return through onFieldChange as bits 0x1 and 0x2. A new view
 * model sets 0x4, which re-reads and re-registers both. Dismissing writes to those same
 * observables, which then report back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import binding.ObservableField;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import home.HomeViewModel;
import app.search2.SearchCodeStore;

public final class SuggestCountBinding extends ConstraintFrameBinding implements ClickListener.ClickHandler {

    /**
     * Maps the txtSuggestCount1 and txtSuggestCount2 ids to slots 3 and 4 of the five slots that
     * mapBindings fills.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY = new SparseIntArray();
    static {
        SPARSE_INT_ARRAY.put(R.id.txtSuggestCount1, 3);
        SPARSE_INT_ARRAY.put(R.id.txtSuggestCount2, 4);
    }

    public SuggestCountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                BindingUtil.mapBindings(bindingComponent, root, 5, null, SuggestCountBinding.SPARSE_INT_ARRAY));
    }

    private SuggestCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the FrameLayout container, slot 1 the title TextView and slot 0 the root
        // ConstraintLayout. This superclass takes the root first and the component last.
        super(root,
                (FrameLayout) bindings[2],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                bindingComponent);
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it appears in both masks 0xd and 0xe.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the count observable and slot 1 the visibility observable. Only fieldId 0, a
        // change of the whole value, marks them dirty.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted, and it must be a HomeViewModel.
        if (61 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both observables and moves
            // both registrations to the new ones.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelSearchCount2Get = false;
        int viewModelSearchCountGet = 0;

        // 0xf covers every bit, so the reads below run on any change at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the count-changed, view-model or full bit.
            if ((dirtyFlags & 0xdL) != 0) {
                    l5.ObservableFieldAdapter<Integer> viewModelSearchCount = null;

                    if (viewModel != null) {
                        // read viewModel.searchCount
                        viewModelSearchCount = viewModel.getSelectedIndex();
                    }
                    // Re-registers slot 0 on every pass through this branch. With a null view
                    // model, null is registered, so onFieldChange follows the observable currently
                    // in use.
                    updateRegistration(0, viewModelSearchCount);
                    // read viewModel.searchCount.get()
                    viewModelSearchCountGet = BindingUtil.safeUnbox(viewModelSearchCount != null ? viewModelSearchCount.get() : null);
            }
            // 0xe is the visibility-changed, view-model or full bit. For example, a count-only
            // change (0x1) gives 0x1 & 0xe = 0 and skips this read.
            if ((dirtyFlags & 0xeL) != 0) {
                    l5.ObservableFieldAdapter<Boolean> viewModelSearchCount2 = null;

                    if (viewModel != null) {
                        // read viewModel.searchCount2
                        viewModelSearchCount2 = viewModel.isVisible();
                    }
                    // Registers the Boolean in slot 1 in the same way.
                    updateRegistration(1, viewModelSearchCount2);
                    // read viewModel.searchCount2.get()
                    viewModelSearchCount2Get = BindingUtil.safeUnbox(viewModelSearchCount2 != null ? viewModelSearchCount2.get() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only on a full rebind, because onClick reads the view
            // model when the click happens.
            this.rootLayout.setOnClickListener(mCallback2);
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.rootLayout, viewModelSearchCount2Get);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setIntText(this.titleText, viewModelSearchCountGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                HomeViewModel viewModel = this.viewModel;

                // With no view model, a click does nothing, and the static flag below is left
                // unchanged.
                if (viewModel != null) {
                    // closes the suggestion popup and resets its count
                    viewModel.isVisible().set(Boolean.FALSE);
                    // The two set calls write the observables held in slots 1 and 0, which report
                    // through onFieldChange as bits 0x2 and 0x1. The next executeBindings then
                    // hides the root and shows 0.
                    viewModel.getSelectedIndex().set(0);
                    // This is a static field, so it is shared by every instance and every other
                    // reader of SearchCodeStore.
                    SearchCodeStore.suggestDismissed = true;
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                HomeViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    // Passes the clicked root layout to the view model.
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

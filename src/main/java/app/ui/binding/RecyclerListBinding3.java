/*
 * Feeds a RecyclerView from a view model: the tool-items list goes to setItems and the presenter
 * goes to setupAdapter. Bit 0x1 marks a changed items field (set by n()), 0x2 a new view model
 * (set by v()) and 0x4 a full rebind (set by k()), and e() consumes them.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingAdaptersKt;
import java.util.ArrayList;
import app.ui.text.AlbaToolsAdapter;
import home.AlbaToolsViewModel;

public final class RecyclerListBinding3 extends RecyclerBinding3 {

    /**
     * Starts at zero and the constructor does not call k(), so nothing is pending until k() or v()
     * sets a bit.
     */
    public long dirtyFlags ;

    public RecyclerListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root,  recyclerView);
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        AlbaToolsAdapter viewModelGetPresenter = null;
        ArrayList viewModelGetToolItemsA0 = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbaToolsViewModel viewModel = this.viewModel;
        l5.ObservableFieldAdapter viewModelGetToolItems = null;
        // Items are re-read on any bit, the presenter only under mask 6, so a change in the items
        // field alone (flags 1) re-sends the list without calling setupAdapter again.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelGetToolItems = viewModel.getToolItems();
            }
            x(0,viewModelGetToolItems);
            if (viewModelGetToolItems != null) {
                // The a0 field is taken as a raw ArrayList; with a null view model or field,
                // setItems receives null.
                viewModelGetToolItemsA0 = (ArrayList) viewModelGetToolItems.a0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    viewModelGetPresenter = viewModel.getPresenter();
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdaptersKt.setItems(this.recyclerView,viewModelGetToolItemsA0);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdaptersKt.setupAdapter(this.recyclerView,viewModelGetPresenter);
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            return dirtyFlags!= 0;
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
            // Replacing pending bits with 0x4 is enough because 0x4 is in both masks of e().
            dirtyFlags = 0x4L;
        }
        p();
    }
    @Override
    public final boolean n(int mLocalFieldId, int fieldId, Object object) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelGetToolItems((l5.ObservableFieldAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetToolItems(l5.ObservableFieldAdapter viewModelGetToolItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted; the 0x2 bit refreshes both the items and the presenter
        // on the next e().
        if (61 == variableId) {
            this.viewModel = (AlbaToolsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }
}

/*
 * Shows the name of a SelectableItem in a single title view, rewriting it when the item is
 * replaced, when the item reports a change or when its property 41 changes. v() stores the item
 * and an item action listener, n() turns item notifications into dirty bits, and e() clears the
 * bits and sets the text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyword.ui.SearchConditionAdapter;
import androidx.databinding.DataBindingComponent;
import app.audience.SelectableItem;

public final class TitleTextBinding extends SelectionBinding {
    /**
     * Bit 1 marks the item, 4 item property 41 and 8 the full rebind from k(). The mask 13 in e()
     * is 1|4|8.
     */
    public long dirtyFlags;

    @NonNull
    public final TextView titleView;


    public TitleTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        u(root);
        k();
    }

    @Override
    public final void e() {
        long changedBits;
        SelectableItem item;
        String displayName;
        synchronized (this) {
            changedBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        item = mItemModel;

        // With no item the text is set to null rather than skipped, as long as a bit in 13 is set.
        displayName = ((changedBits & 13L) == 0L || item == null) ? null : item.getName();


        if ((changedBits & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, displayName);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        p();
    }


    @Override
    public final boolean n(int index, int localFieldId, Object object) {
        switch (index) {
            case 0: {
                SelectableItem field = (SelectableItem) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                if (localFieldId == 41) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object value) {
        // The listener is stored without a dirty bit or a p() call, and no view in e() reads it.
        if (11 == variableId) {
            mSelectedOption = (SearchConditionAdapter.ItemActionListener) value;
            return true;
        }
        if (13 == variableId) {
            x(0, (SelectableItem) value);
            this.mItemModel = (SelectableItem) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            d(13);
            p();
            return true;
        }
        return false;
    }

}

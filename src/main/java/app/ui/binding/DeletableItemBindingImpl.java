/*
 * Binds a SelectableItem and an action listener to a row. The title shows the item's full name
 * through TranslatedTextViews, and a click on the root reports the item's type and code to the
 * listener. v() stores variables and n() reacts to item changes, and both set bits in mDirtyFlags.
 * e() takes and clears those bits under the lock and updates only the views whose bits are set.
 * Bit 1 marks the item, bit 2 the listener, and bit 4 the click wiring that k() requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;
import app.translate.TranslatedTextViews;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

public final class DeletableItemBindingImpl extends DeletableItemBinding implements ClickListener.ClickHandler {
    public final ClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's call to k() then replaces it with 4.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the delete button's id to slot 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.btnDelete, 2);
    }

    public DeletableItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the number of view slots: root, title and delete button at indexes 0 to 2.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    // Takes the bound views, looked up once, from the public constructor.
    private DeletableItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        AppCompatImageView btnDelete = (AppCompatImageView) bindings[2];
        this.root.setTag(null);
        this.titleText.setTag(null);
        u(view);
        // Source id 1 comes back to onClick, which ignores it because only the root uses this
        // callback.
        this.mCallback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        SearchConditionAdapter.ItemActionListener itemActionListener = this.listener;
        SelectableItem selectableItem = this.item;
        // Both the listener and the item must be set; a click before either is bound does nothing.
        if (itemActionListener != null && selectableItem != null) {
            itemActionListener.onItemAction(view, selectableItem.getType(), selectableItem.getCode());
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectableItem selectableItem = this.item;
        // Mask 5 is bits 1 and 4, so the name is read when the item changes or on the pass after
        // k(). A listener change alone (bit 2) skips it.
        String nameFull = ((5 & dirtyFlags) == 0 || selectableItem == null) ? null : selectableItem.getNameFull();
        if ((dirtyFlags & 4) != 0) {
            // Bit 4 is set only by k(), so the callback is attached once per full refresh; it
            // reads listener and item at click time.
            this.root.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            // A null item, or an item returning null, writes null text.
            TranslatedTextViews.setTranslatedAppCompatText(this.titleText, nameFull);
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
            this.mDirtyFlags = 4;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local slot 0, the item passed to x in v(), is handled; field id 0 marks it dirty
        // and any other id is declined.
        if (localFieldId != 0) {
            return false;
        }
        SelectableItem selectableItem = (SelectableItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Variable id 11 is the listener. It sets bit 2, which neither mask in e() tests, so no
        // view is redrawn and the new listener is used at the next click.
        if (11 == variableId) {
            this.listener = (SearchConditionAdapter.ItemActionListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            d(11);
            p();
            return true;
        }
        // Any id other than 11 or 13 returns false.
        if (13 != variableId) {
            return false;
        }
        SelectableItem selectableItem = (SelectableItem) variable;
        x(0, selectableItem);
        this.item = selectableItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        d(13);
        p();
        return true;
    }
}

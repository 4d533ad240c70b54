/*
 * Binds a title string to a clickable label and reports clicks to an ActionCallback, passing the
 * current count and title. v() sends variable ids 11, 58 and 54 to the callback, the count and the
 * title, and accepts 22 without storing it. Each stored change sets a bit in mDirtyFlags. e()
 * clears the bits and redraws the label only when the title bit 0x8 or the full-rebind bit 0x10 is
 * set. The count and the callback are read only when onClick runs, so a change to them takes
 * effect on the next click, not in a redraw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener2.ActionCallback;
import app.ui.listener.ClickListener;

public final class FooterTextBinding extends SingleTextBinding2 implements ClickListener.ClickHandler {

    public final ClickListener mCallback;

    // State
    public long mDirtyFlags = -1L;

    public FooterTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps two views, slot 0 for the root ConstraintLayout and slot 1 for the
        // label; no include or id table is passed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // receives the views mapped from the layout
    private FooterTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        u(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidate all
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
            // 0x10 is the full-rebind bit, above the per-variable bits 0x1, 0x2 and 0x8.
            mDirtyFlags = 0x10L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItemModel((ActionCallback) variable);
        }
        else if (58 == variableId) {
            // The count is only stored; e() has no step keyed on 0x2, so the count reaches the
            // callback only through onClick.
            this.count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(58);
            p();
        }
        else if (22 == variableId) {
            // not used.
            Boolean visible = (Boolean) variable;
        }
        else if (54 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            d(54);
            p();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItemModel(ActionCallback ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(11);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // string
        String string = this.title;
        if ((dirtyFlags & 0x10L) != 0) {
            this.labelView.setOnClickListener(mCallback);
        }
        // 0x18 means title (0x8) or full rebind (0x10); e.g. flags 0x2 from a count change give
        // 0x2 & 0x18 = 0, so the label is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, string);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // countValue
        Integer countValue = this.count;
        // itemModel
        ActionCallback itemModel = this.itemModel;
        // string
        String string = this.title;
        // itemModel != null
        boolean imageModelJavaLangObjectNull = (itemModel) != (null);
        // With no callback the click is dropped; the count may be null because it is passed as an
        // Integer without unboxing.
        if (imageModelJavaLangObjectNull) {
            itemModel.onActionResult(countValue, string);
        }
    }
}

/*
 * Shows a SelectableItem's name in a single TextView. The item comes in through v() with id 13,
 * and whole-item changes and field 41 changes arrive through n(). e() re-reads the name whenever
 * any bit is pending and writes it with the library TextViewBindingAdapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.audience.SelectableItem;

public final class TextItemBinding extends SingleTextBinding {

    /**
     * Bits: 0x1 item replaced or whole-item change, 0x2 field 41 changed, 0x4 set by k(). The
     * field starts at the Java default of 0, and the constructor does not set it.
     */
    public long mDirtyFlags;

    @Override
    public final void e() {
        long dirtyFlags;
        // take and clear the pending dirty flags
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectableItem contentModel = this.contentModel;
        // 0x7 covers every bit, so any pending change re-reads the name. A null item sets the text
        // to null.
        long nameFlags = dirtyFlags & 0x7L;
        // read contentModel.name
        String contentModelName = nameFlags != 0L && contentModel != null ? contentModel.getName() : null;
        if (nameFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, contentModelName);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeContentModel((SelectableItem) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field ids 0 and 41 mark bits. Any other id, including 48, returns false.
     */
    private boolean onChangeContentModel(SelectableItem ContentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable 13 is passed to x under slot 0, the slot n() routes to onChangeContentModel, before
     * it is stored. Other ids return false.
     */
    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            SelectableItem ContentModel = (SelectableItem) variable;
            x(0, ContentModel);
            this.contentModel = ContentModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            d(13);
            p();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor only hands the text view to the superclass. It neither maps bindings nor
     * calls k().
     */
    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , TextView textView
    ) {
        super(bindingComponent, root, textView);
    }
}

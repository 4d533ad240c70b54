/*
 * Concrete binding that shows a SelectableItem's title and content in two text views and keeps
 * them current. The item is registered as local field 0, field changes reported through
 * onFieldChange set dirty bits, and executeBindings refreshes only the text whose bits changed.
 * All shown reads and writes of dirtyFlags after construction happen inside synchronized(this).
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public final class ContentTextBinding extends TextBaseBinding {
    // bit 1: item, bit 2: item title, bit 4: item content, bit 8: initial bind
    public long dirtyFlags = -1;
    @NonNull
    public final AppCompatTextView contentView;

    public ContentTextBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ContentTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView = (AppCompatTextView) bindings[2];
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((SelectableItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(SelectableItem itemModel, int fieldId) {
        // Field id 0 sets the whole-item bit 1, id 55 the title bit 2 and id 15 the content bit 4.
        // Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableItem itemModel = this.mItem;
        String titleContent = null;
        String contentText = null;

        // Mask 13 is the item, content or initial bits, and mask 11 is the item, title or initial
        // bits. For example, a change with field id 55 leaves flags at 2, so only mask 11 matches
        // and only the title is re-read; a new item (bit 1) matches both.
        if (((dirtyFlags & 15) != 0)) {
            if (((dirtyFlags & 13) != 0)) {
                if(itemModel != null) {
                    contentText = itemModel.getContent();
                }
            }
            if (((dirtyFlags & 11) != 0)) {
                if(itemModel != null) {
                    titleContent = itemModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextBindingAdapter.setText(this.contentView, contentText);
        }
        if ((dirtyFlags & 11) != 0) {
            TextBindingAdapter.setText(this.titleView, titleContent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            SelectableItem item = (SelectableItem) variable;
            // Registration uses local id 0, the id onFieldChange dispatches to onChangeItemModel.
            updateRegistration(0, item);
            this.mItem = item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, so the first pass writes both texts, as null if no item is
            // set yet.
            dirtyFlags = 8;
        }
        requestRebind();
    }
}

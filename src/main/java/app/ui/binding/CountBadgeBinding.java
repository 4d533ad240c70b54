/*
 * Binds one SelectableItem to a clickable frame that holds a count label. The item's focus state
 * and list type style both views, and its name is shown through TranslatedTextViews. A click
 * passes the item to the SearchConditionAdapter listener. Setters and item change notices only set
 * bits in dirtyFlags and request a rebind; executeBindings later reads and clears those bits under
 * the lock and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import app.keyword.ui.SearchConditionAdapter;
import app.keyword.ui.ViewBindingUtils;
import app.translate.TranslatedTextViews;

public final class CountBadgeBinding extends BaseItemBinding3 implements ClickListener.ClickHandler {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatTextView countText;
    public final ClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 item replaced or wholly changed, 0x2 listener set, 0x4 field id 28, 0x8 field id 41,
     * 0x10 full refresh.
     */
    public long dirtyFlags = -1L;
    public CountBadgeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * mapBindings fills three slots: 0 the root ConstraintLayout, 1 the frame, 2 the count text.
     */
    private CountBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.countText = (AppCompatTextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick, which ignores it because the frame is the only
        // clickable view.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the item registered in setVariable, is observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((SelectableItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(SelectableItem itemData, int fieldId) {
        // Field id 0 sets the same bit as replacing the item, so every item-derived value is
        // reread; ids 28 and 41 mark only the values that depend on them, and other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views update
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemDataIsFocused = false;
        java.lang.String itemDataName = null;
        SelectableItem itemData = this.mClipData;
        int itemDataListType = 0;
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 = 0x1|0x4|0x10: focus and list type are reread when the item is replaced, field
            // 28 changes or a full refresh runs; a null item gives false and 0.
            if ((dirtyFlags & 0x15L) != 0) {
                    // itemData.isFocused
                    itemDataIsFocused = (itemData != null) ? itemData.isFocused() : false;
                    // itemData.listType
                    itemDataListType = (itemData != null) ? itemData.getListType() : 0;
            }
            // 0x19 = 0x1|0x8|0x10: the name is reread on replacement, field 41 or a full refresh;
            // a null item gives null.
            if ((dirtyFlags & 0x19L) != 0) {
                    // itemData.name
                    itemDataName = (itemData != null) ? itemData.getName() : null;
            }
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.frameLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingUtils.applySelectionStyle(this.frameLayout, itemDataListType, false, itemDataIsFocused);
            ViewBindingUtils.applySelectionStyle(this.countText, itemDataListType, false, itemDataIsFocused);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.countText, itemDataName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SelectableItem itemData = this.mClipData;
        // The listener is read at click time, which is why the 0x2 bit that setVariable sets
        // drives no view update.
        SearchConditionAdapter.ItemActionListener itemListener = this.mListener;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        itemListenerJavaLangObjectNull = (itemListener) != (null);

        if (itemListenerJavaLangObjectNull) {
            itemListener.onItemSelected(callbackArg_0, itemData);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because 0x10 is in every mask, the full pass covers any
                // bits this drops.
                dirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 sets the click listener and id 13 the item; any other id returns false.
        if (11 == variableId) {
            this.mListener = (SearchConditionAdapter.ItemActionListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            SelectableItem itemData = (SelectableItem) variable;
            // Routes the new item's change notices to onFieldChange slot 0, so its field updates
            // mark dirty bits.
            updateRegistration(0, itemData);
            this.mClipData = itemData;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds one selectable item as a cycle chip: its name goes into a TextView, and its selected state
 * picks one of two background drawables for the frame. A click on the frame reports the current
 * count and the clicked view to a DetailSearchClickListener. Bit 1 is set when the item is
 * replaced or reports field 0, bit 8 on field 48 and bit 16 on field 41. Bits 2 and 4 come from
 * setVariable for the listener and the count, and bit 32 from invalidateAll. executeBindings tests
 * masks 41 and 49 so it can redo only the background or only the text.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellania.app.R;

import adapters.TextBindingAdapter;
import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import app.keyword.ui.DetailSearchAdapter;
import app.ui.listener.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public final class CycleItemBinding extends ItemCounterBinding implements ClickListener.ClickHandler {
    public long dirtyFlags;
    public final ClickListener mCallback24;

    @NonNull
    public final FrameLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    public CycleItemBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    // Views are mapped once and handed over before the base constructor runs.
    private CycleItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, 1, component);
        // invalidateAll at the end replaces this with 32, so the first pass sets the click
        // listener, the background and the text.
        this.dirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback24 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The listener and the count are read at click time, so setting them needs no binding
        // pass; bits 2 and 4 are in none of the masks that executeBindings tests.
        DetailSearchAdapter.DetailSearchClickListener detailSearchClickListener = this.mCounterModel;
        int count = this.mCount;
        if (detailSearchClickListener != null) {
            detailSearchClickListener.onItemClick(count, callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String itemModelName;
        Drawable drawableGetDrawable;
        boolean isCodeSelected;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectableItem selectableItem = this.mItemModel;
        if ((57 & dirty) != 0) {
            // Mask 41 is 32|8|1 (background), 49 is 32|16|1 (text) and 57 is their union. Example:
            // a field-48 change gives dirty 8, so 41 & 8 recomputes the selection and the
            // background, while 49 & 8 is 0 and the text is left alone.
            isCodeSelected = (41 & dirty) != 0 ? selectableItem != null ? selectableItem.isCodeSelected() : false : false;
            if ((49 & dirty) != 0 && selectableItem != null) {
                itemModelName = selectableItem.getName();
            } else {
                itemModelName = null;
            }
        } else {
            itemModelName = null;
            isCodeSelected = false;
        }
        if ((41 & dirty) != 0) {
            if (isCodeSelected) {
                dirty |= 128;
            } else {
                dirty |= 64;
            }
            // A null item counts as not selected and gets bg_select_cycle_off.
            drawableGetDrawable = AppCompatResources.getDrawable(this.mboundView0.getContext(), isCodeSelected ? R.drawable.bg_select_cycle_on : R.drawable.bg_select_cycle_off);
        } else {
            drawableGetDrawable = null;
        }
        if ((41 & dirty) != 0) {
            this.mboundView0.setBackground(drawableGetDrawable);
        }
        // The click listener is attached only on full invalidation (bit 32), since the callback
        // object never changes.
        if ((dirty & 32) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback24);
        }
        if ((dirty & 49) != 0) {
            TextBindingAdapter.setTextValue(this.mboundView1, itemModelName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((SelectableItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 marks the whole item as changed (bit 1, both outputs), while 48 marks only the
     * background (bit 8) and 41 only the name (bit 16). Any other field is ignored and returns
     * false.
     */
    private boolean onChangeItemModel(SelectableItem itemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.mCounterModel = (DetailSearchAdapter.DetailSearchClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        }
        if (46 == variableId) {
            this.mCount = (Integer) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(46);
            requestRebind();
            return true;
        }
        // Ids 11, 46 and 13 are accepted; any other id returns false.
        if (13 != variableId) {
            return false;
        }
        SelectableItem itemModel = (SelectableItem) variable;
        // Registers the new item under slot 0 so that its property changes reach
        // onChangeItemModel.
        updateRegistration(0, itemModel);
        this.mItemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
    }
}

/*
 * Binds a selectable list row to a SelectableItem and an item action listener. The constructor
 * maps four views, clears their tags, creates two click callbacks with source ids 2 and 1, and
 * calls k() to mark the first pass. e() turns the pending bits into work: the row background
 * follows the item's selected state, the title shows the item's name, and the subtitle shows the
 * translated address. Clicks are routed through onClick to the listener, which is read at click
 * time rather than bound into any view.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.audience.SelectableItem;
import app.binding.ViewBindingAdaptersKt;
import app.keyword.ui.SearchConditionAdapter;
import app.ui.listener.ClickListener;
import app.translate.TranslatedTextViews;

public final class OptionItemBinding extends TextPairBinding implements ClickListener.ClickHandler {

    /**
     * Pending-update bits read and cleared by e(): 0x1 item replaced or whole-item change, 0x2
     * listener replaced, 0x4 item field 48 changed, 0x8 item field 41 changed, 0x10 first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;

    public OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Layout of the mapped array: index 0 is the root ConstraintLayout, 1 the title, 2 the
        // subtitle, and 3 the clickable frame.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.frame.setTag(null);
        this.root = ((ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        u(root);
        // e() puts mCallback3 (id 2) on the frame and mCallback4 (id 1) on the root, so the id
        // tells onClick which view was tapped.
        this.mCallback3 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 1);
        k();
    }

    /**
     * Root taps (id 1) report a selection and may pass a null item. Frame taps (id 2) need both
     * the listener and the item, and they send the item's type and code instead of the item
     * itself.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            SearchConditionAdapter.ItemActionListener state = this.filterState;
            SelectableItem stateSelectableItem = this.contentModel;
            if (state != null) {
                state.onItemSelected(callbackArg_0, stateSelectableItem);
            }
        } else if (sourceId == 2) {
            // localize variables for thread safety
            SearchConditionAdapter.ItemActionListener state = this.filterState;
            SelectableItem stateSelectableItem = this.contentModel;
            if (state != null && stateSelectableItem != null) {
                state.onItemAction(callbackArg_0, stateSelectableItem.getType(), stateSelectableItem.getCode());
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // take and clear the pending dirty flags
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectableItem state = this.contentModel;
        String stateSelectableItemName = null;
        int stateIsCodeSelectedViewColorRootBgPrimary50ViewColorRootWhite = 0;
        String stateSelectableItemAddress;

        // 0x1d is the union of every bit that changes view content. 0x2 is not in it, so replacing
        // only the listener skips all reads. Example: after a field 41 change, dirtyFlags is 0x8;
        // it passes 0x1d and 0x19 but not 0x15 or 0x11, so only the name is read and only
        // titleText is set.
        if ((dirtyFlags & 0x1dL) != 0L) {
            long selectedFlags = dirtyFlags & 0x15L;
            if (selectedFlags != 0L) {
                boolean stateIsCodeSelected = false;
                if (state != null) {
                    // read state.isCodeSelected()
                    stateIsCodeSelected = state.isCodeSelected();
                }
                if (selectedFlags != 0L) {
                    if (stateIsCodeSelected) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The int that h returns for bg_primary_50 when the item is selected, or for white
                // otherwise, becomes the root's ColorDrawable colour below. A null item counts as
                // not selected.
                stateIsCodeSelectedViewColorRootBgPrimary50ViewColorRootWhite = l5.ViewDataBindingAdapter.h(stateIsCodeSelected ? R.color.bg_primary_50 : R.color.white, this.root);
            }
            // Address and name stay null when the item is null, so the title and subtitle then
            // receive null.
            if ((dirtyFlags & 0x11L) != 0L && state != null) {
                // read state.address
                stateSelectableItemAddress = state.getAddress();
            } else {
                stateSelectableItemAddress = null;
            }
            if ((dirtyFlags & 0x19L) != 0L && state != null) {
                // read state.name
                stateSelectableItemName = state.getName();
            }
        } else {
            stateSelectableItemAddress = null;
        }
        // Listeners are attached only on the first pass, because both callback objects are final.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.frame.setOnClickListener(mCallback3);
            this.root.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            this.root.setBackground(new ColorDrawable(stateIsCodeSelectedViewColorRootBgPrimary50ViewColorRootWhite));
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdaptersKt.setText(this.titleText, stateSelectableItemName);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The translated text is set first, and then setVisibleIfNotEmpty is called with the
            // same address.
            TranslatedTextViews.setTranslatedAppCompatText(this.subtitleText, stateSelectableItemAddress);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.subtitleText, stateSelectableItemAddress);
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

    /**
     * Resets pending work to just the first-pass bit 0x10. That bit is inside every mask in e(),
     * so the next pass rebuilds all views and listeners.
     */
    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
     * Field id 0 means a whole-item change (0x1). Id 48 marks 0x4, which among the inner masks
     * only the background mask 0x15 picks out. Id 41 marks 0x8, which only the name mask 0x19
     * picks out. Other ids return false.
     */
    private boolean onChangeContentModel(SelectableItem ContentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 13 is the item. It is handed to x under slot 0, the slot that n() routes to
        // onChangeContentModel, before the field is stored.
        if (13 == variableId) {
            SelectableItem ContentModel = (SelectableItem) variable;
            x(0, ContentModel);
            this.contentModel = ContentModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            d(13);
            p();
        } else if (11 == variableId) {
            this.filterState = (SearchConditionAdapter.ItemActionListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            d(11);
            p();
        } else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }
}

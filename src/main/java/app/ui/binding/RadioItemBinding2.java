/*
 * Binds a row with a radio button and a label to an observable InterestCorpItem: the button's
 * checked state follows the item's fav value, and the label follows its name. Setting the item
 * registers it as observed field 0, so later changes to fav or name set their own dirty bits
 * through onChangeItem. executeBindings reads and applies only what those bits require. A click on
 * the root passes the current item to the choice listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import quaremex.InterestCorpItem;
import app.adapter.InterestFolderAdapter;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;

public final class RadioItemBinding2  extends RadioItemBinding implements ClickListener.ClickHandler {


    public final ClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    // bits: 1 item, 2 choice, 4 item fav, 8 item name, 16 initial bind
    public long dirtyFlags = -1L;

    public RadioItemBinding2(DataBindingComponent component, @NonNull View view) {
        this(component, view, BindingUtil.mapViews(component, view, 3, null, null ));
    }

    private RadioItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Indexes 1 and 2 go to the base class, whose radioButton and label fields are used below.
        super(component, view, (MaterialRadioButton) bindings[1], (AppCompatTextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null);
        radioButton.setTag(null);
        label.setTag(null);
        setRootTag(view);

        clickListener = new ClickListener(this, 1);
        // Leaves only bit 16 set; every read mask includes 0x10, so the first pass attaches the
        // click listener and reads both fav and name.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // Only local field 0, the item registered in setVariable, is observed; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((InterestCorpItem) observable, fieldId);
        }
        return false;
    }
    // field ids: 0 the whole item, 23 fav, 41 name
    private boolean onChangeItem(InterestCorpItem observedItem, int fieldId) {
        // Bit 1 is in every read mask, so a whole-item change reloads both fav and name.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // A fav change sets bit 4 only, so the radio button is updated and the label is left
            // alone.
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


    /**
     * Returns true if any binding is marked dirty.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resets the dirty flags so that the bindings are re-evaluated.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setChoice((InterestFolderAdapter.InterestFolderClickListener) variable);
            return true;
        }
        else if (13 == variableId) {
            InterestCorpItem item = (InterestCorpItem) variable;
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        else {
            return false;
            
        }
    }

    @Override
    public final void setChoice(InterestFolderAdapter.InterestFolderClickListener choice) {
        this.choice = choice;
        synchronized (this) {
            // Bit 2 is in no mask in executeBindings, so a new listener redraws nothing and is
            // read only on a click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        InterestCorpItem item = null;
        boolean itemFav = false;
        String itemName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 0x1d is bits 1, 4, 8 and 16, so the item is loaded whenever a read below may need
        // it. For example, a fav change gives flags 4: 4 & 0x15 = 4, so fav is set, while 4 & 0x19
        // = 0, so the label keeps its text.
        if ((dirtyFlags & 0x1dL) != 0) {
            item = this.item;

        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null item, fav stays false and the name stays null, so the button is
            // unchecked and the label receives null.
            if (item != null) {
                // read item.getFav()
                itemFav = item.getFav();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            if (item != null) {
                // read item.getName()
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            CheckedBindingAdapter.setChecked(this.radioButton, itemFav);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextBindingAdapter.setText(this.label, itemName);
        }

    }


    @Override
    public final void onClick(int id, View view) {
        // Reads the item when the click happens; a click before the choice is set does nothing,
        // and a null item is passed on as it is.
        InterestFolderAdapter.InterestFolderClickListener choice = this.choice;
        InterestCorpItem item = this.item;
        if (choice != null) {
            choice.onFolderClick(item);
        }

    }

}

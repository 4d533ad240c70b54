/*
 * Binds a selectable card to a SelectableItem and a PinPageClickListener. The item's name fills
 * titleText, its codeSelected flag styles both the card and the title, and a card click passes the
 * item to the listener. The item is registered in observable slot 0, so its property changes reach
 * onFieldChange as separate dirty bits. executeBindings then reads only the properties whose bits
 * are set. The bit layout is 0x1 item replaced, 0x2 card data, 0x4 codeSelected, 0x8 name and 0x10
 * full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.adapter.PinPageAdapter;
import app.adapter.ViewBindingsKt;
import app.audience.SelectableItem;
import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import adapters.TextBindingAdapter;
import app.ui.listener.ClickListener;

public final class CardTextBinding extends MaterialCardBinding implements ClickListener.ClickHandler {

    @NonNull
    public final AppCompatTextView titleText;

    public CardTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills three slots with no id map. The private constructor reads the root
        // ConstraintLayout from slot 0, the card from slot 1 and the title from slot 2.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialCardView) bindings[1]);
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks 0x15 and 0x19, so a full rebind sets the listener,
                // the selection style and the text in one pass.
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the item, is handled. fieldId 0 (whole object) marks 0x1, 48 marks the
        // selection bit 0x4 and 41 marks the name bit 0x8. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 48) {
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
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setCardData((PinPageAdapter.PinPageClickListener) variable);
        }
        else if (13 == variableId) {
            SelectableItem ItemModel = (SelectableItem) variable;
            // Moves the slot 0 registration to the new item, so later property changes come from
            // this item and no longer from the previous one.
            updateRegistration(0, ItemModel);
            this.itemModel = ItemModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCardData(PinPageAdapter.PinPageClickListener CardData) {
        this.cardData = CardData;
        synchronized(this) {
            // 0x2 is not part of any mask in executeBindings, because the listener is read only in
            // onClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        SelectableItem itemModel = this.itemModel;
        boolean itemModelCodeSelected = false;
        String itemModelNameJavaLangString = null;

        // 0x1d is the item, codeSelected, name or full bit. Both reads are skipped when only the
        // card data changed.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is the item, codeSelected or full bit. For example, a name-only change (0x8)
            // gives 0x8 & 0x15 = 0, so the selection is neither read nor restyled.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.codeSelected
                        itemModelCodeSelected = itemModel.isCodeSelected();
                    }
            }
            // 0x19 is the item, name or full bit, so a selection-only change (0x4) leaves the text
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.name
                        itemModelNameJavaLangString = itemModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null item, the style is applied with false and the text with null.
            ViewBindingsKt.setSelectionStyle(this.cardView, itemModelCodeSelected);
            ViewBindingsKt.setSelectionStyle(this.titleText, itemModelCodeSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.titleText, itemModelNameJavaLangString);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PinPageAdapter.PinPageClickListener cardData = this.cardData;
        // The item may be null, and it is passed as is to onPinPageClick.
        SelectableItem itemModel = this.itemModel;

        if (cardData != null) {
            cardData.onPinPageClick(itemModel);
        }
    }

    public final ClickListener mCallback1;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

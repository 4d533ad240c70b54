/*
 * Declares a list-item binding whose only view is a nested ListItemBindingBase, and the three
 * values subclasses must accept through setters: a SlotListener, a pin detail item and the
 * selected position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import callback.SlotListener;
import quaremex.QuareMexPinDetailItem;

public abstract class BaseItemBinding2 extends l5.ViewDataBindingAdapter {
    public SlotListener itemData;
    public QuareMexPinDetailItem itemModel;
    public Integer selectedIndex;
    @NonNull
    public final ListItemBindingBase root;

    public BaseItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view,
        ListItemBindingBase root) {
        super(view, 1, bindingComponent);
        this.root = root;
    }
    public abstract void setItemData(SlotListener itemData);

    public abstract void setItemModel(QuareMexPinDetailItem itemModel);

    /**
     * The position is a boxed Integer, so implementations may receive null.
     */
    public abstract void setPosition(Integer selectedIndex);
}

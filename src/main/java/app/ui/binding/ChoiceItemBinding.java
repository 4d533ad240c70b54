/*
 * Abstract binding base that only forwards its root view, local field count and binding component
 * to BindingUtil, and declares setters for a pin detail item model, a slot listener and a count,
 * each held in a public field.
 */
package app.ui.binding;

import android.view.View;

import bindingcore.BindingUtil;
import callback.SlotListener;
import quaremex.QuareMexPinDetailItem;

public abstract class ChoiceItemBinding extends BindingUtil {

    public ChoiceItemBinding(final View _root, final int _localFieldCount, final Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }

    public abstract void setModel(final QuareMexPinDetailItem model);

    public abstract void setItemData(final SlotListener itemData);

    public abstract void setCount(final Integer count);

    public QuareMexPinDetailItem model;
    public SlotListener itemData;
    public Integer count;
}

/*
 * Abstract binding that carries a ConditionItem and an ItemListener click handler as public
 * fields; subclasses must supply both setters, and the constructor forwards its arguments
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import quaremex.ConditionItem;
import callback.ItemListener;

public abstract class ActionBinding extends l5.ViewDataBindingAdapter {
    public ConditionItem item;
    public ItemListener clickHandler;

    public abstract void setClickHandler(ItemListener clickHandler);

    public abstract void setItem(ConditionItem item);

    public ActionBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

/*
 * Abstract binding base holding a ConditionItem and an ItemListener, which subclasses must set
 * through setItem and setViewModel. Construction only forwards to ViewDataBindingAdapter.
 */
package app.ui.binding;

import android.view.View;

import callback.ItemListener;
import quaremex.ConditionItem;

public abstract class BaseItemBinding extends l5.ViewDataBindingAdapter {

    public ConditionItem item;
    public ItemListener viewModel;

    public abstract void setViewModel(ItemListener viewModel);

    public abstract void setItem(ConditionItem item);

    public BaseItemBinding(View root, int localFieldCount, Object binding) {
        super(root, localFieldCount, binding);
    }
}

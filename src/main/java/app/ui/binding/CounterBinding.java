/*
 * Abstract binding that only holds a click listener, an integer count and a SelectableItem for
 * subclasses, and forwards its constructor arguments unchanged to the superclass.
 */
package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.DetailSearchAdapter;

public abstract class CounterBinding extends l5.ViewDataBindingAdapter {
    public DetailSearchAdapter.DetailSearchClickListener mSelectedOption;
    public int mCount;
    public SelectableItem mItemModel;

    public CounterBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

/*
 * Abstract binding that only carries a SearchConditionAdapter action listener and a SelectableItem
 * as public fields, and forwards its constructor arguments unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;

public abstract class SelectionBinding extends l5.ViewDataBindingAdapter {
    public SearchConditionAdapter.ItemActionListener mSelectedOption;
    public SelectableItem mItemModel;

    public SelectionBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

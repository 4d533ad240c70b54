/*
 * Abstract base that holds a count, a DetailSearchClickListener and a SelectableItem for
 * subclasses to bind. The constructor passes the local field count and the binding component,
 * typed as Object, to the base class unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.DetailSearchAdapter;

public abstract class ItemCounterBinding extends l5.ViewDataBindingAdapter {
    public int mCount;
    public DetailSearchAdapter.DetailSearchClickListener mCounterModel;
    public SelectableItem mItemModel;

    public ItemCounterBinding(View _root, int _localFieldCount, Object _bindingComponent
        ) {
        super(_root, _localFieldCount, _bindingComponent);
    }

}

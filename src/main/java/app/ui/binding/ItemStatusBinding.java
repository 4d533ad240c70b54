package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;

public abstract class ItemStatusBinding extends l5.ViewDataBindingAdapter {
    public SelectableItem mItemModel;
    public SearchConditionAdapter.ItemActionListener mStatusModel;

    /**
     * Takes the local field count and binding component from the caller. The component is typed as
     * `Object` here, unlike the `androidx.databinding.DataBindingComponent` the other bindings take.
     */
    public ItemStatusBinding(View _root, int _localFieldCount, Object _bindingComponent
        ) {
        super(_root, _localFieldCount, _bindingComponent);
    }

}

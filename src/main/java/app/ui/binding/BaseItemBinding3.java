/*
 * Abstract item binding that stores a selectable item and an item action listener for subclasses,
 * with a constructor that only forwards to the superclass.
 */
package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;

public abstract class BaseItemBinding3 extends l5.ViewDataBindingAdapter {
    public SelectableItem mClipData;
    public SearchConditionAdapter.ItemActionListener mListener;

    public BaseItemBinding3(View view, int v, Object component) {
        super(view, v, component);
    }
}

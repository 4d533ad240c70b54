/*
 * Holds the LinearLayout container of a list item, along with the SelectableItem and detail-search
 * click listener that a subclass binds to it; both are public fields with no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import app.keyword.ui.DetailSearchAdapter;

public abstract class LinearItemBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final LinearLayout container;
    public SelectableItem presenter;
    public DetailSearchAdapter.DetailSearchClickListener listener;

    public LinearItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout container) {
        super(_root, 1, _bindingComponent);
        this.container = container;
    }

}

/*
 * Holds one AppCompatTextView of a list item, plus the SelectableItem presenter and the
 * search-condition ItemActionListener that a subclass binds to it; both are plain public fields
 * with no setters declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;

public abstract class SingleTextBinding3 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final AppCompatTextView textView;
    public SelectableItem presenter;
    public SearchConditionAdapter.ItemActionListener listener;

    public SingleTextBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppCompatTextView textView) {
        super(_root, 1, _bindingComponent);
        this.textView = textView;
    }

}

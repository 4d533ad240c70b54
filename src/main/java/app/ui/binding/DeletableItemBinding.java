/*
 * Holds the views of a row with a title text and a clickable root. It also holds the action
 * listener and the SelectableItem bound to the row, which DeletableItemBindingImpl reads to fill
 * the title and to route clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;

public abstract class DeletableItemBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout root;

    public SearchConditionAdapter.ItemActionListener listener;

    /**
     * Not final and not set in the constructor, so it stays null until an item is bound.
     */
    public SelectableItem item;

    @NonNull
    public final AppCompatTextView titleText;

    public DeletableItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(view, 1, dataBindingComponent);
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
    }
}

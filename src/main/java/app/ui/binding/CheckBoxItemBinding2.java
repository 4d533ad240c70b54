/*
 * Holds the check box of a list item layout, plus the SelectableItem and recommend-click listener
 * that a subclass binds to it; both are public fields with no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import app.keyword.ui.UserRecommendAdapter;

public abstract class CheckBoxItemBinding2 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final CheckBox checkBox;
    public SelectableItem presenter;
    public UserRecommendAdapter.OnRecommendClickListener listener;

    public CheckBoxItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, CheckBox checkBox) {
        super(_root, 1, _bindingComponent);
        this.checkBox = checkBox;
    }

}

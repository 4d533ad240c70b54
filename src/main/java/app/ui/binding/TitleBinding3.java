/*
 * Declares the abstract base for a layout with one title text view. It holds a ConditionItem and
 * an ItemListener, which subclasses receive through the two abstract setters and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import callback.ItemListener;
import quaremex.ConditionItem;

public abstract class TitleBinding3 extends l5.ViewDataBindingAdapter {
    /**
     * Both model fields stay null until a subclass setter assigns them.
     */
    public ConditionItem mItemModel;
    public ItemListener mTitleModel;
    @NonNull public final AppCompatTextView titleView;

public TitleBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root
    , AppCompatTextView titleView
) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
    }
    public abstract void setTitleModel(ItemListener titleModel);
    public abstract void setItemModel(ConditionItem itemModel);
}

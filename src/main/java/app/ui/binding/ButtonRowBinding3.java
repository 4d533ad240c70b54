/*
 * Declares the abstract base for a row that holds a title text view and a button container. It
 * also keeps a click listener, a ConditionInfo list model and a ConditionAdapter item handler.
 * Subclasses receive the listener and the handler through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.ConditionAdapter;
import quaremex.ConditionInfo;

public abstract class ButtonRowBinding3 extends l5.ViewDataBindingAdapter {
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final LinearLayoutCompat buttonsLayout;
    /**
     * These three fields stay null until a subclass assigns them, and no setter for mListModel is
     * declared here.
     */
    public View.OnClickListener mClickListener;
    public ConditionInfo mListModel;
    public ConditionAdapter.ConditionClickListener mItemHandler;

public ButtonRowBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root
    , AppCompatTextView titleView, LinearLayoutCompat buttonsLayout) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.buttonsLayout = buttonsLayout;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setItemHandler(ConditionAdapter.ConditionClickListener itemHandler);
}

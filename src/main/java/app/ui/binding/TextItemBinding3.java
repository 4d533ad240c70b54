/*
 * Abstract base for a binding that holds one TextView for an auto keyword row, with public slots
 * for an AutoKeywordItem and an AutoKeywordAdapter.OnKeywordClickListener; a concrete subclass
 * implements setItem and decides how these values reach the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import app.keyword.ui.AutoKeywordAdapter;
import search.keyword.AutoKeywordItem;

public abstract class TextItemBinding3 extends ViewDataBinding {

    public AutoKeywordItem mViewModel;

    @NonNull
    public final TextView textView;

    public AutoKeywordAdapter.OnKeywordClickListener mItem;

    public TextItemBinding3(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(view, 0, dataBindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(AutoKeywordAdapter.OnKeywordClickListener onKeywordClickListener);
}

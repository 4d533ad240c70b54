/*
 * Abstract base for a binding that holds one AppCompatTextView title, with public slots for a
 * MessageListener and a String; setItem and setText are left to a concrete subclass, which decides
 * how each value reaches the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import callback.MessageListener;

public abstract class TitleItemBinding2 extends ViewDataBinding {

    public MessageListener mItem;

    public String mText;

    @NonNull
    public final AppCompatTextView titleView;

    public TitleItemBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView) {
        super(view, 0, dataBindingComponent);
        this.titleView = appCompatTextView;
    }

    public abstract void setItem(MessageListener messageListener);

    public abstract void setText(String text);
}

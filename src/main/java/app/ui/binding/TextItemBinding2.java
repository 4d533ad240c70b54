/*
 * Holds one TextView and the ChatMessageItem bound as item. The setter is abstract, so item stays
 * null until a subclass sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatMessageItem;

public abstract class TextItemBinding2 extends l5.ViewDataBindingAdapter {

    public ChatMessageItem item;

    @NonNull
    public final TextView textView;

    public TextItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(view, 1, dataBindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(ChatMessageItem chatMessageItem);
}
